/*
 * Runs the app's network client and list screens against the zmt.stubs Host. Each test starts the
 * Host, opens a screen by route or class name and calls Host.settle before its asserts. The checks
 * read the headers that Host.backEnd recorded, the session left in LApplication and SpUtils, the
 * next activity started, and the LoadSir callback that each list fragment shows.
 */
package com.brabevio.zmt

import android.app.Activity
import android.view.View
import com.brabevio.zmt.core.LApplication
import com.brabevio.zmt.core.dto.PageDTO
import com.brabevio.zmt.core.network.ApiBase
import com.brabevio.zmt.core.utils.EncryptUtils
import com.brabevio.zmt.core.utils.SpUtils
import com.brabevio.zmt.transaction.ui.fragment.QcoinAccountActivity
import com.brabevio.zmt.transaction.ui.fragment.QcoinTradeListActivity
import com.kingja.loadsir.callback.SuccessCallback
import com.brabevio.zmt.thirdparty.loadsir.EmptyCallBack
import com.brabevio.zmt.thirdparty.loadsir.ErrorCallBack
import com.brabevio.zmt.ui.BaseFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import zmt.stubs.Host
import zmt.stubs.HostRunner

/** Signed requests, session expiry, and the states every list screen shows: rows, empty and error pages. */
@RunWith(HostRunner::class)
class ClientTest {
    /**
     * Casts the screen shown by activity to BaseFragment so the test can read its mLoadSerice. A
     * screen of another type throws ClassCastException here.
     */
    private fun fragment(activity: Activity) = activity.screen() as BaseFragment<*, *>

    @Test
    fun requestsAreSignedAndCarryTheSessionAndAnEncryptedId() {
        Host.start()
        // Calls the service directly, with no screen involved. The directory answer holds two
        // records.
        val answer = runBlocking { ApiBase.INSTANCE.service.getDocumentDirectory(PageDTO(1, 10)) }
        assertEquals("0000", answer.code)
        assertEquals(2, answer.data!!.records!!.size)
        // lastHeaders belongs to the latest request, the directory call. The default session that
        // Host.start opens sends token-1002.
        val headers = Host.backEnd.lastHeaders
        assertEquals("token-1002", headers["X-token"])
        assertEquals("zh-CN", headers["Accept-language"])
        assertEquals("v1.4.0", headers["Appversion"])

        // The right title comes back only if the id, encrypted with LApplication's publicKey, is
        // read at the backend as article 2.
        val detail = runBlocking { ApiBase.INSTANCE.service.getArticleDetail(
            EncryptUtils.encryptByPublicKey("2", LApplication.INSTANCE.publicKey)) }
        assertEquals("River cleanup volunteers wanted", detail.data!!.ftTitle)
    }

    @Test
    fun aListShowsRowsOrItsEmptyPage() {
        Host.start()
        val trades = Host.route("QcoinTradeList")
        Host.settle()
        // SuccessCallback means rows were loaded; the text check then shows that a trade row
        // rendered its amount.
        assertEquals(SuccessCallback::class.java, fragment(trades).mLoadSerice!!.currentCallback)
        assertTrue(Host.texts(trades).contains("+9.5 Q币"))

        // Member 1003 has no top-ups, so the same list path ends on the EmptyCallBack page.
        Host.login("1003")
        val none = Host.route("QcoinTopUpList")
        Host.settle()
        assertEquals(EmptyCallBack::class.java, fragment(none).mLoadSerice!!.currentCallback)
    }

    @Test
    fun anExpiredSessionIsClearedAndLoginOpensThenReloadWorks() {
        Host.start()
        // An unknown token makes the first list request come back as an expired session.
        LApplication.INSTANCE.token = "expired"
        // Drops earlier starts, so that nextStartedActivity below is the login screen that the
        // expired session opens.
        shadowOf(Host.app).clearNextStartedActivities()
        val trades = Host.open(QcoinTradeListActivity::class.java.name)
        Host.settle()
        val list = fragment(trades)
        assertEquals(ErrorCallBack::class.java, list.mLoadSerice!!.currentCallback)
        // The session is cleared both in memory and in SpUtils storage.
        assertEquals("", LApplication.INSTANCE.memberId)
        assertEquals("", SpUtils.get("token"))
        assertEquals("login", shadowOf(Host.app).nextStartedActivity.getStringExtra("url"))

        Host.login("1002")
        // The error page's reload button repeats this fragment's request, which now carries the
        // fresh login of member 1002.
        list.mLoadSerice!!.loadLayout.findViewById<View>(R.id.btn_reload).performClick()
        Host.settle()
        assertEquals(SuccessCallback::class.java, list.mLoadSerice!!.currentCallback)
        assertTrue(Host.texts(trades).contains("来自 Chen"))
    }

    @Test
    fun aServerErrorShowsTheErrorPage() {
        // Member 1003's account request gets a server error, not an expired session.
        Host.start("1003")
        shadowOf(Host.app).clearNextStartedActivities()
        val account = Host.open(QcoinAccountActivity::class.java.name)
        Host.settle()
        assertEquals(ErrorCallBack::class.java, fragment(account).mLoadSerice!!.currentCallback)
        assertEquals("1003", LApplication.INSTANCE.memberId)
        // A plain server error keeps the session and starts no login screen, unlike the expired
        // token above.
        assertEquals(null, shadowOf(Host.app).nextStartedActivity)
        // No row shows 正常, so no account data was bound behind the error page.
        assertTrue(Host.texts(account).none { it == "正常" })
    }
}
