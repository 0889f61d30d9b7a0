/*
 * Encodes recorded audio into an MP4 through MediaCodec and MediaMuxer, alongside a video track.
 * startAudioEncoding configures an AAC codec and an AudioRecord, then starts AudioRecordTask to
 * queue raw PCM frames and a second thread that feeds those frames to the codec and writes the
 * encoded output to the muxer. addTrack collects track formats and starts the muxer once the
 * expected count is reached; while audio is on, it blocks the audio thread until the other track
 * arrives. stopEncoding clears recording so the encode thread queues end of stream, waits for that
 * thread, and then releases the codecs and muxer. The muxer and a non-zero videoStartTime must be
 * in place before audio frames are encoded.
 */
package encoder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import callback.EncoderCallback;

import evretro.EncodeFinishTask;
import evretro.WillEncoderCallback;

import app.thread.ThreadUtils;

import app.callback.LogUtils;

import com.tencent.cloud.huiyansdkface.record.WeWrapMp4Jni;

import app.util.Logger;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;

/**
 * 视频编码器，有两种使用方式。（1）编码视频帧，不编码音频。（2）编码视频帧和音频数据
 *
 */

public final class VideoEncoder {
    /**
     * Zero means video has not started, and the audio thread drops frames until it is set. It must
     * be in the same nanosecond units as AudioFrame.timestamp, because their difference divided by
     * 1000 becomes the audio presentation time.
     */
    public long videoStartTime; // 视频帧的起始时间戳
    /**
     * Indexes returned by muxer.addTrack; audioTrackIndex selects the track in writeSampleData.
     */
    public int videoTrackIndex, audioTrackIndex; // 视频和音频对应的轨道索引
    /**
     * Set under muxerLock in addTrack. Once it is true, addTrack ignores further formats;
     * stopEncoding resets it.
     */
    public boolean muxerStarted = false; // 混合器是否启动的标志
    /**
     * Set by both constructors. When false, startAudioEncoding returns false and stopEncoding
     * returns early.
     */
    public boolean initialized;
    public MediaMuxer muxer; // 对视频和音频进行混合的混合器
    public MediaCodec videoCodec, audioCodec; // 视频编码器和音频编码器
    public EncoderCallback callback; // 编码器接口回调
    public Thread audioThread; // 音频编码线程

    public int videoFrameCount = 0;
    public int audioFrameCount = 0;

    public static int sequenceH = 0;
    public static int sequenceI = 0;

    // 视频和音频数据的队列
    public ConcurrentLinkedQueue<VideoFrame> videoFrameQueue = new ConcurrentLinkedQueue<>();
    /**
     * Filled by the AudioRecordTask thread and polled by the encode thread, hence the concurrent
     * queue.
     */
    public ConcurrentLinkedQueue<AudioFrame> audioFrameQueue = new ConcurrentLinkedQueue<>();
    /**
     * Counted down at most once per stopEncoding call, under encoderLock.
     */
    public CountDownLatch stopLatch; // 停止时计数归零的倒计时工具
    public boolean audioEnabled = false; // 是否录制音频数据
    /**
     * Set by the encode thread when it queues the end-of-stream buffer. It also ends the
     * AudioRecordTask loop.
     */
    public boolean audioEndOfStream = false; // 是否音频数据已经全部被编码
    public int audioSampleRate; // 音频数据的采样率
    public AudioRecord audioRecord = null; // 录音设备

    public final Object encoderLock = new Object(); // 访问停止倒计时工具时使用的锁
    /**
     * Also used for wait and notifyAll in addTrack. Sample writes lock on the muxer object itself,
     * not on this lock.
     */
    public final Object muxerLock = new Object(); // 当处理音视频数据混合时使用的锁

    public WeWrapMp4Jni mp4Writer = new WeWrapMp4Jni(); // MP4文件格式写入工具

    /**
     * addTrack compares this against 2 when audio is enabled and against 1 otherwise.
     */
    public int trackCount = 0;// 视频和音频的轨道总数
    public boolean stopRequested = false; // 是否停止编码的标志
    /**
     * Set true once the audio codec is configured. While true, frames are queued normally; after
     * stopEncoding clears it, the next timed frame carries end of stream.
     */
    public boolean recording = false;// 是否正在录制
    public byte[] firstBuffer; // 编码视频数据时的缓存数据
    public byte[] secondBuffer; // 编码视频数据时的缓存数据
    public byte[] thirdBuffer; // 编码视频数据时的缓存数据

    public int counter;
    public File outputFile; // 输出目标文件
    public boolean videoStarted = false; // 视频帧开始编码的标志
    public int defaultRate = 21;
    public VolumeListener volumeCallback; // 音频数据音量变化的回调

    /**
     * 实例化视频编码器
     */
    public VideoEncoder() {
        // Without a callback, stopEncoding(true) only logs that the callback is null.
        initialized = true;
    }

    /**
     * 实例化视频编码器
     * @param callback 编码器接口回调
     */
    public VideoEncoder(EncoderCallback callback) {
        this.callback = callback;
        this.initialized = true;
    }

    /**
     * 结束视频帧编码
     * @param releaseMuxer 是否回调编码结果
     */
    public final void stopEncoding(final boolean releaseMuxer) {
        Logger.info("WillVideoEncoder", "Stopping encoding");
        // Cleared first so that the encode thread marks a frame as end of stream before the join
        // below waits for it.
        this.recording = false;
        if (!initialized) {
            Logger.warn("WillVideoEncoder", "no need work,quit");
            return;
        }
        // Both the video codec and the muxer must exist; otherwise only recording has been cleared
        // and nothing else is released.
        if (this.videoCodec == null || this.muxer == null) {
            Log.i("WillVideoEncoder", "Failed to stop encoding since it never started");
            return;
        }
        Logger.info("WillVideoEncoder", "no more frames!");
        this.stopRequested = true;
        synchronized (this.encoderLock) {
            if (this.stopLatch != null && this.stopLatch.getCount() > 0) {
                this.stopLatch.countDown();
            }
        }
        Logger.debug("WillVideoEncoder", "release:" + releaseMuxer);
        // AudioRecordTask keeps queueing frames until audioEndOfStream is set, so the encode loop
        // receives a frame to mark as end of stream and then drains before this join returns.
        if (this.audioCodec != null && this.audioThread != null) {
            try {
                this.audioThread.join();
            } catch (InterruptedException e) {
                Logger.warn("WillVideoEncoder", e.toString());
            }
        }
        // Held while releasing so that addTrack cannot start the muxer partway through.
        synchronized (this.muxerLock) {
            if (this.videoCodec != null) {
                try {
                    this.videoCodec.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.warn("WillVideoEncoder", "videoEncoder stop failed:" + e.toString());
                }
                this.videoCodec.release();
                this.videoCodec = null;
                Logger.debug("WillVideoEncoder", "RELEASE Video CODEC");
            }
            if (this.audioCodec != null) {
                try {
                    // The thread has already been joined above, so this second join normally
                    // returns at once.
                    this.audioThread.join();
                    this.audioCodec.stop();
                } catch (Exception e) {
                    Logger.warn("WillVideoEncoder", e.toString());
                    e.printStackTrace();
                }
                this.audioCodec.release();
                this.audioCodec = null;
                Logger.debug("WillVideoEncoder", "RELEASE Audio CODEC");
            }

            if (this.muxer != null) {
                try {
                    // MediaMuxer.stop throws if the muxer never started, for example when a track
                    // format never arrived; release still runs in the finally block.
                    this.muxer.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.error("WillVideoEncoder", "media muxer stop failed:" + e.getLocalizedMessage());
                } finally {
                    this.muxer.release();
                }
                // Despite its name, the flag only decides whether the finished file is posted. A
                // non-null callback must be a WillEncoderCallback, or the cast throws.
                if (releaseMuxer) {
                    if (this.callback != null) {
                        Logger.debug("WillVideoEncoder", "encoder callback video");
                        WillEncoderCallback encoderCallback = (WillEncoderCallback) this.callback;
                        ThreadUtils.post(new EncodeFinishTask(encoderCallback, this.outputFile));
                    } else {
                        Logger.debug("WillVideoEncoder", "encoder callback null");
                    }

                }
                // Muxer and track state are reset so setup can run again; audioEnabled and
                // recording are left as they are.
                this.muxer = null;
                this.muxerStarted = false;
                this.trackCount = 0;
                this.videoStarted = false;
                this.videoStartTime = 0L;
                this.videoFrameCount = 0;
                this.audioFrameCount = 0;
                this.thirdBuffer = null;
                this.firstBuffer = null;
                this.secondBuffer = null;
                Logger.debug("WillVideoEncoder", "RELEASE MUXER");
            }
        }
    }

    /**
     * Registers one track and starts the muxer once every expected track is in: two when
     * audioEnabled, one otherwise. Example with audio on: the audio format arrives first,
     * trackCount becomes 1, and the audio thread waits; the video call makes it 2, starts the
     * muxer and wakes the waiter. Once started, further calls return without adding a track.
     */
    public final void addTrack(TrackType trackType, MediaFormat format) {
        synchronized (this.muxerLock) {
            if (this.muxerStarted) {
                return;
            }
            boolean muxerReady = false;
            if (trackType == TrackType.VideoType) {
                this.videoTrackIndex = this.muxer.addTrack(format);
                this.trackCount++;
            }
            if (trackType == TrackType.AudioType) {
                this.audioTrackIndex = this.muxer.addTrack(format);
                this.trackCount++;
            }
            if (this.audioEnabled && this.trackCount >= 2
                    || (!this.audioEnabled && this.trackCount > 0)) {
                muxerReady = true;
            }
            if (muxerReady) {
                Logger.debug("WillVideoEncoder", "Media muxer is starting..." + trackType);
                this.muxer.start();
                this.muxerStarted = true;
                this.muxerLock.notifyAll();
            } else if (this.audioEnabled) {
                try {
                    // wait releases muxerLock until notifyAll. An interrupt ends the wait quietly
                    // and returns with the muxer not started.
                    this.muxerLock.wait();
                } catch (InterruptedException e) {

                }
            }
        }
    }

    /**
     * Sets up the AAC encoder, a mono 16-bit recorder, a capture thread and an encode thread.
     * Returns false when the encoder is not initialized, the recorder fails to initialize or setup
     * throws. Exceptions during setup are logged.
     */
    public final boolean startAudioEncoding(boolean enableLog, int bitRate, int frequency, int audioSource) {
        if (!initialized) {
            return false;
        }
        LogUtils.appendAndLog(new StringBuilder("startAudioEncoding:bitRate=").append(bitRate).append(",sampleRate=")
                .append(frequency).append(",audioSrc="), audioSource, "WillVideoEncoder");
        // Set before setup so that addTrack expects two tracks; every failure path resets it to
        // false.
        audioEnabled = true;

        try {
            audioCodec = MediaCodec.createEncoderByType("audio/mp4a-latm");

            MediaFormat mediaformat = MediaFormat.createAudioFormat("audio/mp4a-latm",
                    frequency, 1);
            // Profile 2 is AAC LC in MediaCodecInfo.CodecProfileLevel, with one channel at the
            // given sample rate.
            mediaformat.setInteger(
                    MediaFormat.KEY_AAC_PROFILE, 2);
            mediaformat.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
            // Matches the upper bound on bufferSize below; AudioRecordTask reads 2048 bytes at a
            // time.
            mediaformat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 16384);
            audioSampleRate = frequency;

            audioCodec.configure(mediaformat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            // Set before the threads start, so the encode loop queues normal frames until
            // stopEncoding clears it.
            recording = true;

            int minAudioSize = AudioRecord.getMinBufferSize(
                    audioSampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            // Doubles the minimum buffer, caps it at 16384 and never goes below the minimum.
            // Examples: min 3584 gives 7168, min 10000 gives 16384, and min 20000 gives 20000. A
            // negative error code from getMinBufferSize makes the AudioRecord constructor throw,
            // which the catch below handles.
            int bufferSize = Math.min(16384, minAudioSize * 2);
            if (bufferSize < minAudioSize) {
                bufferSize = minAudioSize;
            }
            Logger.info("WillVideoEncoder", "Audio init：minAudioSize=" + minAudioSize
                    + "，bufferSize=" + bufferSize);
            audioRecord = new AudioRecord(audioSource, audioSampleRate,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            // Here true means the recorder initialized. It is set false when the state is not
            // STATE_INITIALIZED, and then both objects are released and audio is disabled.
            boolean isError = true;
            int state = audioRecord.getState();
            if (state != AudioRecord.STATE_INITIALIZED) {
                Logger.info("WillVideoEncoder", "Audio recorder init failed:" + state);
                isError = false;
            }
            if (!isError) {
                audioRecord.release();
                audioRecord = null;
                audioCodec.release();
                audioCodec = null;
                audioEnabled = false;
                return false;
            }
            // Capture starts before the encode thread, so frames queue while the codec starts. The
            // thread is not kept in a field; it ends when audioEndOfStream becomes true.
            Thread audioCaptureThread = new Thread(new AudioRecordTask(this));
            audioCaptureThread.start();

            audioThread = new Thread(new Runnable() {
                @Override
                public final void run() {
                    // enableLog gates only this start log; the encode loop below always runs.
                    if (enableLog) {
                        Logger.debug("WillVideoEncoder", "onAudioStart");
                    }
                        try {
                            // If the codec fails to start, this thread ends here without encoding
                            // anything.
                            audioCodec.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.error("WillVideoEncoder", "onAudioStart error:" + e.toString());
                            return;
                        }
                        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                        // Cleared here so that both this loop and the capture loop run until the
                        // end-of-stream frame is queued.
                        audioEndOfStream = false;
                        while (!audioEndOfStream) {
                            // An empty queue sleeps 1 ms and polls again.
                            AudioFrame frame = (AudioFrame) audioFrameQueue.poll();
                            if (frame == null) {
                                try {
                                    Thread.sleep(1L);
                                } catch (InterruptedException e) {
                                    Logger.error("WillVideoEncoder", e.getLocalizedMessage());
                                }
                            } else {
                                try {
                                    byte[] auidoBin = frame.data;
                                    // Waits up to 10 ms. With no input buffer the frame is
                                    // dropped, but one output buffer is still drained below.
                                    int inputBufferId = audioCodec.dequeueInputBuffer(10000L);
                                    if (inputBufferId >= 0) {
                                        TrackType inputTrackType = TrackType.AudioType;
                                        // The track type is fixed, so this always picks
                                        // audioCodec.
                                        MediaCodec codec = (inputTrackType == TrackType.VideoType ?
                                                videoCodec : audioCodec);
                                        ByteBuffer inputBuffer = codec.getInputBuffer(inputBufferId);
                                        inputBuffer.clear();
                                        inputBuffer.limit(auidoBin.length);
                                        inputBuffer.put(auidoBin);
                                        long videoStart = videoStartTime;
                                        // Before video starts, an empty buffer is queued only to
                                        // hand the input slot back to the codec. The frame is
                                        // dropped, and continue skips the output drain for this
                                        // pass.
                                        if (videoStart == 0L) {
                                            Logger.warn("WillVideoEncoder", "video not started!return");
                                            audioCodec.queueInputBuffer(inputBufferId, 0, 0, 0L, 0);
                                            continue;
                                        } else {
                                            // Example: frame at 1,500,000,000 ns with video start
                                            // at 1,000,000,000 ns gives 500,000,000 ns, which is
                                            // 500,000 µs.
                                            long absTime = (frame.timestamp - videoStart);
                                            if (absTime < 0L) {
                                                Logger.warn("WillVideoEncoder", "video not started!");
                                                audioCodec.queueInputBuffer(inputBufferId, 0, 0, 0L, 0);
                                                continue;
                                            } else {
                                                long presentationTimeUs = absTime / 1000L;
                                                // After stopEncoding clears recording, the next
                                                // timed frame is queued with end of stream and ends
                                                // this loop. That frame is still counted in
                                                // audioFrameCount.
                                                if (recording) {
                                                    audioCodec.queueInputBuffer(
                                                            inputBufferId, 0, auidoBin.length, presentationTimeUs, 0);
                                                } else {
                                                    Logger.debug("WillVideoEncoder", "End of audio stream");
                                                    audioEndOfStream = true;
                                                    audioCodec.queueInputBuffer(inputBufferId,
                                                            0, auidoBin.length, presentationTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                                                }
                                                audioFrameCount+=1;
                                            }
                                        }
                                    }
                                    // Drains at most one output buffer per frame, waiting up to 10
                                    // ms.
                                    int outputBufferId = audioCodec.dequeueOutputBuffer(bufferInfo, 10000L);
                                    String key = "WillVideoEncoder";
                                    if (outputBufferId == MediaCodec.INFO_TRY_AGAIN_LATER) {
                                        Logger.info(key, "获得编码器输出缓存区超时");
                                    } else {
                                        if (outputBufferId == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                                            Logger.debug(key, "audio INFO_OUTPUT_FORMAT_CHANGED,编码器输出缓存区格式改变，添加音频轨道到混合器");
                                            MediaFormat mediaformat = audioCodec.getOutputFormat();
                                            // addTrack may block here until the video track is
                                            // added.
                                            addTrack(TrackType.AudioType, mediaformat);
                                        } else if (outputBufferId >= 0) {
                                            // Flag 2 is BUFFER_FLAG_CODEC_CONFIG. Its size is
                                            // zeroed so that codec config data is not written as a
                                            // sample; the muxer gets it through the track format.
                                            if ((bufferInfo.flags & 2) != 0) {
                                                Logger.info(key, "编码数据被消费，audio BufferInfo的size属性置0");
                                                bufferInfo.size = 0;
                                            }
                                            if (bufferInfo.size > 0) {
                                                TrackType outputTrackType = TrackType.AudioType;
                                                MediaCodec codec = (outputTrackType == TrackType.VideoType ?
                                                        videoCodec : audioCodec);
                                                ByteBuffer outputBuffer = codec.getOutputBuffer(outputBufferId);
                                                if (outputBuffer != null) {
                                                    outputBuffer.position(bufferInfo.offset);
                                                    outputBuffer.limit(bufferInfo.offset + bufferInfo.size);
                                                    synchronized (muxer) {
                                                        muxer.writeSampleData(
                                                                audioTrackIndex, outputBuffer, bufferInfo);
                                                    }
                                                }
                                            }
                                            // Released whether or not it was written, so the codec
                                            // gets the buffer back.
                                            audioCodec.releaseOutputBuffer(outputBufferId, false);
                                        }
                                    }
                                } catch (Exception e) {
                                    // A failure on one frame is logged, and the loop moves on to
                                    // the next frame.
                                    e.printStackTrace();
                                    Logger.error("WillVideoEncoder", e.toString());
                                }
                            }
                        }
                        // Drains what the codec still holds after end-of-stream was queued, unless
                        // the loop above already took the end-of-stream buffer. Gives up after
                        // about one second without output.
                        int idleTries = 0;
                        while ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) == 0 && idleTries < 100) {
                            try {
                                int outputBufferId = audioCodec.dequeueOutputBuffer(bufferInfo, 10000L);
                                if (outputBufferId == MediaCodec.INFO_TRY_AGAIN_LATER) {
                                    idleTries++;
                                } else if (outputBufferId == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                                    // A format change can still arrive during the drain, so the
                                    // track is registered here as well.
                                    addTrack(TrackType.AudioType, audioCodec.getOutputFormat());
                                } else if (outputBufferId >= 0) {
                                    if ((bufferInfo.flags & 2) != 0) {
                                        bufferInfo.size = 0;
                                    }
                                    ByteBuffer outputBuffer = audioCodec.getOutputBuffer(outputBufferId);
                                    if (bufferInfo.size > 0 && outputBuffer != null) {
                                        outputBuffer.position(bufferInfo.offset);
                                        outputBuffer.limit(bufferInfo.offset + bufferInfo.size);
                                        synchronized (muxer) {
                                            muxer.writeSampleData(
                                                    audioTrackIndex, outputBuffer, bufferInfo);
                                        }
                                    }
                                    audioCodec.releaseOutputBuffer(outputBufferId, false);
                                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Logger.error("WillVideoEncoder", e.toString());
                                // Any exception ends the drain.
                                break;
                            }
                        }
                        Logger.debug("WillVideoEncoder", "Audio encoder stop");
                }
            });
            // Kept in audioThread so that stopEncoding can join it.
            audioThread.start();
        } catch (Exception e) {
            // Setup errors are logged here, and the method returns false.
            Logger.error("WillVideoEncoder", "startAudioEncoding failed:" + e.toString());
            Logger.error("WillVideoEncoder", Log.getStackTraceString(e.getCause()));
            e.printStackTrace();
            // The recorder or codec created before the failure is not released on this path.
            audioEnabled = false;
            return false;
        }
        return true;
    }

    /**
     * 判断视频编码格式的轨道种类
     */
    public enum TrackType {
        /**
         * Passed to addTrack to decide whether the muxer index goes to videoTrackIndex or
         * audioTrackIndex.
         */
        VideoType, AudioType;
    }

    /**
     * 音频音量回调
     */
    public static interface VolumeListener {

    }
    /**
     * 视频帧数据类型
     */
    public final class VideoFrame {
        public long timestamp = 0L;
        public byte[] data; // 视频帧的图像数据数组

        /**
         * Stores the given array itself, and the timestamp is kept as passed.
         */
        public VideoFrame(long time, byte[] imageData) {
            this.timestamp = time;
            data = imageData;
        }
    }

    /**
     * 音频帧数据类型
     */
    public final class AudioFrame {
        /**
         * Set by AudioRecordTask from System.nanoTime at the moment the chunk was read.
         */
        public long timestamp = 0L;
        public byte[] data;

        /**
         * Stores the caller's array itself; AudioRecordTask passes the same read buffer each time.
         */
        public AudioFrame(long time, byte[] audioData) {
            timestamp = time;
            data = audioData;
        }
    }
}
