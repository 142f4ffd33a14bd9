/*
 * Sets up the app's process-wide state and connects native Android screens with the Flutter UI
 * through FlutterBoost. On start it restores the member session and settings from SpUtils, sets
 * the UI locale, registers the LoadSir page states and passes a start-up argument list to the
 * Flutter engine. After that, Flutter drives the shared fields through named events: user,
 * language and key updates are written both to the fields and to storage. A stored push or share
 * is forwarded only after Flutter reports that its main page has loaded. Route requests from
 * Flutter open either a native activity or a new FlutterMainActivity.
 */
package com.brabevio.zmt.core

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Handler
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostDelegate
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.idlefish.flutterboost.FlutterBoostSetupOptions
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.brabevio.zmt.core.bean.LoginMemberInfo
import com.brabevio.zmt.core.utils.LogUtils
import com.brabevio.zmt.core.utils.SpUtils
import com.brabevio.zmt.core.utils.UIUtils
import com.brabevio.zmt.core.utils.billing.GoogleBillingManager
import com.brabevio.zmt.core.activity.SelectCropPictureActivity
import com.brabevio.zmt.core.activity.SelectLocalVideoActivity
import com.brabevio.zmt.core.activity.SelectPictureActivity
import com.brabevio.zmt.core.activity.SelectVideoActivity
import com.brabevio.zmt.core.activity.StoreActivity
import com.brabevio.zmt.thirdparty.loadsir.CustomeCallBack
import com.brabevio.zmt.thirdparty.loadsir.EmptyCallBack
import com.brabevio.zmt.thirdparty.loadsir.ErrorCallBack
import com.brabevio.zmt.thirdparty.loadsir.LoadingCallBack
import com.brabevio.zmt.thirdparty.loadsir.NotLoginCallback
import com.brabevio.zmt.transaction.ui.fragment.QcoinRechargeActivity
import com.brabevio.zmt.transaction.ui.fragment.QcoinSupportListActivity
import com.brabevio.zmt.transaction.ui.fragment.QcoinTopUpListActivity
import com.brabevio.zmt.transaction.ui.fragment.QcoinTradeListActivity
import com.brabevio.zmt.ui.ac.CloseTopicAndReplyActivity
import com.brabevio.zmt.ui.ac.CollectActivity
import com.brabevio.zmt.ui.ac.MyTopicActivity
import com.brabevio.zmt.ui.ac.MyVideoActivity
import com.brabevio.zmt.ui.ac.ReviewTopicAndReplyActivity
import io.flutter.plugins.GeneratedPluginRegistrant
import java.io.File
import java.io.Serializable
import java.util.Locale
import java.util.UUID
import kotlin.system.exitProcess

class LApplication : Application() {
    companion object {
        /**
         * Derived from memberId alone, so any non-empty id counts as logged in. It reads INSTANCE,
         * so it must not be used before onCreate has assigned it.
         */
        val isLogin: Boolean
            get() {
                return INSTANCE.memberId.isNotEmpty()
            }

        /**
         * Stored as the text "1" or "0". With no stored value, the default "1" makes it true until
         * something sets it to false.
         */
        var firstClickJoin: Boolean
            get() = SpUtils.get("firstClickJoin", "1") == "1"
            set(value) {
                SpUtils.put("firstClickJoin", if (value) "1" else "0")
            }

        /**
         * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var INSTANCE: LApplication
    }

    /**
     * Bound to the main looper. The Exit and share events post through it so that their work runs
     * on the main thread.
     */
    lateinit var handler: Handler
    /**
     * Set to true by the FlutterPageShow event below.
     */
    var isTopFlutter: Boolean = false

    /**
     * Becomes true when Flutter sends MainLoaded, before the pending push and share are forwarded.
     */
    var mainLoaded: Boolean = false

    /**
     * Order matters here. INSTANCE and SpUtils must be ready before any stored value is read, and
     * the session fields must be filled before the FlutterBoost setup copies them into the Dart
     * start-up arguments.
     */
    override fun onCreate() {
        super.onCreate()
        handler = Handler(mainLooper)
        // Also decides the build flavour passed to Flutter; see isRelease below.
        version = "v1.4.0"
        INSTANCE = this
        SpUtils.init(this, "ZMT")
        //google bill
        GoogleBillingManager.getInstance()!!.createClient(this)

        // The stored language is recomputed from the system locale on every start. A tag of
        // exactly "zh-TW" gives "T", and any other tag, such as "zh-CN" or "en-US", gives "S".
        if (Locale.getDefault().toLanguageTag() == "zh-TW") {
            SpUtils.put("language", "T")
        } else {
            SpUtils.put("language", "S")
        }
        language = SpUtils.get("language")

        // runS sets the simplified-Chinese locale and runT sets the Taiwan locale on the shared
        // Configuration.
        UIUtils.runLanguage(runS = {
            this.resources?.configuration?.locale = Locale.CHINA
        }, runT = {
            this.resources?.configuration?.locale = Locale.TAIWAN
        })

        // The locale change reaches the resources only once the modified configuration is applied
        // here.
        this.resources?.updateConfiguration(
            this.resources.configuration,
            this.resources.displayMetrics
        )

        // Restores the session saved by the UpdateUser event, so a member who logged in during an
        // earlier run stays logged in.
        memberId = SpUtils.get("memberId")
        memberRowId = SpUtils.get("memberRowId")
        token = SpUtils.get("token")
        // A random UUID is created once and stored, so every later start reuses the same device id
        // until storage is cleared.
        var du: String = SpUtils.get("deviceUnicode", "")
        if (du.isEmpty()) {
            du = UUID.randomUUID().toString()
            SpUtils.put("deviceUnicode", du)
        }
        deviceUnicode = du

        publicKey = SpUtils.get("publicKey")
        isAnchor = SpUtils.get("isAnchor")
        isMediaAnchor = SpUtils.get("isMediaAnchor")
        squareFlobName = SpUtils.get("squareFlobName")
        squareFlobId = SpUtils.get("squareFlobId")
        fbName = SpUtils.get("fbName")
        fbId = SpUtils.get("fbId")
        videoSquareFlobName = SpUtils.get("videoSquareFlobName")
        videoSquareFlobId = SpUtils.get("videoSquareFlobId")

        // Registers the page states LoadSir can show. Pages start in the success state, which
        // displays their own content.
        LoadSir.beginBuilder()
            .addCallback(LoadingCallBack())
            .addCallback(ErrorCallBack())
            .addCallback(CustomeCallBack())
            .addCallback(NotLoginCallback())
            .addCallback(EmptyCallBack())
            .setDefaultCallback(SuccessCallback::class.java)
            .commit()

        FirebaseMessaging.getInstance().subscribeToTopic("China2")

        // True when the version starts with "a" or "v". With "v1.4.0" it is true and Flutter
        // receives "prod"; any other prefix yields "dev".
        val isRelease = version.startsWith("a") || version.startsWith("v")
        // The Dart arguments are a positional list, so reordering it changes what Flutter finds at
        // each position.
        FlutterBoost.instance().setup(this, object : FlutterBoostDelegate {
            // Handles Flutter requests to open a native page by name. A name not listed below
            // starts nothing. Every activity is started from FlutterBoost's current activity.
            override fun pushNativeRoute(options: FlutterBoostRouteOptions) {
                val topActivity = FlutterBoost.instance().currentActivity()
                when (options.pageName()) {
                    "ReviewTopicAndReply" -> {
                        topActivity.startActivity(
                            Intent(
                                topActivity,
                                ReviewTopicAndReplyActivity::class.java
                            )
                        )
                    }
                    "CloseTopicAndReply" -> {
                        topActivity.startActivity(
                            Intent(
                                topActivity,
                                CloseTopicAndReplyActivity::class.java
                            )
                        )
                    }
                    "MyArticle" -> {
                        topActivity.startActivity(
                            Intent(
                                topActivity,
                                MyTopicActivity::class.java
                            )
                        )
                    }
                    "MyVideo" -> {
                        topActivity.startActivity(
                            Intent(
                                topActivity,
                                MyVideoActivity::class.java
                            )
                        )
                    }
                    "MyCollectList" -> {
                        topActivity.startActivity(
                            Intent(
                                topActivity,
                                CollectActivity::class.java
                            )
                        )
                    }
                    "Store" -> {
                        // The download URL defaults to an empty string when Flutter sends none or
                        // sends a non-string value.
                        topActivity.startActivity(
                            Intent(
                                topActivity,
                                StoreActivity::class.java
                            ).also { it.putExtra("appDownloadUrl", (options.arguments()["appDownloadUrl"] as? String) ?: "") }
                        )
                    }
                    "QcoinSupportList" -> {
                        topActivity.startActivity(
                            Intent(
                                topActivity,
                                QcoinSupportListActivity::class.java
                            )
                        )
                    }
                    "QcoinRecharge" -> {
                        topActivity.startActivity(
                            Intent(
                                topActivity,
                                QcoinRechargeActivity::class.java
                            )
                        )
                    }
                    "QcoinTopUpList" -> {
                        topActivity.startActivity(
                            Intent(topActivity, QcoinTopUpListActivity::class.java)
                        )
                    }
                    "QcoinTradeList" -> {
                        topActivity.startActivity(
                            Intent(topActivity, QcoinTradeListActivity::class.java)
                        )
                    }
                    "SelectPicture" -> {
                        // Arguments arrive as a map of Any. A missing value, or one of another
                        // type, falls back to the default; here that is at most 9 pictures.
                        topActivity.startActivity(
                            Intent(
                                topActivity,
                                SelectPictureActivity::class.java
                            ).also { it.putExtra("maxSelectNum", (options.arguments()["maxSelectNum"] as? Int) ?: 9) }
                        )
                        // Passing zero for both animation resources makes the picker appear
                        // without a transition.
                        topActivity.overridePendingTransition(0, 0)
                    }
                    "SelectVideo" -> {
                        // The maximum duration defaults to 240 when it is not sent as an Int. The
                        // same default applies to the local video picker below.
                        topActivity.startActivity(
                            Intent(
                                topActivity,
                                SelectVideoActivity::class.java
                            ).also { it.putExtra("maxDuration", (options.arguments()["maxDuration"] as? Int) ?: 240) }
                        )
                        topActivity.overridePendingTransition(0, 0)
                    }
                    "SelectLocalVideo" -> {
                        topActivity.startActivity(
                            Intent(
                                topActivity,
                                SelectLocalVideoActivity::class.java
                            ).also { it.putExtra("maxDuration", (options.arguments()["maxDuration"] as? Int) ?: 240) }
                        )
                        topActivity.overridePendingTransition(0, 0)
                    }
                    "SelectCropPicture" -> {
                        topActivity.startActivity(
                            Intent(
                                topActivity,
                                SelectCropPictureActivity::class.java
                            ).also {
                                // Only a Double passes the cast. A value of 1.5 becomes 1.5f,
                                // while a missing value or one sent as an Int, such as 2, falls
                                // back to 1 and becomes 1.0f.
                                it.putExtra(
                                    "ratio",
                                    ((options.arguments()["ratio"] as? Double) ?: 1).toFloat()
                                )
                                it.putExtra("tag", (options.arguments()["tag"] as? String) ?: "")
                            }
                        )
                        topActivity.overridePendingTransition(0, 0)
                    }
                }
            }

            // Every Flutter route opens a new FlutterMainActivity that carries the page name, the
            // arguments and the unique id.
            override fun pushFlutterRoute(options: FlutterBoostRouteOptions) {
                val topActivity = FlutterBoost.instance().currentActivity()
                topActivity.startActivity(Intent(topActivity, FlutterMainActivity::class.java)
                    .also {
                        it.putExtra("url", options.pageName())
                        // If the argument map is not Serializable, the cast gives null and the
                        // extra is stored as null.
                        it.putExtra(
                            "url_param",
                            options.arguments() as? Serializable
                        )
                        it.putExtra("unique_id", options.uniqueId())
                        it.putExtra("background_mode", "transparent")
                        // Starts the activity in a new task.
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    })
            }
        }
            , { engine ->
                GeneratedPluginRegistrant.registerWith(engine)
            }
            , FlutterBoostSetupOptions.Builder()
                .isDebugLoggingEnabled(false)
                .dartEntrypointArgs(
                    listOf(
                        if (isRelease) "prod" else "dev",
                        version,
                        deviceUnicode,
                        SpUtils.get("language", ""),
                        memberId,
                        token
                    )
                )
                .build()
        )
        // The listeners below are the only way Flutter updates the shared fields after start-up.
        val boost = FlutterBoost.instance()
        boost.addEventListener("UpdateGlobal") { _, arguments ->
            publicKey = arguments["publicKey"].toString()
            // A missing key becomes the text "null", because toString is called on the null value.
            language = arguments["language"].toString()
            SpUtils.put("language", language)
        }
        // Unlike UpdateGlobal, this event also reapplies the UI locale for the new language.
        boost.addEventListener("UpdateLanguage") { _, arguments ->
            language = arguments["language"].toString()
            SpUtils.put("language", language)
            UIUtils.runLanguage(runS = {
                this.resources?.configuration?.locale = Locale.CHINA
            }, runT = {
                this.resources?.configuration?.locale = Locale.TAIWAN
            })
            this.resources?.updateConfiguration(this.resources.configuration, this.resources.displayMetrics)
        }
        // memberId is set first because isLogin reads it. A non-empty id takes the logged-in
        // branch, and an empty one clears the session.
        boost.addEventListener("UpdateUser") { _, arguments ->
            memberId = arguments["memberId"].toString()
            if (isLogin) {
                token = arguments["token"].toString()
                // The member arrives as JSON text and is parsed with Gson. Nullable text fields
                // fall back to empty strings.
                val member: LoginMemberInfo =
                    Gson().fromJson(
                        arguments["member"].toString(),
                        LoginMemberInfo::class.java
                    )
                memberRowId = member.memberRowId ?: ""
                isAnchor = member.isAnchor.toString()
                isMediaAnchor = member.isMediaAnchor.toString()
                squareFlobId = member.squareFlobId.toString()
                squareFlobName = member.squareFlobName ?: ""
                fbId = member.fbId.toString()
                fbName = member.fbName ?: ""
                videoSquareFlobId = member.videoSquareFlobId ?: ""
                videoSquareFlobName = member.videoSquareFlobName ?: ""
                language = member.memberOriginalLanguage ?: ""

                // Each field is saved under its own key, the same keys onCreate reads on the next
                // start.
                SpUtils.put("memberId", memberId)
                SpUtils.put("memberRowId", memberRowId)
                SpUtils.put("token", token)
                SpUtils.put("isAnchor", isAnchor)
                SpUtils.put("isMediaAnchor", isMediaAnchor)
                SpUtils.put("squareFlobId", squareFlobId)
                SpUtils.put("squareFlobName", squareFlobName)
                SpUtils.put("fbId", fbId)
                SpUtils.put("fbName", fbName)
                SpUtils.put("videoSquareFlobId", videoSquareFlobId)
                SpUtils.put("videoSquareFlobName", videoSquareFlobName)
                SpUtils.put("language", language)
                UIUtils.runLanguage(runS = {
                    this.resources?.configuration?.locale = Locale.CHINA
                }, runT = {
                    this.resources?.configuration?.locale = Locale.TAIWAN
                })
                this.resources?.updateConfiguration(this.resources.configuration, this.resources.displayMetrics)
            } else {
                // Logging out resets the fields to their logged-out defaults and persists them,
                // but keeps the language as it was.
                token = ""
                memberRowId = ""
                isAnchor = "0"
                isMediaAnchor = "0"
                squareFlobId = ""
                squareFlobName = ""
                fbId = ""
                fbName = ""
                videoSquareFlobId = ""
                videoSquareFlobName = ""

                SpUtils.put("memberId", memberId)
                SpUtils.put("memberRowId", memberRowId)
                SpUtils.put("token", token)
                SpUtils.put("isAnchor", isAnchor)
                SpUtils.put("isMediaAnchor", isMediaAnchor)
                SpUtils.put("squareFlobId", squareFlobId)
                SpUtils.put("squareFlobName", squareFlobName)
                SpUtils.put("fbId", fbId)
                SpUtils.put("fbName", fbName)
                SpUtils.put("videoSquareFlobId", videoSquareFlobId)
                SpUtils.put("videoSquareFlobName", videoSquareFlobName)
            }
        }
        // Posting to the main handler runs the teardown on the main thread before the process
        // exits with status 0.
        boost.addEventListener("Exit") { _, _ ->
            handler.post {
                FlutterBoost.instance().tearDown()
                exitProcess(0)
            }
        }
        boost.addEventListener("MainLoaded") { _, _ ->
            mainLoaded = true
            // The token is fetched asynchronously. On failure an empty token is still sent, so
            // Flutter always receives an updatePushToken event.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                var token = ""
                if (!task.isSuccessful) {
                    LogUtils.e("Fetching FCM registration token failed", task.exception)
                } else {
                    // Get new FCM registration token
                    token = task.result!!
                }
                FlutterBoost.instance().sendEventToFlutter(
                    "updatePushToken",
                    mapOf(Pair("pushToken", token))
                )
            }
            // A pending push stored under these three keys is forwarded only once Flutter's main
            // page has loaded. An empty type means nothing is pending.
            val pushType: String = SpUtils.get("pushType")
            val pushId: String = SpUtils.get("pushId")
            val pushFtTargetObjType: String = SpUtils.get("ftTargetObjType")
            if (pushType != "") {
                FlutterBoost.instance().sendEventToFlutter(
                    "openPush",
                    mapOf(
                        Pair("type", pushType),
                        Pair("id", pushId),
                        Pair("ftTargetObjType", pushFtTargetObjType)
                    )
                )
                // Removed after sending, so the same push is not replayed on a later MainLoaded.
                SpUtils.remove("pushType")
                SpUtils.remove("pushId")
                SpUtils.remove("ftTargetObjType")
            }
            val shareText: String = SpUtils.get("shareText")
            if (shareText.isNotEmpty()) {
                // Sent 200 ms later. The stored text is removed only inside the delayed block,
                // after the event has gone out.
                handler.postDelayed({
                    FlutterBoost.instance().sendEventToFlutter(
                        "openShare",
                        mapOf(Pair("shareText", shareText))
                    )
                    SpUtils.remove("shareText")
                }, 200)
            }
        }
        // Marks that a Flutter page has been shown.
        boost.addEventListener("FlutterPageShow") { _, _ ->
            isTopFlutter = true
        }
        // Clears the app's cache folders and Glide's caches.
        boost.addEventListener("ClearCache") { _, _ ->
            clearAllCache(this)
        }
    }

    /**
     * These initializers run while the object is constructed, before onCreate, so the values
     * onCreate assigns are not overwritten. They are the logged-out defaults.
     */
    var language: String = "S"
    var memberId: String = ""
    var memberRowId: String = ""
    var isAnchor: String = "0"
    var isMediaAnchor: String = "0"
    var squareFlobId: String = ""
    var squareFlobName: String = ""
    var fbId: String = ""
    var fbName: String = ""
    var videoSquareFlobId: String = ""
    var videoSquareFlobName: String = ""
    /**
     * Passed to Flutter at start-up and replaced by UpdateUser.
     */
    var token: String = ""
    var version: String = ""
    /**
     * Filled in onCreate, either from storage or with a fresh UUID.
     */
    var deviceUnicode: String = ""
    /**
     * Read from storage in onCreate and replaced by the UpdateGlobal event, which does not write
     * it back to storage.
     */
    var publicKey: String = ""

    /**
     * Closes the billing client created in onCreate.
     */
    override fun onTerminate() {
        super.onTerminate()
        GoogleBillingManager.getInstance()!!.endConn()
    }

    //清除缓存
    private fun clearAllCache(context: Context?) {
        // Deletes the internal cache folder itself along with its contents.
        deleteDir(context?.cacheDir)
        // The external cache is touched only while external storage is mounted.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDir(context?.externalCacheDir)
        }
        try {
            // A null context makes this cast throw, and the catch below handles it. The memory
            // cache is cleared on the calling thread.
            Glide.get(context as Context).clearMemory()
            // Glide's disk cache must be cleared off the main thread, so this runs on a new
            // thread.
            Thread {
                Glide.get(context).clearDiskCache()
            }.start()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Deletes depth-first and returns true only if the given path and everything under it were
     * deleted. A null path or a failed delete gives false.
     */
    private fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children: Array<String>? = dir.list()
            //递归删除目录中的子目录下
            val size = children?.size ?: 0
            for (i in 0 until size) {
                val success = deleteDir(File(dir, children!![i]))
                // Stops at the first child that fails, leaving the remaining children and this
                // folder in place.
                if (!success) {
                    return false
                }
            }
        }
        // Example: for cache/a/x.txt, x.txt is deleted first, then a, then cache. A plain file
        // skips the loop and is deleted here.
        return dir?.delete() ?: false
    }
}
