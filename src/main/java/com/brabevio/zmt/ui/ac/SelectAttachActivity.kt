/*
 * Acts as an invisible bridge between Flutter and the native CollectTopicActivity picker. It
 * forwards the incoming "type" extra, waits for the picker's result, sends the chosen items to
 * Flutter as one JSON string in a "selectedAttach" event, and then closes itself without
 * animation.
 */
package com.brabevio.zmt.ui.ac

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Parcelable
import com.google.gson.Gson
import com.idlefish.flutterboost.FlutterBoost
import com.brabevio.zmt.core.viewmodel.BaseViewModel
import com.brabevio.zmt.databinding.ActivityTransparentBinding
import com.brabevio.zmt.ui.BaseActivity

/**
 * 透明的activity，用于选择附件
 */
class SelectAttachActivity : BaseActivity<ActivityTransparentBinding, BaseViewModel>(
    ActivityTransparentBinding::class.java,
    BaseViewModel::class.java
) {
    /**
     * Request code that ties the picker's result back to this screen in onActivityResult.
     */
    private val REQUEST_CHOOSE_ARTICLE = 99
    override fun initView() {
        super.initView()
        val type = intent.getIntExtra("type", 0)
        // The picker is started 100 ms after initView on the main looper, not directly inside it.
        Handler(mainLooper).postDelayed({
            val intent = Intent(this@SelectAttachActivity, CollectTopicActivity::class.java)
                .putExtra("type", type)
            startActivityForResult(intent, REQUEST_CHOOSE_ARTICLE)
        }, 100)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CHOOSE_ARTICLE) {
            if (resultCode == Activity.RESULT_OK) {
                // On success, the picked Parcelables are serialized by Gson into one JSON array
                // string under the key "data".
                val articleList = data?.getParcelableArrayListExtra<Parcelable>("data")
                FlutterBoost.instance().sendEventToFlutter(
                    "selectedAttach",
                    mapOf("data" to Gson().toJson(articleList as ArrayList<Parcelable>))
                )
            } else {
                // Any other result code, such as a cancel, still sends the event with an empty
                // JSON array, so Flutter gets a reply either way.
                FlutterBoost.instance().sendEventToFlutter(
                    "selectedAttach",
                    mapOf("data" to Gson().toJson(arrayListOf<Parcelable>()))
                )
            }
            // This screen closes only for the picker's request code, after the event has been
            // sent.
            finish()
        }
    }

    /**
     * finish动画禁用
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }
}
