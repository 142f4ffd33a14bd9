/*
 * Checks the app shell: the arguments handed to Dart at start, the session kept in SpUtils across
 * a restart, the method calls Flutter sends, the native routes and the intents they start, the
 * Flutter page activity with its channels and ad factory, and the push notification path. Each
 * test triggers a step through Host or Robolectric. It then reads the result from LApplication's
 * fields, SpUtils, the events recorded as sent to Flutter, or the next started activity. Several
 * tests clear the started activities first, so only the step's own start is seen.
 */
package com.brabevio.zmt

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.brabevio.zmt.core.utils.UIUtils
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.messaging.RemoteMessage
import com.idlefish.flutterboost.FlutterBoost
import com.brabevio.zmt.core.FlutterMainActivity
import com.brabevio.zmt.core.LApplication
import com.brabevio.zmt.core.activity.WelcomeActivity
import com.brabevio.zmt.core.service.MyFirebaseMessageService
import com.brabevio.zmt.core.utils.SpUtils
import com.brabevio.zmt.core.utils.billing.GoogleBillingManager
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import zmt.stubs.Host
import zmt.stubs.HostRunner

/** Start-up, Flutter events, routes, the Flutter page host, launch, push and share. */
@RunWith(HostRunner::class)
class ShellTest {
    /**
     * Read on every use, so it follows LApplication.INSTANCE rather than a value captured when the
     * test object was built.
     */
    private val app get() = LApplication.INSTANCE

    /**
     * Payloads of the events sent to Flutter under one key, in send order; an empty list means
     * none was sent.
     */
    private fun events(name: String) = FlutterBoost.instance().sentToFlutter().filter { it.key == name }.map { it.value }

    @Test
    fun startUpHandsFlutterTheSessionAndKeepsTheDeviceId() {
        val args = FlutterBoost.instance().setupOptions().dartEntrypointArgs()
        // The order is environment, app version, device id, language, then member id and token,
        // both empty here; the login test shows the last two filled.
        assertEquals(listOf("prod", "v1.4.0", app.deviceUnicode, "S", "", ""), args)
        assertTrue(app.deviceUnicode.isNotEmpty())
        assertEquals(app.deviceUnicode, SpUtils.get("deviceUnicode"))
        assertNotNull(GoogleBillingManager.getInstance()!!.billingClient)
        assertNotNull(FlutterBoost.instance().engine.plugins.get(GoogleMobileAdsPlugin::class.java))
    }

    @Test
    fun loginIsStoredAndRestoredByTheNextStartAndLogoutClearsIt() {
        // null starts with no member signed in, as AppHost maps an empty zmt.member to null before
        // calling start.
        Host.start(null)
        Host.login("1002")
        assertTrue(LApplication.isLogin)
        assertEquals("token-1002", app.token)
        assertEquals("r1002", app.memberRowId)
        assertEquals("2", app.fbId)

        // a new start reads the session back from storage and hands it to Dart
        app.memberId = ""
        app.token = ""
        app.videoSquareFlobId = ""
        // The fields were blanked just above, so only storage read by onCreate can refill memberId
        // and videoSquareFlobId.
        app.onCreate()
        assertEquals("1002", app.memberId)
        assertEquals("21", app.videoSquareFlobId)
        assertEquals(listOf("1002", "token-1002"), FlutterBoost.instance().setupOptions().dartEntrypointArgs().takeLast(2))

        // An UpdateUser with an empty memberId acts as logout: the login flag, the token and the
        // stored session are cleared, and isAnchor falls back to "0".
        Host.flutter("UpdateUser", mapOf("memberId" to ""))
        assertFalse(LApplication.isLogin)
        assertEquals("", app.token)
        assertEquals("0", app.isAnchor)
        assertEquals("", SpUtils.get("memberId"))
        assertEquals("", SpUtils.get("token"))
    }

    @Test
    fun flutterSetsTheKeyAndLanguageAndClearsTheCache() {
        Host.flutter("UpdateGlobal", mapOf("publicKey" to "key-1", "language" to "S"))
        // The later UpdateLanguage overrides the S sent with UpdateGlobal; T is stored and applied
        // as Locale.TAIWAN.
        Host.flutter("UpdateLanguage", mapOf("language" to "T"))
        assertEquals("key-1", app.publicKey)
        assertEquals("T", SpUtils.get("language"))
        assertEquals(java.util.Locale.TAIWAN, app.resources.configuration.locale)
        val cached = java.io.File(app.cacheDir, "page.html").apply { writeText("<p/>") }
        Host.flutter("ClearCache")
        assertFalse(cached.exists())
    }

    @Test
    fun mainLoadedForwardsTheStoredPushOnceAndTheSharedText() {
        SpUtils.put("pushType", "1")
        SpUtils.put("pushId", "5")
        SpUtils.put("ftTargetObjType", "2")
        SpUtils.put("shareText", "look at this")
        // MainLoaded is sent twice to show that the stored push and the share text are each
        // forwarded only once. Each event list holds a single entry, and the push token is sent as
        // well, empty here.
        Host.flutter("MainLoaded")
        Host.settle(400)
        Host.flutter("MainLoaded")
        Host.settle(400)
        assertEquals(listOf(mapOf("type" to "1", "id" to "5", "ftTargetObjType" to "2")), events("openPush"))
        assertEquals(listOf(mapOf("shareText" to "look at this")), events("openShare"))
        assertEquals(mapOf("pushToken" to ""), events("updatePushToken").first())
    }

    @Test
    fun aPushTappedWhileTheAppRunsOpensItsPage() {
        val intent = Intent(app, WelcomeActivity::class.java).putExtra("type", "20")
        val controller = Robolectric.buildActivity(WelcomeActivity::class.java, intent)
        // Robolectric is told this launch screen is not the task root, the case of a push tapped
        // while the app runs; type 20 then leads to myInvitationApplication at position 2.
        shadowOf(controller.get()).setIsTaskRoot(false)
        controller.setup()
        val page = shadowOf(app).nextStartedActivity
        assertEquals(FlutterMainActivity::class.java.name, page.component!!.className)
        assertEquals("myInvitationApplication", page.getStringExtra("url"))
        assertEquals(mapOf("position" to 2), page.getSerializableExtra("url_param"))
        assertTrue(controller.get().isFinishing)

        // a push delivered to the launch screen that is still open is read from the new intent
        val root = Robolectric.buildActivity(WelcomeActivity::class.java, Intent(app, WelcomeActivity::class.java)).setup()
        shadowOf(app).clearNextStartedActivities()
        root.newIntent(Intent(app, WelcomeActivity::class.java).putExtra("type", "22"))
        // Type 22 maps to position 1, against position 2 for type 20.
        assertEquals(mapOf("position" to 1), shadowOf(app).nextStartedActivity.getSerializableExtra("url_param"))
    }

    @Test
    fun sharedTextWhileLoggedOutOpensLogin() {
        Host.start(null)
        shadowOf(app).clearNextStartedActivities()
        val share = Intent(app, WelcomeActivity::class.java).setAction(Intent.ACTION_SEND)
            .setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://youtu.be/abc")
        Host.launch(share)
        // Shared text on a logged-out start opens the Flutter page whose url is login.
        Host.settle(700)
        assertEquals("login", shadowOf(app).nextStartedActivity.getStringExtra("url"))
    }

    @Test
    fun nativeRoutesStartTheirScreensWithTheirArguments() {
        Host.start()
        val boost = FlutterBoost.instance()
        // Clears the recorded starts before pushing, so the returned intent is the route's own;
        // null means the route started nothing.
        fun pushed(route: String, args: Map<String, Any> = emptyMap()): Intent? {
            shadowOf(app).clearNextStartedActivities()
            boost.pushNativeRoute(route, HashMap(args))
            return shadowOf(app).nextStartedActivity
        }
        val screens = mapOf(
            "ReviewTopicAndReply" to "ui.ac.ReviewTopicAndReplyActivity", "CloseTopicAndReply" to "ui.ac.CloseTopicAndReplyActivity",
            "MyArticle" to "ui.ac.MyTopicActivity", "MyVideo" to "ui.ac.MyVideoActivity", "MyCollectList" to "ui.ac.CollectActivity",
            "QcoinSupportList" to "transaction.ui.fragment.QcoinSupportListActivity",
            "QcoinRecharge" to "transaction.ui.fragment.QcoinRechargeActivity",
            "QcoinTopUpList" to "transaction.ui.fragment.QcoinTopUpListActivity",
            "QcoinTradeList" to "transaction.ui.fragment.QcoinTradeListActivity"
        )
        // The route is the assertion message, so a failure names it.
        screens.forEach { (route, screen) -> assertEquals(route, "com.brabevio.zmt.$screen", pushed(route)!!.component!!.className) }
        assertEquals("https://store.example/zmt", pushed("Store", mapOf("appDownloadUrl" to "https://store.example/zmt"))!!.getStringExtra("appDownloadUrl"))
        assertEquals(3, pushed("SelectPicture", mapOf("maxSelectNum" to 3))!!.getIntExtra("maxSelectNum", 0))
        // With no argument, SelectPicture defaults maxSelectNum to 9, and SelectLocalVideo
        // defaults maxDuration to 240.
        assertEquals(9, pushed("SelectPicture")!!.getIntExtra("maxSelectNum", 0))
        assertEquals(60, pushed("SelectVideo", mapOf("maxDuration" to 60))!!.getIntExtra("maxDuration", 0))
        assertEquals(240, pushed("SelectLocalVideo")!!.getIntExtra("maxDuration", 0))
        val crop = pushed("SelectCropPicture", mapOf("ratio" to 1.5, "tag" to "cover"))!!
        assertEquals(1.5f, crop.getFloatExtra("ratio", 0f))
        assertEquals("cover", crop.getStringExtra("tag"))
        // An integer ratio is not taken as the crop ratio: the intent carries 1, whereas the
        // double 1.5 was kept as given.
        assertEquals(1f, pushed("SelectCropPicture", mapOf("ratio" to 2))!!.getFloatExtra("ratio", 0f))
        // An unknown route starts no activity.
        assertNull(pushed("NoSuchPage"))
    }

    @Test
    fun flutterPagesOpenInTheirHostWhichAnswersItsChannels() {
        Host.start()
        shadowOf(app).clearNextStartedActivities()
        // FlutterPageShow sets isTopFlutter; showArticle then starts FlutterMainActivity with url
        // articleDetail.
        Host.flutter("FlutterPageShow")
        assertTrue(app.isTopFlutter)
        UIUtils.showArticle(FlutterBoost.instance().currentActivity(), "1")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("articleDetail", intent.getStringExtra("url"))
        // After the page is recreated it must still hold exactly one fragment.
        val controller = Robolectric.buildActivity(FlutterMainActivity::class.java, intent).setup().recreate()
        val page = controller.get()
        assertEquals(1, page.supportFragmentManager.fragments.size)
        val engine = FlutterBoost.instance().engine
        val answers = mutableListOf<Any?>()
        // Records each reply in call order: the value on success, the code on error, and
        // "notImplemented" otherwise.
        val result = object : MethodChannel.Result {
            override fun success(result: Any?) { answers.add(result) }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answers.add(errorCode) }
            override fun notImplemented() { answers.add("notImplemented") }
        }
        engine.dartExecutor.binaryMessenger.invokeMethod("keyboard_channel", "getKeyboardHeight", null, result)
        engine.dartExecutor.binaryMessenger.invokeMethod("cast_channel", "isCasting", null, result)
        engine.dartExecutor.binaryMessenger.invokeMethod("cast_channel", "castTo", null, result)
        // Keyboard height 0, not casting, and castTo unanswered, in the order the three calls were
        // made.
        assertEquals(listOf<Any?>(0, false, "notImplemented"), answers)
        val ads = engine.plugins.get(GoogleMobileAdsPlugin::class.java) as GoogleMobileAdsPlugin
        // The factory registered as adFactoryExample builds a native ad view whose headline
        // TextView shows the ad's headline.
        val ad = ads.nativeAdFactory("adFactoryExample")!!.createNativeAd(NativeAd("Maple festival"), null)
        assertEquals("Maple festival", (ad.headlineView as TextView).text)

        page.onRequestPermissionsResult(7, arrayOf("android.permission.CAMERA"), intArrayOf(0))
        // The permission result reaches the engine's activity surface under the same request code,
        // 7.
        assertEquals(listOf(7), engine.activityControlSurface.permissionRequestCodes())
        page.onBackPressed()
        assertTrue(page.isFinishing)
        controller.destroy()
        // Destroying the page removes the factory, so the name no longer resolves.
        assertNull(ads.nativeAdFactory("adFactoryExample"))
    }

    @Test
    fun aReceivedPushPostsANotificationThatOpensTheLaunchScreen() {
        val service = Robolectric.setupService(MyFirebaseMessageService::class.java)
        service.onMessageReceived(
            RemoteMessage.Builder("zmt@fcm").addData("type", "1").addData("id", "5").addData("ftTargetObjType", "3").build()
        )
        service.onMessageReceived(
            RemoteMessage.Builder("zmt@fcm").addData("type", "2").addData("id", "1003").build()
        )
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Two pushes leave one notification, built from the second message.
        val notification = shadowOf(nm).allNotifications.single()
        assertEquals("Default", notification.channelId)
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(WelcomeActivity::class.java.name, intent.component!!.className)
        // The tap intent carries the second message's type and id; that message had no
        // ftTargetObjType, so this extra is null.
        assertEquals(listOf("2", "1003", null), listOf("type", "id", "ftTargetObjType").map { intent.getStringExtra(it) })
    }
}
