/*
 * Prepares and frees the resources for one camera recording. The constructor stores the frame
 * size, bitrate and muxer, reads the chosen camera's sensor orientation, and sizes three byte
 * buffers to hold one 4:2:0 frame each. release then drops the buffers and the byte stream and,
 * when a MediaCodec has been set, stops and releases it.
 */
package media.capture;

import android.hardware.Camera;
import android.media.MediaCodec;

import com.tencent.cloud.huiyansdkface.record.WeWrapMp4Jni;

import app.util.Logger;

import java.io.ByteArrayOutputStream;

public class Mp4FrameRecorder
{
    public int width;
    public int height;
    public int orientation;
    public byte[] bufferA;
    public byte[] bufferB;
    public byte[] bufferC;
    public byte[] header = new byte[0];
    public MediaCodec codec;
    public WeWrapMp4Jni muxer;
    public int bitrate;
    public EncoderCallback encoderCallback;
    public ByteArrayOutputStream output;
    public int frameIndex;
    public int sampleCount;
    public int pendingFrames;
    public boolean finished;
    public static int instanceCount;

    public Mp4FrameRecorder(WeWrapMp4Jni muxer, int cameraId, int width, int height, int bitrate) {
        this.width = width;
        this.height = height;
        this.muxer = muxer;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        this.orientation = info.orientation;
        // One 4:2:0 frame is a full luma plane plus two quarter-size chroma planes, so 640x480
        // gives 307200 + 153600 = 460800 bytes.
        int n = this.width * this.height * 3 / 2;
        this.bufferA = new byte[n];
        this.bufferB = new byte[n];
        this.bufferC = new byte[n];
        this.bitrate = bitrate;
        this.output = new ByteArrayOutputStream();
    }

    public void release() {
        Logger.log("WeMediaCodec", "destroy");
        this.bufferA = null;
        this.bufferB = null;
        this.bufferC = null;

        try {
            this.output.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        this.output = null;
        // The codec is stopped before it is released and then cleared, so a later call skips this
        // block.
        if (this.codec != null) {
            this.codec.stop();
            this.codec.release();
            this.codec = null;
        }
    }
}
