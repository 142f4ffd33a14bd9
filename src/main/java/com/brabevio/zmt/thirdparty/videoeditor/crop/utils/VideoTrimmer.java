/*
 * Copies a time range of a media file's first video track and first audio track into a new MP4
 * without decoding, on a new background thread, and reports through TrimCallback. trimVideo finds
 * tracks with findTrack, adds them to a MediaMuxer, starts the muxer only once all tracks are
 * added, then interleaves samples by always taking whichever extractor has the earlier timestamp.
 * processSample copies each sample into one shared buffer and shifts its timestamp so the output
 * starts near zero. Callbacks run on the worker thread, and the muxer and extractors are released
 * in a finally block whatever the outcome.
 */
package com.brabevio.zmt.thirdparty.videoeditor.crop.utils;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import java.nio.ByteBuffer;

public class VideoTrimmer {

    private static final String TAG = "VideoTrimmer";
    /**
     * Every sample of both tracks is read into one buffer of this size, reused for each read.
     */
    private static final int BUFFER_SIZE = 1024 * 1024; // 1MB buffer

    /**
     * All three methods are called on the worker thread; a successful run calls
     * onTrimProgress(100) just before onTrimCompleted.
     */
    public interface TrimCallback {
        void onTrimCompleted(String outputFilePath);
        void onTrimFailed(String errorMessage);
        void onTrimProgress(int percent); // 进度回调
    }

    /**
     * 裁剪视频文件
     *
     * @param inputFilePath  输入文件路径
     * @param outputFilePath 输出文件路径
     * @param startTimeMs    裁剪开始时间 (毫秒)
     * @param endTimeMs      裁剪结束时间 (毫秒)
     * @param reduceBitrate  是否将视频比特率降为原来的 1/1.5
     * @param callback       裁剪结果回调
     */
    public static void trimVideo(String inputFilePath, String outputFilePath, long startTimeMs, long endTimeMs, boolean reduceBitrate, TrimCallback callback) {
        // The method returns at once; all results arrive later through the callback.
        new Thread(() -> {
            MediaExtractor videoExtractor = null;
            MediaExtractor audioExtractor = null;
            MediaMuxer muxer = null;

            try {
                muxer = new MediaMuxer(outputFilePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                videoExtractor = new MediaExtractor();

                // --- Video Setup ---
                videoExtractor.setDataSource(inputFilePath);
                int videoTrackIndex = findTrack(videoExtractor, "video/");

                // Returning here skips muxer.start(), so the finally block's stop() throws and is
                // handled there.
                if (videoTrackIndex == -1) {
                    callback.onTrimFailed("No video track found in the input file.");
                    return;
                }
                MediaFormat videoFormat = videoExtractor.getTrackFormat(videoTrackIndex);

                // 可选：降低比特率
                if (reduceBitrate && videoFormat.containsKey(MediaFormat.KEY_BIT_RATE)) {
                    // For example, a bit rate of 3,000,000 becomes 2,000,000; only the format
                    // given to the muxer is changed.
                    int bitRate = (int) (videoFormat.getInteger(MediaFormat.KEY_BIT_RATE) / 1.5);
                    videoFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
                }

                // Tracks must be added before muxer.start(); the returned index is what
                // writeSampleData needs later.
                int muxerVideoTrackIndex = muxer.addTrack(videoFormat);
                videoExtractor.selectTrack(videoTrackIndex);
                // A sync-frame seek can land before the start time. The output then begins at that
                // key frame, so timestamps count from it and every later frame can be decoded.
                videoExtractor.seekTo(startTimeMs * 1000, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                long keyFrameUs = videoExtractor.getSampleTime();
                // For a start of 5000 ms and a key frame at 4,200,000 µs, startTimeUs becomes
                // 4,200,000; if the seek yields -1 or a time at or after the start, the requested
                // start is used.
                long startTimeUs = keyFrameUs >= 0 && keyFrameUs < startTimeMs * 1000 ? keyFrameUs : startTimeMs * 1000;

                // --- Audio Setup ---
                audioExtractor = new MediaExtractor();
                // A second extractor gives audio its own read position, so both tracks can advance
                // independently.
                audioExtractor.setDataSource(inputFilePath);
                int audioTrackIndex = findTrack(audioExtractor, "audio/");
                int muxerAudioTrackIndex = -1;

                if (audioTrackIndex != -1) {
                    muxerAudioTrackIndex = muxer.addTrack(audioExtractor.getTrackFormat(audioTrackIndex));
                    audioExtractor.selectTrack(audioTrackIndex);
                    // Audio seeks to the same base as video so both tracks' timestamps share one
                    // origin.
                    audioExtractor.seekTo(startTimeUs, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                }

                // 所有轨道添加完毕后，才启动 Muxer
                muxer.start();

                // 合并并处理音视频帧
                ByteBuffer buffer = ByteBuffer.allocate(BUFFER_SIZE);
                MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

                boolean videoDone = false;
                boolean audioDone = (audioTrackIndex == -1); // 如果没有音频，直接标记为完成

                // Used only to skip progress reports when the range is empty or reversed.
                long totalDurationUs = (endTimeMs - startTimeMs) * 1000;
                long lastProgressUpdateTime = System.currentTimeMillis();

                while (!videoDone || !audioDone) {
                    // A finished track reports -1; getSampleTime also returns -1 once an extractor
                    // has no more samples. Audio is taken only when strictly earlier, so ties go
                    // to video.
                    long videoSampleTime = videoDone ? -1 : videoExtractor.getSampleTime();
                    long audioSampleTime = audioDone ? -1 : audioExtractor.getSampleTime();

                    // 判断下一帧是视频还是音频
                    if (videoDone || (!audioDone && audioSampleTime < videoSampleTime)) {
                        // 判断时间越界
                        if (audioSampleTime > endTimeMs * 1000) {
                            audioDone = true;
                            continue;
                        }
                        processSample(audioExtractor, muxer, muxerAudioTrackIndex, buffer, bufferInfo, startTimeUs);
                        // advance returns false at the end of the stream, which ends the audio
                        // track.
                        audioDone = !audioExtractor.advance();
                    } else {
                        // 判断时间越界
                        if (videoSampleTime > endTimeMs * 1000) {
                            videoDone = true;
                            continue;
                        }
                        processSample(videoExtractor, muxer, muxerVideoTrackIndex, buffer, bufferInfo, startTimeUs);
                        videoDone = !videoExtractor.advance();

                        // 按视频帧的时间更新进度
                        long currentTime = System.currentTimeMillis();
                        // Progress reports are throttled to at most one every 100 ms.
                        if (currentTime - lastProgressUpdateTime > 100) { // 每100ms更新一次
                            if (totalDurationUs > 0) {
                                // Uses the time of the sample just written: with start 1000 ms,
                                // end 11000 ms and a sample at 6,000,000 µs, this gives (6000 -
                                // 1000) * 100 / 10000 = 50. A key frame before the start gives a
                                // negative value, hence the clamp.
                                int currentProgress = (int) (((videoSampleTime / 1000 - startTimeMs) * 100) / (endTimeMs - startTimeMs));
                                callback.onTrimProgress(Math.min(100, Math.max(0, currentProgress)));
                            }
                            lastProgressUpdateTime = currentTime;
                        }
                    }
                }

                callback.onTrimProgress(100); // 确保最后进度是 100%
                callback.onTrimCompleted(outputFilePath);

            } catch (Exception e) {
                Log.e(TAG, "Trim video failed with exception.", e);
                // getMessage can be null, so the callback may receive null.
                callback.onTrimFailed(e.getMessage());
            } finally {
                // 释放资源
                if (muxer != null) {
                    try {
                        // stop() throws if start() was never reached, e.g. when there is no video
                        // track. The catch below handles that and still releases the muxer.
                        muxer.stop();
                        muxer.release();
                        Log.d(TAG, "Muxer stopped and released.");
                    } catch (IllegalStateException e) {
                        // 如果在 muxer.start() 之前出错，stop() 会抛出异常，在这里捕获
                        Log.e(TAG, "Failed to stop muxer, this indicates a deeper issue.", e);
                        // release still runs after a failed stop so the muxer's resources are
                        // freed.
                        muxer.release();
                    } catch (Exception e) {
                        Log.e(TAG, "Error while stopping or releasing muxer.", e);
                    }
                }
                // Both extractors are released even if the muxer never started.
                if (videoExtractor != null) videoExtractor.release();
                if (audioExtractor != null) audioExtractor.release();
            }
        }).start();
    }

    private static int findTrack(MediaExtractor extractor, String mimePrefix) {
        // Returns the first track whose MIME type starts with the prefix, so later matching tracks
        // are ignored.
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(mimePrefix)) {
                return i;
            }
        }
        return -1;
    }

    private static void processSample(MediaExtractor extractor, MediaMuxer muxer, int trackIndex, ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo, long startTimeUs) {
        // clear resets the position and limit so the next read starts at index 0.
        buffer.clear();
        // A negative size means no sample is available, and nothing is written.
        int sampleSize = extractor.readSampleData(buffer, 0);
        if (sampleSize >= 0) {
            bufferInfo.size = sampleSize;
            bufferInfo.offset = 0;
            // 计算相对时间戳
            bufferInfo.presentationTimeUs = extractor.getSampleTime() - startTimeUs;
            // Only a flag value exactly equal to the sync flag becomes the key-frame flag; any
            // other value is written as 0.
            bufferInfo.flags = extractor.getSampleFlags() == MediaExtractor.SAMPLE_FLAG_SYNC ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;

            // 确保时间戳不为负
            if (bufferInfo.presentationTimeUs >= 0) {
                muxer.writeSampleData(trackIndex, buffer, bufferInfo);
            }
        }
    }
}
