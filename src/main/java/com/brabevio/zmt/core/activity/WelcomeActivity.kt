/*
 * Launch activity that routes push-notification and share intents into Flutter pages through
 * FlutterBoost. As task root, it stores push extras and share text in SpUtils, opens the Flutter
 * "welcome" page and then finishes itself after a delay. When it is not task root, it handles the
 * push directly and finishes. If a Flutter page is on top, the push is forwarded as an event;
 * otherwise the matching native or Flutter page is opened. isTopFlutter is read in preCreate
 * before super runs and written back in initView.
 */
package com.brabevio.zmt.core.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.brabevio.zmt.core.LApplication
import com.brabevio.zmt.core.utils.SpUtils
import com.brabevio.zmt.core.utils.UIUtils
import com.brabevio.zmt.core.viewmodel.BaseViewModel
import com.brabevio.zmt.databinding.ActivityWelcomeBinding
import com.brabevio.zmt.ui.BaseActivity

/**
 * 启动页，处理推送和分享后打开Flutter页面
 */
class WelcomeActivity :
    BaseActivity<ActivityWelcomeBinding, BaseViewModel>(ActivityWelcomeBinding::class.java, BaseViewModel::class.java) {
    private lateinit var handler: Handler
    /**
     * Snapshot of LApplication.INSTANCE.isTopFlutter taken before super.preCreate, so initView can
     * put back the value seen at launch.
     */
    private var isTopFlutter = false

    override fun preCreate(savedInstanceState: Bundle?): Boolean {
        handler = Handler(mainLooper)
        //不是任务根时只处理推送，然后关闭
        if (!isTaskRoot) {
            // Push is handled before finishing, because on this path the view is never built.
            onPushIntent()
            finish()
            // Returning false skips super.preCreate entirely.
            return false
        }
        isTopFlutter = LApplication.INSTANCE.isTopFlutter
        return super.preCreate(savedInstanceState)
    }

    override fun initView() {
        super.initView()
        // Restores the launch-time flag, which the share and push routing below depend on.
        LApplication.INSTANCE.isTopFlutter = isTopFlutter
        if (onShareIntent()) {
            // A handled share skips the welcome route. The activity lingers for 30 s (30 * 1000
            // ms), long enough for the 100 ms or 500 ms posts in onShareIntent to run.
            handler.postDelayed({ finish() }, 30 * 1000)
            return
        }
        val type = intent?.getStringExtra("type")
        val id = intent?.getStringExtra("id")
        val ftTargetObjType = intent?.getStringExtra("ftTargetObjType")
        // Each extra is stored only when present, so a missing extra leaves any earlier stored
        // value unchanged.
        if (type != null) {
            SpUtils.put("pushType", type)
        }
        if (id != null) {
            SpUtils.put("pushId", id)
        }
        if (ftTargetObjType != null) {
            SpUtils.put("ftTargetObjType", ftTargetObjType)
        }
        // Reached when onShareIntent returned false, for example before the main UI has loaded.
        // The text is stored for later, with "" when EXTRA_TEXT is absent.
        if (intent.action == Intent.ACTION_SEND && intent.type != null) {
            val shareText = intent.getStringExtra(Intent.EXTRA_TEXT)
            SpUtils.put("shareText", shareText?:"")
        }
        gotoMain()
    }

    private fun onPushIntent() {
        val type = intent?.getStringExtra("type")
        val id = intent?.getStringExtra("id")
        val ftTargetObjType = intent?.getStringExtra("ftTargetObjType")
        // Nothing happens without a "type" extra.
        if (type != null) {
            if (LApplication.INSTANCE.isTopFlutter) {
                // All three extras are forwarded as they are, so id and ftTargetObjType may be
                // null in the event map.
                FlutterBoost.instance().sendEventToFlutter(
                    "openPush",
                    mapOf("type" to type, "id" to id, "ftTargetObjType" to ftTargetObjType)
                )
            } else {
                // Type "1" chooses by ftTargetObjType: "1" opens an article, while "2" and "3"
                // open a video with that same number as the last argument. Any other value does
                // nothing. A missing id becomes "".
                when (type) {
                    "1" -> {
                        when (ftTargetObjType) {
                            "1" -> {
                                UIUtils.showArticle(this@WelcomeActivity, id ?: "")
                            }

                            "2" -> {
                                UIUtils.showVideo(this@WelcomeActivity, id ?: "", 2)
                            }

                            "3" -> {
                                UIUtils.showVideo(this@WelcomeActivity, id ?: "", 3)
                            }
                        }
                    }

                    "2" -> {
                        UIUtils.showMemberDialog(this@WelcomeActivity, id ?: "")
                    }

                    "20", "8" -> {
                        val options = FlutterBoostRouteOptions.Builder()
                            .pageName("myInvitationApplication")
                            .arguments(mapOf("position" to 2))
                            .build()
                        FlutterBoost.instance().open(options)
                    }

                    "22", "24" -> {
                        val options = FlutterBoostRouteOptions.Builder()
                            .pageName("myInvitationApplication")
                            .arguments(mapOf("position" to 1))
                            .build()
                        FlutterBoost.instance().open(options)
                    }

                    "23", "25" -> {
                        val options = FlutterBoostRouteOptions.Builder()
                            .pageName("myInvitationApplication")
                            .arguments(mapOf("position" to 0))
                            .build()
                        FlutterBoost.instance().open(options)
                    }
                }
            }
        }
    }

    private fun onShareIntent(): Boolean {
        // Returns true only when the main UI is loaded and the intent carries EXTRA_TEXT.
        // Otherwise the caller falls through to normal startup.
        if (intent.action == Intent.ACTION_SEND && intent.type != null && LApplication.INSTANCE.mainLoaded) {
            val shareText = intent.getStringExtra(Intent.EXTRA_TEXT)
            if (shareText != null) {
                if (LApplication.isLogin) {
                    if (LApplication.INSTANCE.isTopFlutter) {
                        // The 100 ms delay defers the event until after the current message
                        // finishes.
                        handler.postDelayed({
                            FlutterBoost.instance().sendEventToFlutter(
                                "openShare",
                                mapOf("shareText" to shareText)
                            )
                        }, 100)
                    } else {
                        // Only a YouTube link shared by a user whose isAnchor is "1" goes to
                        // publishVideo. All other text becomes an article draft.
                        if (UIUtils.isYoutubeLink(shareText) && LApplication.INSTANCE.isAnchor == "1") {
                            val options = FlutterBoostRouteOptions.Builder()
                                .pageName("publishVideo")
                                .arguments(mapOf("url" to shareText))
                                .build()
                            FlutterBoost.instance().open(options)
                        } else {
                            val options = FlutterBoostRouteOptions.Builder()
                                .pageName("publishArticle")
                                .arguments(mapOf("shareText" to shareText))
                                .build()
                            FlutterBoost.instance().open(options)
                        }
                    }
                } else {
                    // A logged-out user gets the login page after 500 ms, and the shared text is
                    // not passed on.
                    handler.postDelayed({
                        val options =
                            FlutterBoostRouteOptions.Builder().pageName("login").arguments(HashMap())
                                .build()
                        FlutterBoost.instance().open(options)
                    }, 500)
                }
                return true
            }
        }
        return false
    }

    private fun gotoMain() {
        val options =
            FlutterBoostRouteOptions.Builder().pageName("welcome").arguments(HashMap())
                .build()
        FlutterBoost.instance().open(options)
        // Finishes 5 s after opening the welcome route.
        handler.postDelayed({ finish() }, 5000)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Both handlers run on every new intent, and the share result is ignored. The push handler
        // acts only when a "type" extra exists.
        onShareIntent()
        onPushIntent()
    }

}
