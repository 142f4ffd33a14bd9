/*
 * Lets the user pick up to a given number of gallery pictures, compressed by
 * ImageFileCompressEngine, and reports their paths to Flutter as one "selectedPicture" event.
 * initView reads the limit from the intent and opens the picker after a short delay.
 * onActivityResult handles only answers to CHOOSE_REQUEST, turns the selection into paths, and
 * then closes the activity.
 */
package com.brabevio.zmt.core.activity

import android.app.Activity
import android.content.Intent
import android.os.Handler
import com.idlefish.flutterboost.FlutterBoost
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.brabevio.zmt.core.viewmodel.BaseViewModel
import com.brabevio.zmt.databinding.ActivityTransparentBinding
import com.brabevio.zmt.thirdparty.picture_select.GlideEngine
import com.brabevio.zmt.thirdparty.picture_select.ImageFileCompressEngine
import com.brabevio.zmt.ui.BaseActivity

/**
 * 透明的activity，选择图片（压缩后）返回给Flutter
 */
class SelectPictureActivity : BaseActivity<ActivityTransparentBinding, BaseViewModel>(
    ActivityTransparentBinding::class.java,
    BaseViewModel::class.java
) {
    override fun initView() {
        super.initView()
        // Without a maxSelectNum extra, up to 9 pictures may be picked.
        val maxSelectNum = intent.getIntExtra("maxSelectNum", 9)
        // The picker opens 100 ms later on the main looper, and its answer returns to
        // onActivityResult.
        Handler(mainLooper).postDelayed({
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine())
                .setCompressEngine(ImageFileCompressEngine())
                .setMaxSelectNum(maxSelectNum)
                .forResult(PictureConfig.CHOOSE_REQUEST)
        }, 100)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != PictureConfig.CHOOSE_REQUEST) return
        // Flutter always gets one "selectedPicture" event: the picked paths, compressed where
        // compression worked, or an empty map when nothing was picked.
        if (resultCode == Activity.RESULT_OK) {
            // The paths keep the order of the selector list. An OK result with an empty selection
            // sends an empty paths list rather than an empty map.
            val paths = PictureSelector.obtainSelectorList(data).map { it.compressPath ?: it.realPath }
            FlutterBoost.instance().sendEventToFlutter("selectedPicture", mapOf("paths" to paths))
        } else {
            FlutterBoost.instance().sendEventToFlutter("selectedPicture", emptyMap())
        }
        finish()
    }

    override fun finish() {
        super.finish()
        // The exit animation is dropped, so the transparent screen closes without a visible
        // transition.
        overridePendingTransition(0, 0)
    }
}
