/*
 * Lets the user pick one gallery picture, crops it to the width/height ratio given in the intent,
 * and reports the file to Flutter as a "selectedCropPicture" event. initView opens the picker
 * after a short delay. onActivityResult decodes the pick, cuts it with crop, and sends the path
 * together with the intent's tag; when nothing usable came back it sends an empty map. Either way
 * the activity then finishes without a transition animation.
 */
package com.brabevio.zmt.core.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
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
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * 透明的activity，选择一张图片，按比例ratio（宽/高）从中间裁剪后返回给Flutter，tag原样带回
 */
class SelectCropPictureActivity : BaseActivity<ActivityTransparentBinding, BaseViewModel>(
    ActivityTransparentBinding::class.java,
    BaseViewModel::class.java
) {
    override fun initView() {
        super.initView()
        // The picker opens on the main looper 100 ms after initView, and its answer comes back to
        // onActivityResult under CHOOSE_REQUEST.
        Handler(mainLooper).postDelayed({
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(PictureConfig.CHOOSE_REQUEST)
        }, 100)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != PictureConfig.CHOOSE_REQUEST) return
        // A cancelled pick and an OK result with an empty selection both leave picture null.
        val picture = if (resultCode == Activity.RESULT_OK) PictureSelector.obtainSelectorList(data).firstOrNull() else null
        // A picture without a real path, or one BitmapFactory cannot decode, also leaves source
        // null, and so ends as the empty event.
        val source = picture?.realPath?.let { BitmapFactory.decodeFile(it) }
        if (source == null) {
            FlutterBoost.instance().sendEventToFlutter("selectedCropPicture", emptyMap())
        } else {
            // Without a ratio extra the crop is square (1f), and a missing tag is sent as null.
            FlutterBoost.instance().sendEventToFlutter(
                "selectedCropPicture",
                mapOf("path" to crop(source, intent.getFloatExtra("ratio", 1f)), "tag" to intent.getStringExtra("tag"))
            )
        }
        finish()
    }

    /**
     * The largest centred part of the picture with width / height = ratio, saved as a JPEG in
     * the cache: a 400x300 picture at ratio 1 gives its middle 300x300.
     */
    private fun crop(source: Bitmap, ratio: Float): String {
        var width = source.width
        // The crop starts from the full width. For example, a 400x300 picture at ratio 2 gives
        // height 200, which fits, so 400x200 is cut.
        var height = (width / ratio).toInt()
        // Here the height is too great for the picture. At ratio 0.5 a 400x300 picture would need
        // height 800, so height becomes 300 and width 150.
        if (height > source.height) {
            height = source.height
            width = (height * ratio).toInt()
        }
        // The offsets centre the cut: for 150x300 out of 400x300 the left edge is (400 - 150) / 2
        // = 125 and the top is 0.
        val cropped = Bitmap.createBitmap(source, (source.width - width) / 2, (source.height - height) / 2, width, height)
        // A random UUID without dashes names the file, so each crop gets its own file in the cache
        // directory.
        val file = File(cacheDir, UUID.randomUUID().toString().replace("-", "") + ".jpg")
        // use closes the stream once compress has written the JPEG at quality 90.
        FileOutputStream(file).use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file.absolutePath
    }

    override fun finish() {
        super.finish()
        // Passing 0, 0 drops the exit animation, so the transparent screen goes away without a
        // visible transition.
        overridePendingTransition(0, 0)
    }
}
