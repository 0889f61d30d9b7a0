/*
 * Each run encodes at most one queued camera frame and drains at most one encoder output buffer,
 * so keeping the codec fed and drained relies on the task being run again and again. It checks the
 * recorder and encoder flags, polls a frame, waits on a latch when the frame is empty, rotates the
 * 4:2:0 frame by the angle from Param, converts it into the colour format chosen at init and
 * queues it to the MediaCodec. On output it registers the track when the format changes, or writes
 * the sample to the muxer starting from the first key frame. Any exception is logged and
 * swallowed, so a bad frame never ends the run with an error.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.audio;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.text.TextUtils;

import com.tencent.cloud.huiyansdkface.facelight.net.model.Param;
import app.util.Logger;
import encoder.VideoEncoder;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;

/**
 * 从队列取出一帧，按旋转角度处理后送入视频编码器，并将编码结果写入混合器。
 */
public final class FrameEncodeTask implements Runnable {
    public final WbVideoAudioRecorder recorder;

    public FrameEncodeTask(WbVideoAudioRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public final void run() {
        // Nothing is done once recording is off, e.g. after cancelRecord clears this flag.
        if (recorder.isRecordingVideo) {
            VideoEncoder encoder = recorder.videoEncoder;
            if (encoder == null) {
                return;
            }
            if (encoder.videoEnabled && encoder.encoderStarted
                    && (!encoder.stopRequested || encoder.videoFrameQueue.size() != 0)) {
                VideoEncoder.VideoFrame frame = encoder.videoFrameQueue.poll();
                if (frame == null) {
                    return;
                }
                byte[] data = frame.data;
                if (data.length == 0) {
                    // 空帧：等待下一帧到达
                    CountDownLatch latch;
                    // A fresh latch is published under frameLock so that whichever thread counts
                    // down frameLatch wakes this one; await() has no timeout and blocks until
                    // then.
                    synchronized (encoder.frameLock) {
                        latch = encoder.frameLatch = new CountDownLatch(1);
                    }
                    try {
                        latch.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // Restores the interrupt flag so the executor thread can still see the
                        // interrupt after this early return.
                        Thread.currentThread().interrupt();
                        return;
                    }
                    // The frame that released the latch may already be gone, in which case this
                    // run ends without encoding.
                    frame = encoder.videoFrameQueue.poll();
                    if (frame == null) {
                        return;
                    }
                    data = frame.data;
                }
                if (data != null) {
                    try {
                        int width = VideoEncoder.srcWidth;
                        int height = VideoEncoder.srcHeight;
                        // A non-numeric value throws NumberFormatException, which the catch below
                        // logs.
                        int rotation = Integer.parseInt(Param.getRolateInfo());
                        byte[] rotated;
                        if (rotation == 90) {
                            // 旋转 90 度：先处理亮度平面，再处理交错的色度平面
                            int frameSize = width * height;
                            rotated = new byte[frameSize * 3 / 2];
                            int halfHeight = height >> 1;
                            int col = width - 1;
                            int index = 0;
                            // The luma is read column by column from the right, each column top to
                            // bottom, e.g. width 4 and height 2 start with (3,0), (3,1), (2,0);
                            // the output is height wide and width tall.
                            for (int x = col; x >= 0; x--) {
                                int y = 0;
                                while (y < height) {
                                    rotated[index] = data[width * y + x];
                                    y++;
                                    index++;
                                }
                            }
                            // col is still width - 1, so chroma pairs (col-1, col) are taken from
                            // right to left with their byte order kept, e.g. width 4 gives pairs
                            // at 2,3 then 0,1; the width must be even.
                            for (; col > 0; col -= 2) {
                                for (int y = 0; y < halfHeight; y++) {
                                    int next = index + 1;
                                    int offset = width * y + frameSize + col;
                                    rotated[index] = data[offset - 1];
                                    // The index moves two bytes per pair: the first byte goes to
                                    // index and the second to next.
                                    index = next + 1;
                                    rotated[next] = data[offset];
                                }
                            }
                        } else if (rotation == 270) {
                            // 旋转 270 度：亮度平面正序写入，色度平面倒序写入
                            int frameSize = width * height;
                            int totalSize = frameSize * 3 / 2;
                            rotated = new byte[totalSize];
                            int index = 0;
                            // Columns are read left to right and each one bottom to top, so the
                            // first output row is the left column seen from below.
                            for (int x = 0; x < width; x++) {
                                for (int y = height - 1; y >= 0; y--) {
                                    rotated[index] = data[y * width + x];
                                    index++;
                                }
                            }
                            // Chroma fills from the last byte backwards, and each pair is written
                            // second byte first so that it still ends up in ascending (x-1, x)
                            // order.
                            int chromaIndex = totalSize - 1;
                            for (int x = width - 1; x > 0; x -= 2) {
                                for (int y = 0; y < height / 2; y++) {
                                    int offset = y * width + frameSize;
                                    rotated[chromaIndex] = data[offset + x];
                                    chromaIndex--;
                                    rotated[chromaIndex] = data[x - 1 + offset];
                                    chromaIndex--;
                                }
                            }
                        } else {
                            Logger.error("WillVideoEncoder", "other ori:".concat(String.valueOf(rotation)));
                            // Other angles, including 0, pass the frame through unrotated.
                            rotated = data;
                        }
                        // Height and width are passed swapped to match the rotated frame; the
                        // result goes into frameBuffer, using convertBuffer and swapBuffer as
                        // scratch.
                        encoder.yuvConverter.convert(rotated, encoder.frameBuffer, height, width, encoder.colorFormat,
                                encoder.colorMode, encoder.convertBuffer, encoder.swapBuffer);
                        byte[] frameBuffer = encoder.frameBuffer;
                        // Waits up to 10000 microseconds (10 ms); a negative index means the frame
                        // is dropped, but the output side is still drained below.
                        int inputIndex = encoder.mediaCodec.dequeueInputBuffer(10000L);
                        // frameCount grows only when a frame is actually queued, so if the first
                        // input dequeue fails, the next frame becomes the time base.
                        if (encoder.frameCount == 0) {
                            encoder.firstFrameTimestamp = frame.timestamp;
                        }
                        // Times are relative to the first queued frame, e.g. a timestamp
                        // 40,000,000 past the first gives 40,000.
                        long presentationTimeUs = (frame.timestamp - encoder.firstFrameTimestamp) / 1000L;
                        if (inputIndex >= 0) {
                            ByteBuffer inputBuffer = encoder.mediaCodec.getInputBuffer(inputIndex);
                            ((Buffer) inputBuffer).clear();
                            inputBuffer.put(frameBuffer);
                            // The whole converted buffer is queued with no flags.
                            encoder.mediaCodec.queueInputBuffer(inputIndex, 0, frameBuffer.length, presentationTimeUs, 0);
                            encoder.frameCount++;
                        }
                        // Only one output buffer is taken per run, so any others stay in the codec
                        // until later runs.
                        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                        int outputIndex = encoder.mediaCodec.dequeueOutputBuffer(info, 10000L);
                        if (outputIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                            Logger.warn("WillVideoEncoder",
                                    "video No output from encoder available,\u83b7\u5f97\u7f16\u7801\u5668\u8f93\u51fa\u7f13\u5b58\u533a\u8d85\u65f6");
                            return;
                        }
                        // Happens before the first encoded data; addTrack hands the codec's output
                        // format to the muxer side of the encoder.
                        if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                            MediaFormat outputFormat = encoder.mediaCodec.getOutputFormat();
                            encoder.addTrack(VideoEncoder.TrackType.VideoType, outputFormat);
                            Logger.debug("WillVideoEncoder",
                                    "\u7f16\u7801\u5668\u8f93\u51fa\u7f13\u5b58\u533a\u683c\u5f0f\u6539\u53d8\uff0c\u6dfb\u52a0\u89c6\u9891\u8f68\u9053\u5230\u6df7\u5408\u5668");
                            return;
                        }
                        // Any other negative status is logged and skipped.
                        if (outputIndex < 0) {
                            Logger.warn("WillVideoEncoder",
                                    "unexpected result from encoder.dequeueOutputBuffer: "
                                            .concat(String.valueOf(outputIndex)));
                            return;
                        }
                        if (outputIndex >= 0) {
                            try {
                            ByteBuffer outputBuffer = encoder.mediaCodec.getOutputBuffer(outputIndex);
                            if (outputBuffer == null) {
                                Logger.warn("WillVideoEncoder", "encoderOutputBuffer " + outputIndex + " was null");
                            } else {
                                ((Buffer) outputBuffer).position(info.offset);
                                ((Buffer) outputBuffer).limit(info.offset + info.size);
                                // H.264 NAL 单元类型（起始码之后的第一个字节）
                                int nalType = outputBuffer.get(4) & 0x1f;
                                // The NAL type above is read at absolute index 4, so it assumes a
                                // 4-byte start code at the start of the buffer; models whose name
                                // contains the checked string get every buffer written, skipping
                                // the key-frame gate, and a null or empty model counts as "".
                                String deviceModel = Param.getDeviceModel();
                                if ((TextUtils.isEmpty(deviceModel) ? "" : deviceModel).contains("Pixel")) {
                                    synchronized (encoder.mediaMuxer) {
                                        encoder.mediaMuxer.writeSampleData(encoder.videoTrackIndex, outputBuffer, info);
                                    }
                                } else if (nalType != 7 && nalType != 8) {
                                    // 5 为关键帧；写入关键帧之后才写入其余帧
                                    if (nalType == 5) {
                                        synchronized (encoder.mediaMuxer) {
                                            encoder.mediaMuxer.writeSampleData(encoder.videoTrackIndex, outputBuffer, info);
                                        }
                                        // Until the first key frame is written, the non-key frames
                                        // that follow are dropped, so the track starts at a key
                                        // frame.
                                        encoder.keyFrameWritten = true;
                                    } else if (encoder.keyFrameWritten) {
                                        synchronized (encoder.mediaMuxer) {
                                            encoder.mediaMuxer.writeSampleData(encoder.videoTrackIndex, outputBuffer, info);
                                        }
                                    }
                                } else {
                                    Logger.debug("WillVideoEncoder",
                                            "------PPS\u3001SPS\u5e27(\u975e\u56fe\u50cf\u6570\u636e)\uff0c\u5ffd\u7565-------");
                                }
                            }
                            } finally {
                                // Runs even if writing throws, so the buffer always goes back to
                                // the codec; without it the codec would run out of output buffers;
                                // false means it is not rendered.
                                encoder.mediaCodec.releaseOutputBuffer(outputIndex, false);
                            }
                        }
                        // Only one output buffer is handled per run; any further encoded data
                        // waits for the next run.
                        return;
                    } catch (Exception e) {
                        // The stack trace is turned into a string so Logger can record it; the
                        // method then returns normally.
                        StringWriter stringWriter = new StringWriter();
                        PrintWriter printWriter = new PrintWriter(stringWriter);
                        e.printStackTrace(printWriter);
                        String stackTrace = stringWriter.toString();
                        try {
                            stringWriter.close();
                            printWriter.close();
                        } catch (Exception closeException) {
                            closeException.printStackTrace();
                        }
                        Logger.warn("WillVideoEncoder", stackTrace);
                        e.printStackTrace();
                        return;
                    }
                }
            }
        }
    }
}
