package com.brabevio.zmt.core.utils

import android.app.Activity
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostRouteOptions

object UIUtils {
    /**
     * Runs runS for simplified Chinese and runT for traditional, by the stored language: "S",
     * and also no stored value, is simplified; any other value is traditional.
     */
    fun <T> runLanguage(runS: () -> T, runT: () -> T): T {
        return if (SpUtils.get("language", "S") == "S") runS() else runT()
    }

    fun isYoutubeLink(text: String): Boolean {
        return Regex("""https?://(www\.|m\.)?(youtube\.com/(watch|shorts|live)|youtu\.be/)\S*""")
            .containsMatchIn(text)
    }

    /**
     * The detail pages are Flutter pages; the activity is the one the page is opened over.
     */
    fun showArticle(activity: Activity, ftId: String, memberId: String = "") {
        open("articleDetail", mapOf("ftId" to ftId, "memberId" to memberId))
    }

    /**
     * type tells the video page how to play it: 2 a plain video, 3 one with a VDP id.
     */
    fun showVideo(activity: Activity, ftId: String, type: Int) {
        open("videoDetail", mapOf("ftId" to ftId, "type" to type))
    }

    fun showMemberDialog(activity: Activity, memberId: String) {
        open("memberDialog", mapOf("memberId" to memberId))
    }

    fun showTownDialog(activity: Activity, fbId: String) {
        open("townDialog", mapOf("fbId" to fbId))
    }

    fun showProgramDialog(activity: Activity, programId: String) {
        open("programDialog", mapOf("programId" to programId))
    }

    private fun open(pageName: String, arguments: Map<String, Any>) {
        FlutterBoost.instance().open(
            FlutterBoostRouteOptions.Builder().pageName(pageName).arguments(arguments).build()
        )
    }
}
