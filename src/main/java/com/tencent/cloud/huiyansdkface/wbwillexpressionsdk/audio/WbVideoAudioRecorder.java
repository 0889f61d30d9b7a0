/*
 * Holds the recording state that the encoder tasks share: encode parameters, output path, flags,
 * the audio recorder, volume detector and VideoEncoder. Two listeners built at field
 * initialisation link data sources to the encoder: the audio listener passes non-empty chunks to
 * the encoder stamped with System.nanoTime(), and the video listener polls the encoder's frame
 * queue. Both read videoEncoder when called, so it must be set before they fire. cancelRecord
 * stops audio first, then hands video shutdown to the shared executor.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.ThreadPoolExecutor;

import async.AsyncExecutors;
import app.util.Logger;
import encoder.AudioRecordState;
import common.FaceDetector;
import encoder.VideoConfig;
import encoder.VideoEncoder;

public final class WbVideoAudioRecorder {
    // 编码参数
    public VideoConfig encodeParams;
    public boolean isRecording;
    // 是否正在编码视频
    public boolean isRecordingVideo;
    // 音视频混合输出文件路径
    public String outputPath;
    // 音频录制
    public AudioRecordState audioRecorder;
    // 音量检测
    public VolumeDetector volumeDetector;
    // 图像编码
    public VideoEncoder videoEncoder;
    /**
     * Volatile so that the false written by cancelRecord is seen by other threads without locking.
     */
    public volatile boolean isEncoding;
    public FaceDetector videoSource;

    public WbVideoAudioRecorder() {
        // Only the config is created; every other field stays null or false until assigned.
        encodeParams = new VideoConfig();
    }

    // 音频回调
    public VolumeDetector.DetectListener audioListener = audioCallback();

    // 视频帧回调
    public VideoEncoder.VolumeListener videoListener = videoCallback();

    private VideoEncoder.VolumeListener videoCallback() {
        return new VideoEncoder.VolumeListener() {
            @Override
            public byte[] nextFrameData() {
                // poll() removes the frame, so this listener and FrameEncodeTask take frames from
                // the same queue.
                VideoEncoder.VideoFrame frame = videoEncoder.videoFrameQueue.poll();
                byte[] bytesFromQueue = frame == null ? null : frame.data;
                if (bytesFromQueue == null) {
                    return null;
                } else {
                    return bytesFromQueue;
                }
            }

            @Override
            public VideoEncoder.VideoFrame nextFrame() {
                return videoEncoder.videoFrameQueue.poll();
            }
        };
    }

    private VolumeDetector.DetectListener audioCallback() {
        return new VolumeDetector.DetectListener() {
            @Override
            public void onAudioData(byte[] data, int num) {
                // Counts of zero or less are ignored; only the first num bytes, from offset 0, are
                // passed on.
                if (num > 0) {
                    videoEncoder.addAudioData(data,
                            0,
                            num,
                            System.nanoTime());
                }
            }
        };
    }

    /**
     * 取消录制：释放音频缓存、重置音量检测并停止视频编码。
     */
    public final void cancelRecord() {
        Logger.debug("WbVideoAudioRecorder", "cancelRecord");
        // Both flags are cleared before any teardown.
        isRecording = false;
        isEncoding = false;
        if (audioRecorder != null) {
            ByteArrayOutputStream outputStream = audioRecorder.outputStream;
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The reference is cleared even if close() threw.
                audioRecorder.outputStream = null;
            }
            audioRecorder = null;
        }
        if (volumeDetector != null) {
            // Counters are reset along with the stop flags, so a later use starts from zero.
            volumeDetector.cancelled = true;
            volumeDetector.sampleCount = 0;
            volumeDetector.stopped = true;
            volumeDetector.frameCount = 0;
        }
        if (videoEncoder != null) {
            Logger.debug("WillVideoEncoder", "stopAudioRecord");
            // Audio input is detached before video encoding is stopped.
            videoEncoder.audioRecord = null;
            videoEncoder.audioStopped = true;
            if (isRecordingVideo) {
                // Cleared before submitting, so a second cancel only logs and never queues another
                // stop.
                isRecordingVideo = false;
                AsyncExecutors.executor.submit(new Runnable() {
                    @Override
                    public final void run() {
                        Logger.info("WbVideoAudioRecorder", "cancelRecord singleVideoEncodeThreadExecutor run");
                        // Runs on the executor thread, so cancelRecord returns before encoding has
                        // stopped.
                        videoEncoder.stopEncoding(false);
                    }
                });
            } else {
                Logger.info("WbVideoAudioRecorder", "isRecordingVideo false,no more stop video encode");
            }
        } else {
            Logger.info("WbVideoAudioRecorder", "cancelRecord video Encoder =null");
        }
        // Requires AsyncExecutors.executor to be a ThreadPoolExecutor, or this cast throws
        // ClassCastException.
        ThreadPoolExecutor executor = (ThreadPoolExecutor) AsyncExecutors.executor;
        int activeCount = executor.getActiveCount();
        long taskCount = executor.getTaskCount();
        long cpuTimeUsageCount = executor.getCompletedTaskCount();
        // Pending tasks are total minus completed minus active, e.g. 10 - 6 - 1 = 3; the pool's
        // counts are approximate.
        Logger.info("x7.b",
                "taskCount=" + taskCount + ",competed=" + cpuTimeUsageCount + ",active=" + activeCount + ",tasksTodo=" + (taskCount - cpuTimeUsageCount - activeCount));
    }

    /**
     * 递归删除指定目录下的所有文件和子目录
     *
     * @param directory 要删除文件的目录
     */
    public final void deleteRecursively(File directory) {
        // Returns null when the path is not a readable directory, in which case nothing is
        // deleted.
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                // A subdirectory is emptied first, so the delete below can remove it; the top
                // directory itself is kept.
                if (file.isDirectory()) {
                    deleteRecursively(file);
                } else if (!file.exists()) {
                    continue;
                }
                try {
                    // The boolean result is ignored, so files that cannot be deleted are silently
                    // left in place.
                    file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
