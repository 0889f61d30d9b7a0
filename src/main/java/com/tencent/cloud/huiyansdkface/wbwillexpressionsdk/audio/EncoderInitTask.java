/*
 * Starts audio encoding on the recorder's VideoEncoder and only if that succeeds prepares the
 * video side: it removes any old output file, creates an MPEG-4 muxer at that path when none
 * exists and, if video is enabled, allocates YUV buffers, picks the first AVC encoder, chooses a
 * colour format, then configures and starts the codec. Every video step that fails breaks out of
 * the labelled block, so encoderStarted is set only when all of them succeed. The static frame
 * size and encoder fields set here are what FrameEncodeTask reads for each frame. The returned
 * value is the audio start result, whatever happens to video.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import app.util.Logger;
import encoder.VideoConfig;
import encoder.VideoEncoder;
import app.callback.LogUtils;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * 启动音频编码，成功后创建混合器并初始化 H.264 视频编码器。
 */
public final class EncoderInitTask implements Callable {
    public final WbVideoAudioRecorder recorder;

    public EncoderInitTask(WbVideoAudioRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public final Object call() throws Exception {
        VideoEncoder audioEncoder = recorder.videoEncoder;
        // The returned flag gates all further setup and is also what call() returns.
        final boolean result = audioEncoder.startAudioEncoding(true, 16000, 16000, recorder.encodeParams.frameRate);
        if (result) {
            VideoEncoder encoder = recorder.videoEncoder;
            VideoConfig config = recorder.encodeParams;
            File file = new File(recorder.outputPath);
            int width = config.width;
            int height = config.height;
            int colorMode = config.colorMode;
            int bitRate = config.bitRate;
            try {
                // Removes a previous recording at the same path before the muxer opens it; the
                // delete result is ignored.
                file.delete();
                String canonicalPath = file.getCanonicalPath();
                // An existing muxer is reused rather than replaced.
                if (encoder.mediaMuxer == null) {
                    encoder.mediaMuxer = new MediaMuxer(canonicalPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Returns the audio result, which is true here, without any video setup.
                return result;
            }
            LogUtils.appendAndLog(new StringBuilder("startEncoding:").append(width).append(",").append(height).append(",bitrate="), bitRate,
                    "WillVideoEncoder");
            // With video disabled, no buffers, codec or encoderStarted flag are touched.
            if (encoder.videoEnabled) {
                VideoEncoder.srcWidth = width;
                VideoEncoder.srcHeight = height;
                encoder.colorMode = colorMode;
                // Holds one 4:2:0 frame, a full luma plane plus half as many chroma bytes, e.g.
                // 640x480 gives 307200 * 3 / 2 = 460800 bytes.
                int bufferSize = width * height * 3 / 2;
                encoder.convertBuffer = new byte[bufferSize];
                encoder.swapBuffer = new byte[bufferSize];
                encoder.frameBuffer = new byte[bufferSize];
                encoder.outputFile = file;
                // Each break encoding below jumps past encoderStarted = true, leaving the encoder
                // marked as not started.
                encoding:
                {
                    try {
                        String canonicalPath = file.getCanonicalPath();
                        Logger.info("WillVideoEncoder", "new MediaMuxer");
                        // Normally finds the muxer already created above, so this only opens one
                        // if that earlier step was skipped.
                        if (encoder.mediaMuxer == null) {
                            encoder.mediaMuxer = new MediaMuxer(canonicalPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.error("WillVideoEncoder", "Unable to get path for " + file + "," + e.toString());
                        break encoding;
                    }
                    Logger.info("WillVideoEncoder", "selectCodec");
                    // 查找支持 video/avc 的编码器
                    MediaCodecInfo codecInfo = null;
                    int codecCount = MediaCodecList.getCodecCount();
                    // The label lets a match in the inner loop end both loops, so the first
                    // encoder in MediaCodecList order that lists video/avc wins.
                    search:
                    for (int i = 0; i < codecCount; i++) {
                        MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
                        if (info.isEncoder()) {
                            String[] supportedTypes = info.getSupportedTypes();
                            for (int j = 0; j < supportedTypes.length; j++) {
                                if (supportedTypes[j].equalsIgnoreCase("video/avc")) {
                                    codecInfo = info;
                                    break search;
                                }
                            }
                        }
                    }
                    if (codecInfo == null) {
                        Logger.warn("WillVideoEncoder", "Unable to find an appropriate codec for video/avc");
                        break encoding;
                    }
                    Logger.debug("WillVideoEncoder", "found codec: " + codecInfo.getName());
                    encoder.colorFormat = 21;
                    try {
                        MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType("video/avc");
                        int selectedFormat = 21;
                        // Keeps the first capability that is in the accepted set. If none matches,
                        // or reading capabilities throws, colorFormat falls back to 21.
                        for (int i = 0; i < capabilities.colorFormats.length; i++) {
                            int colorFormat = capabilities.colorFormats[i];
                            Logger.info("WillVideoEncoder", "found colorformat: ".concat(String.valueOf(colorFormat)));
                            boolean recognized;
                            // Only these five values are accepted; the codec's own listing order
                            // decides which one is taken.
                            switch (colorFormat) {
                                case 19:
                                case 20:
                                case 21:
                                case 39:
                                case 2130706688:
                                    recognized = true;
                                    break;
                                default:
                                    recognized = false;
                                    break;
                            }
                            if (recognized) {
                                selectedFormat = colorFormat;
                                break;
                            }
                        }
                        encoder.colorFormat = selectedFormat;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.warn("WillVideoEncoder", "Unable to find color format use default");
                        encoder.colorFormat = 21;
                    }
                    try {
                        // Creating by name gives exactly the codec whose capabilities were read,
                        // not whichever one the platform picks for the type.
                        encoder.mediaCodec = MediaCodec.createByCodecName(codecInfo.getName());
                        Logger.info("WillVideoEncoder", "Create videoEncoder createByCodecName");
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.error("WillVideoEncoder", "Unable to create MediaCodec " + e.toString());
                        break encoding;
                    }
                    try {
                        // Width and height are swapped because FrameEncodeTask rotates frames by
                        // 90 or 270 degrees, e.g. a 640x480 source is encoded as 480 wide and 640
                        // high.
                        MediaFormat format = MediaFormat.createVideoFormat("video/avc", VideoEncoder.srcHeight,
                                VideoEncoder.srcWidth);
                        format.setInteger("bitrate", bitRate);
                        // The frame rate is fixed at 25 here; the configured frameRate went only
                        // to the audio call, and an i-frame interval of 1 asks for a key frame
                        // about every second.
                        format.setInteger("frame-rate", 25);
                        format.setInteger("color-format", encoder.colorFormat);
                        format.setInteger("i-frame-interval", 1);
                        // Byte-buffer input with no surface and no crypto; start() is only valid
                        // after a successful configure().
                        encoder.mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                        encoder.mediaCodec.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.warn("WillVideoEncoder", "encoder configure failed:" + e.toString());
                        break encoding;
                    }
                    Logger.debug("WillVideoEncoder",
                            "Initialization complete. Starting encoder..." + Thread.currentThread().getName());
                    // Set last, because FrameEncodeTask takes no frames from the queue until this
                    // is true.
                    encoder.encoderStarted = true;
                }
            }
            try {
                Thread.sleep(0L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Still the audio result even when video setup failed.
        return result;
    }
}
