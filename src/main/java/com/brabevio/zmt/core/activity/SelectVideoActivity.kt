/*
 * Lets the user pick one video no longer than a given number of seconds, and reports its path,
 * length, width and height to Flutter as a "selectedVideo" event. initView reads the limit from
 * the intent and opens the picker after a short delay. onActivityResult reads only the first
 * selected item and then closes the activity.
 */
package com.brabevio.zmt.core.activity

import android.app.Activity
import android.content.Intent
import android.os.Handler
import com.idlefish.flutterboost.FlutterBoost
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.brabevio.zmt.core.viewmodel.BaseViewModel
import com.brabevio.zmt.databinding.ActivityTransparentBinding
import com.brabevio.zmt.thirdparty.picture_select.GlideEngine
import com.brabevio.zmt.ui.BaseActivity

/**
 * 透明的activity，选择一个不超过maxDuration秒的视频返回给Flutter
 */
class SelectVideoActivity : BaseActivity<ActivityTransparentBinding, BaseViewModel>(
    ActivityTransparentBinding::class.java,
    BaseViewModel::class.java
) {
    override fun initView() {
        super.initView()
        // Without a maxDuration extra, the picker filters out videos longer than 240 seconds.
        val maxDuration = intent.getIntExtra("maxDuration", 240)
        Handler(mainLooper).postDelayed({
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setFilterVideoMaxSecond(maxDuration)
                .forResult(PictureConfig.CHOOSE_REQUEST)
        }, 100)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != PictureConfig.CHOOSE_REQUEST) return
        // A cancel or an empty selection gives null. The reported seconds are duration / 1000
        // truncated, so a duration of 59999 is sent as 59.
        val video = if (resultCode == Activity.RESULT_OK) PictureSelector.obtainSelectorList(data).firstOrNull() else null
        // One "selectedVideo" event either way; a cancelled pick sends an empty map.
        FlutterBoost.instance().sendEventToFlutter(
            "selectedVideo",
            if (video == null) emptyMap() else mapOf(
                "videoPath" to video.realPath,
                "videoSeconds" to (video.duration / 1000).toInt(),
                "videoWidth" to video.width,
                "videoHeight" to video.height
            )
        )
        // The activity closes after the event, whatever the result was.
        finish()
    }

    override fun finish() {
        super.finish()
        // The exit animation is dropped, so the transparent screen closes without a visible
        // transition.
        overridePendingTransition(0, 0)
    }
}
