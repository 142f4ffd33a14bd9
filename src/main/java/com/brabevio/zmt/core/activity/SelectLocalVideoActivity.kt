/*
 * Lets the user pick a local video with the system document picker, checks it and reports the
 * outcome to Flutter as a FlutterBoost "selectedLocalVideo" event. initView reads the duration
 * cap, hands it to TrimVideoActivity in milliseconds and opens the picker. onActivityResult
 * resolves the picked file on a background thread, checks extension, resolution and duration, and
 * saves the first frame as a JPEG cover. Each outcome shown sends one event through sendResult,
 * which switches to the UI thread before finishing the activity.
 */
package com.brabevio.zmt.core.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Handler
import com.idlefish.flutterboost.FlutterBoost
import com.brabevio.zmt.R
import com.brabevio.zmt.core.LApplication
import com.brabevio.zmt.core.utils.FileUtils
import com.brabevio.zmt.core.viewmodel.BaseViewModel
import com.brabevio.zmt.databinding.ActivityTransparentBinding
import com.brabevio.zmt.thirdparty.videoeditor.crop.activity.TrimVideoActivity
import com.brabevio.zmt.ui.BaseActivity
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.UUID

class SelectLocalVideoActivity: BaseActivity<ActivityTransparentBinding, BaseViewModel>(ActivityTransparentBinding::class.java, BaseViewModel::class.java) {

    /**
     * Cap in seconds; the "maxDuration" intent extra replaces it, with 240 when the extra is
     * absent.
     */
    var maxDuration : Int = 240

    override fun initView() {
        super.initView()
        maxDuration = intent.getIntExtra("maxDuration", 240)
        // Seconds become milliseconds, so 240 gives 240000.
        TrimVideoActivity.MAX_CUT_DURATION = maxDuration.toLong() * 1000

        // The picker opens 100 ms later on the main looper, and request code 1 is matched in
        // onActivityResult.
        Handler(mainLooper).postDelayed({
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.type = "video/*"
            startActivityForResult(intent, 1)
        },100)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick sends an empty map, so Flutter still gets an event for this
        // request.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            uploading("文件处理中...")
            Thread {
                try {
                    // Missing result data throws here and is reported as "解析文件失败" by the catch
                    // below.
                    val contentUri = data?.getData()!!
                    val file = FileUtils.getFileFromURI(this, contentUri)
                    var extension = file?.extension?.lowercase(Locale.ROOT)

                    // The extension is lowercased first, so "MP4" passes; a null file gives a null
                    // extension and is rejected.
                    if(extension != "mp4"){
                        sendResult( getString(R.string.tips17))
                        return@Thread
                    }

                    val mmr = MediaMetadataRetriever()
                    mmr.setDataSource(file!!.absolutePath)
                    var videoWidth = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull()?:0
                    var videoHeight = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull()?:0

                    // Pixel counts are compared, so portrait 1080x1920 passes, while 2560x1440
                    // (3686400 > 2073600) is rejected. Unreadable dimensions become 0 and pass.
                    if((videoWidth * videoHeight) > (1920 * 1080)){
                        mmr.release()
                        sendResult( getString(R.string.tips16))
                        return@Thread
                    }

                    // An empty rotation later turns into 0 through toIntOrNull.
                    val rotation: String = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)?:""

                    // 毫秒转换为秒，无法解析时为0
                    val duration: Int = ((mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L) / 1000).toInt()

                    // The duration cap applies only when isMediaAnchor is "0". The duration
                    // is truncated to whole seconds, so 240.9 s passes a 240 s cap.
                    if(LApplication.INSTANCE.isMediaAnchor == "0"){
                        if(duration > maxDuration){
                            mmr.release()
                            sendResult("主播您好，当前版本只允许发布"+maxDuration+"s以内的录播视频，后续版本我们会增加时长")
                            return@Thread
                        }
                    }

                    // If no frame is returned, the !! below throws and the pick is reported as a
                    // parse failure.
                    val iconFrame = mmr?.getFrameAtTime(0)
                    // Cover name is a random UUID without dashes, saved as a .jpg in cacheDir.
                    val filename = UUID.randomUUID().toString()
                        .replace("-", "")
                        .lowercase(Locale.ENGLISH)
                    val s_width = iconFrame?.width?:0
                    val s_height = iconFrame?.height?:0
                    val f = File(cacheDir?.absolutePath + "/" + filename + ".jpg")
                    val out = BufferedOutputStream(FileOutputStream(f))
                    iconFrame!!.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    out.close()
                    val localIconPath = f.absolutePath

                    mmr?.release()
                    // A success event has msg null and every other field set.
                    sendResult(null,rotation?.toIntOrNull()?:0,duration,file.absolutePath,videoWidth,videoHeight,localIconPath,s_width,s_height)
                }catch (e:Exception){
                    sendResult("解析文件失败")
                }
            }.start()

        }else{
            FlutterBoost.instance().sendEventToFlutter("selectedLocalVideo", emptyMap())
            finish()
        }
    }

    /**
     * Every parameter defaults to null, so a failure passes only msg, and the map still holds all
     * nine keys.
     */
    private fun sendResult(msg:String? =null,rotate:Int? = null,videoSeconds:Int? = null,videoPath:String? = null,videoWidth:Int? = null,videoHeight:Int? = null,coverPath:String? = null,coverWidth:Int? = null,coverHeight:Int? = null){
        runOnUiThread {
            uploadSuccess("")
            FlutterBoost.instance()
                .sendEventToFlutter(
                    "selectedLocalVideo",
                    mapOf("msg" to msg,"rotate" to rotate,"videoSeconds" to videoSeconds,"videoPath" to videoPath,"videoWidth"  to videoWidth,"videoHeight"  to videoHeight,"coverPath"  to coverPath,"coverWidth"  to coverWidth,"coverHeight"  to coverHeight)
                )
            finish()
        }
    }

    override fun finish() {
        super.finish()
        // Passing 0 for both animations closes the activity with no transition.
        overridePendingTransition(0,0)
    }
}
