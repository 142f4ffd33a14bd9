/*
 * Checks each native media route that answers Flutter: the local video picker, the multi-picture
 * picker, the video picker, the crop picker, the trimmer and the store link. pick() opens a route
 * and takes the activity it started for a result. It feeds back a chosen Intent or a cancel, and
 * the test then reads the map the screen sent to Flutter under its event name. Videos are
 * sixteen-byte files whose size, length and frame come from Robolectric's media retriever shadow,
 * and TenSecondVideo replaces the trimmer's extractor. GraphicsMode NATIVE gives real bitmap
 * pixels, so covers and crops can be encoded and measured.
 */
package com.brabevio.zmt

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import com.google.android.material.slider.RangeSlider
import com.idlefish.flutterboost.FlutterBoost
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.brabevio.zmt.thirdparty.picture_select.ImageFileCompressEngine
import com.brabevio.zmt.thirdparty.videoeditor.crop.activity.TrimVideoActivity
import com.brabevio.zmt.thirdparty.videoeditor.crop.model.VideoEditInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import zmt.stubs.Host
import zmt.stubs.HostRunner
import java.io.File
import java.nio.ByteBuffer

/** The local video, picture, video and cropped picture pickers, trimming and the store. */
@RunWith(HostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MediaTest {
    /**
     * Returns the value of the latest event with that key, so repeated picks in one test each read
     * their own answer.
     */
    private fun answer(event: String) = FlutterBoost.instance().sentToFlutter().last { it.key == event }.value

    /** Opens the route's picker and hands it what the user picked; null is a cancelled pick. */
    private fun pick(route: String, args: Map<String, Any>, picked: Intent?): Activity {
        Host.start()
        // PictureSelector ignores a second open within 600 ms of the clock; each test's clock starts anew
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        val picker = Host.route(route, args)
        // Settling for 300 lets the route reach its selection activity, whose started-for-result
        // intent is read next.
        Host.settle(300)
        val asked = shadowOf(picker).nextStartedActivityForResult
        // The result goes back under the same request intent. A null pick is sent as
        // RESULT_CANCELED with no data.
        shadowOf(picker).receiveResult(asked.intent, if (picked == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, picked)
        Host.settle()
        // The picker finishes itself once it has answered, for a pick and for a cancel alike.
        assertTrue(picker.isFinishing)
        return picker
    }

    private fun video(name: String, width: Int, height: Int, millis: Int): Intent {
        // The sixteen zero bytes only make the path exist. Width, height and duration come from
        // the retriever metadata added below.
        val file = File(Host.app.cacheDir, name).apply { writeBytes(ByteArray(16)) }
        ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "$width")
        ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "$height")
        ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "$millis")
        // The frame is a tenth of the video size, so a 640 by 360 clip gets the 64 by 36 cover
        // that the test expects.
        ShadowMediaMetadataRetriever.addFrame(file.path, 0, Bitmap.createBitmap(width / 10, height / 10, Bitmap.Config.ARGB_8888))
        return Intent().setData(Uri.fromFile(file))
    }

    /**
     * Sets realPath to the same path as the generated media; the answers below list exactly these
     * paths.
     */
    private fun media(path: String) = LocalMedia.generateLocalMedia(path, "image/jpeg").apply { realPath = path }

    @Test
    fun aLocalVideoIsCheckedAndAnsweredWithItsSizeDurationAndCover() {
        pick("SelectLocalVideo", emptyMap(), video("clip.mov", 640, 360, 30500))
        // clip.mov is refused by the format check before any size is checked.
        assertEquals("只支持MP4格式的视频", answer("selectedLocalVideo")["msg"])
        pick("SelectLocalVideo", emptyMap(), video("big.mp4", 2560, 1440, 30500))
        // 2560 by 1440 passes the mp4 check but is above 1080p.
        assertEquals("视频分辨率不能超过1080P", answer("selectedLocalVideo")["msg"])

        pick("SelectLocalVideo", emptyMap(), video("walk.mp4", 640, 360, 30500))
        val answer = answer("selectedLocalVideo")
        assertEquals(null, answer["msg"])
        // 30500 ms is answered as 30, the whole seconds without the half second.
        assertEquals(listOf(30, 640, 360, 64, 36), listOf("videoSeconds", "videoWidth", "videoHeight", "coverWidth", "coverHeight").map { answer[it] })
        assertTrue(File(answer["coverPath"] as String).length() > 0)
        // The default trim limit is 240000 ms, which is four minutes.
        assertEquals(240_000L, TrimVideoActivity.MAX_CUT_DURATION)
    }

    @Test
    fun aCancelledPickIsAnsweredEmpty() {
        pick("SelectLocalVideo", emptyMap(), null)
        // A cancel still sends the event, carrying an empty map.
        assertEquals(emptyMap<String, Any>(), answer("selectedLocalVideo"))
    }

    @Test
    fun picturesAreCompressedAndAnsweredWithTheirPaths() {
        pick("SelectPicture", mapOf("maxSelectNum" to 3), PictureSelector.putIntentResult(arrayListOf(media("/pics/a.jpg"), media("/pics/b.jpg"))))
        val config = SelectorProviders.getInstance().selectorConfig
        // maxSelectNum from the route arguments lands in the selector config.
        assertEquals(3, config.maxSelectNum)
        assertTrue(config.compressFileEngine is ImageFileCompressEngine)
        assertEquals(mapOf("paths" to listOf("/pics/a.jpg", "/pics/b.jpg")), answer("selectedPicture"))
    }

    @Test
    fun aVideoIsPickedUpToMaxDuration() {
        val clip = media("/videos/race.mp4").apply { duration = 42_000; width = 1280; height = 720 }
        pick("SelectVideo", mapOf("maxDuration" to 60), PictureSelector.putIntentResult(arrayListOf(clip)))
        assertEquals(60_000, SelectorProviders.getInstance().selectorConfig.filterVideoMaxSecond) // kept in ms
        // The 42000 ms duration is answered as 42 seconds, together with the picked size.
        assertEquals(mapOf("videoPath" to "/videos/race.mp4", "videoSeconds" to 42, "videoWidth" to 1280, "videoHeight" to 720), answer("selectedVideo"))
    }

    @Test
    fun aPictureIsCroppedAtTheRatioAndTheTagEchoed() {
        Host.start(null)
        val source = File(Host.app.cacheDir, "wide.png")
        // Writes a real 400 by 300 PNG, so the crop has pixels to cut.
        source.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        pick("SelectCropPicture", mapOf("ratio" to 1.0, "tag" to "avatar"), PictureSelector.putIntentResult(arrayListOf(media(source.path))))
        val answer = answer("selectedCropPicture")
        assertEquals("avatar", answer["tag"])
        val cropped = BitmapFactory.decodeFile(answer["path"] as String)
        // Ratio 1.0 on a 400 by 300 source keeps the full height, which gives a 300 by 300 square.
        assertEquals(listOf(300, 300), listOf(cropped.width, cropped.height))
    }

    /** A video track of ten 1 s samples with a key frame every 2 s; sample i holds the number i. */
    @Implements(MediaExtractor::class)
    class TenSecondVideo {
        /**
         * Index of the current sample, from 0 to 9; 10 or more means the stream has ended.
         */
        private var sample = 0

        @Implementation protected fun setDataSource(path: String) {}
        @Implementation protected fun getTrackCount() = 1
        @Implementation protected fun getTrackFormat(index: Int): MediaFormat = MediaFormat.createVideoFormat("video/avc", 640, 360)
        @Implementation protected fun selectTrack(index: Int) {}
        /**
         * Goes back to the even key sample at or before the time. For example, 1.5 s gives sample
         * 0 and 3.9 s gives sample 2.
         */
        @Implementation protected fun seekTo(timeUs: Long, mode: Int) { sample = (timeUs / 1_000_000).toInt() / 2 * 2 }
        /**
         * -1 marks the end of the stream, as MediaExtractor reports it.
         */
        @Implementation protected fun getSampleTime(): Long = if (sample < 10) sample * 1_000_000L else -1
        @Implementation protected fun getSampleFlags() = if (sample % 2 == 0) MediaExtractor.SAMPLE_FLAG_SYNC else 0
        /**
         * Each sample is the four bytes of its own index, so the output file lists which samples
         * were kept.
         */
        @Implementation protected fun readSampleData(buffer: ByteBuffer, offset: Int): Int =
            if (sample < 10) 4.also { buffer.putInt(offset, sample) } else -1
        /**
         * Moves on to the next sample and returns false once it is past sample 9.
         */
        @Implementation protected fun advance(): Boolean = ++sample < 10
        @Implementation protected fun release() {}
    }

    @Test
    @Config(shadows = [TenSecondVideo::class])
    fun theTrimmerKeepsTheChosenRangeUpToMaxCutDuration() {
        Host.start()
        val source = File(Host.app.cacheDir, "ten.mp4").apply { writeBytes(ByteArray(16)) }
        // The retriever reports 10000 ms, matching the extractor's ten samples.
        ShadowMediaMetadataRetriever.addMetadata(source.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000")
        // A 5000 ms limit, below the 10 s clip, makes the trimmer cap the range.
        TrimVideoActivity.MAX_CUT_DURATION = 5000
        val trim = Host.open(TrimVideoActivity::class.java.name, mapOf("path" to source.path))
        val slider = trim.findViewById<RangeSlider>(R.id.range)
        // The slider starts at 0 to 5, which is the first 5000 ms shown in seconds.
        assertEquals(listOf(0f, 5f), slider.values)
        // Asking for 1 to 9 s is more than the 5 s limit, so the kept time becomes 5000.
        slider.values = listOf(1f, 9f)
        trim.findViewById<View>(R.id.btn_trim).performClick()
        // Trimming ends when the screen finishes, so the test waits on isFinishing.
        Host.until { trim.isFinishing }
        val info = shadowOf(trim).resultIntent.getSerializableExtra("videoEditInfo") as VideoEditInfo
        assertEquals(5000L, info.time)
        val kept = ByteBuffer.wrap(File(info.path).readBytes())
        // the key frame before the start leads, so every kept frame can be decoded
        assertEquals(listOf(0, 1, 2, 3, 4, 5, 6), List(kept.remaining() / 4) { kept.int })
    }

    @Test
    fun theStoreOpensTheDownloadAddress() {
        Host.start(null)
        // The route hands the download address to a VIEW intent and then closes itself.
        val store = Host.route("Store", mapOf("appDownloadUrl" to "https://store.example/zmt"))
        val view = shadowOf(Host.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://store.example/zmt", view.dataString)
        assertTrue(store.isFinishing)
    }
}
