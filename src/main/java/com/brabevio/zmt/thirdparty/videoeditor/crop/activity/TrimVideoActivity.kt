/*
 * Lets the user choose part of a video and trims it. onCreate reads the video's length once and
 * sets up a RangeSlider in whole seconds, capped by MAX_CUT_DURATION. The button turns the chosen
 * range into milliseconds for trim. trim writes a new file in the cache directory and returns it,
 * with its length, as the activity result.
 */
package com.brabevio.zmt.thirdparty.videoeditor.crop.activity

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.slider.RangeSlider
import com.brabevio.zmt.R
import com.brabevio.zmt.core.utils.ToastUtils
import com.brabevio.zmt.thirdparty.videoeditor.crop.model.VideoEditInfo
import com.brabevio.zmt.thirdparty.videoeditor.crop.utils.TimeUtils
import com.brabevio.zmt.thirdparty.videoeditor.crop.utils.VideoTrimmer
import java.io.File

/**
 * 视频裁剪：从"path"给出的视频中选取一段不长于MAX_CUT_DURATION（毫秒）的区间，裁剪后以
 * VideoEditInfo（extra "videoEditInfo"）返回。
 */
class TrimVideoActivity : AppCompatActivity() {
    companion object {
        /**
         * The longest part that may be kept, in milliseconds; the pickers set it from their
         * maxDuration in seconds.
         */
        var MAX_CUT_DURATION: Long = 240 * 1000L
    }

    private lateinit var path: String
    /**
     * Length of the source video in milliseconds, or 0 if it could not be read. onCreate sets it
     * before the button can call trim, and it bounds both the slider and the cut end.
     */
    private var duration = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trim_video)
        path = intent.getStringExtra("path") ?: ""
        val mmr = MediaMetadataRetriever()
        mmr.setDataSource(path)
        // METADATA_KEY_DURATION gives milliseconds as text. A missing or non-numeric value becomes
        // 0.
        duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        mmr.release()

        val slider = findViewById<RangeSlider>(R.id.range)
        val tvStart = findViewById<TextView>(R.id.tv_start)
        val tvEnd = findViewById<TextView>(R.id.tv_end)
        // The slider counts whole seconds; the range starts at the beginning, as long as allowed.
        val seconds = (duration / 1000).toFloat().coerceAtLeast(1f)
        slider.valueTo = seconds
        // For example, a 95,400 ms video gives 95 seconds, so the range is 0 to 95. A 600 s video
        // gives 0 to 240 with the default limit.
        slider.values = listOf(0f, minOf(seconds, (MAX_CUT_DURATION / 1000).toFloat()))
        val showTimes = {
            tvStart.text = TimeUtils.calHourMinSecond(slider.values[0].toLong())
            tvEnd.text = TimeUtils.calHourMinSecond(slider.values[1].toLong())
        }
        showTimes()
        slider.addOnChangeListener { _, _, _ -> showTimes() }

        findViewById<Button>(R.id.btn_trim).setOnClickListener {
            val start = slider.values[0].toLong() * 1000
            // A longer range is cut to MAX_CUT_DURATION from its start.
            val end = minOf(slider.values[1].toLong() * 1000, start + MAX_CUT_DURATION, duration)
            trim(start, end)
        }
    }

    private fun trim(start: Long, end: Long) {
        // The current time in the name gives each trim its own output file.
        val out = File(cacheDir, "trim_" + System.currentTimeMillis() + ".mp4").absolutePath
        VideoTrimmer.trimVideo(path, out, start, end, false, object : VideoTrimmer.TrimCallback {
            override fun onTrimCompleted(outputFilePath: String) {
                // runOnUiThread moves the result and finish onto the main thread, whatever thread
                // the trimmer reports on.
                runOnUiThread {
                    val info = VideoEditInfo()
                    info.path = outputFilePath
                    // This is the kept length in milliseconds, e.g. 270000 − 30000 = 240000.
                    info.time = end - start
                    setResult(RESULT_OK, Intent().putExtra("videoEditInfo", info))
                    finish()
                }
            }

            override fun onTrimFailed(errorMessage: String) {
                // On failure the message is shown and the activity stays open, so the user can try
                // again.
                runOnUiThread { ToastUtils.show(this@TrimVideoActivity, errorMessage) }
            }

            override fun onTrimProgress(percent: Int) {}
        })
    }
}
