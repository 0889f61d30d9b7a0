/*
 * Rearranges a camera YuvImage frame into a buffer the instance keeps. The luma plane is copied
 * unchanged. The interleaved chroma after it is either swapped byte pair by byte pair, when
 * colorFormat is 21 (its initial value), or split into two separate quarter-size planes for any
 * other value. The constructor only records the started flag.
 */
package media.capture;

import android.graphics.YuvImage;
import android.media.MediaCodec;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;

public class YuvFrameConverter {
    public boolean started = false;
    public boolean ready = false;
    public boolean paused = false;
    public int state = 0;
    public byte[] yuvBuffer;
    public byte[] scratch = new byte[0];
    public ConcurrentLinkedQueue<YuvImage> pendingImages = new ConcurrentLinkedQueue<>();
    public final Object frameLock = new Object();
    public final Object encodeLock = new Object();
    public CountDownLatch doneLatch;
    public static int frameCount;
    public static int orientation;
    public MediaCodec codec;
    public int colorFormat = 21;
    public ByteArrayOutputStream output;

    public YuvFrameConverter(FrameListener listener, boolean started) {
        this.started = started;
    }

    public final byte[] convert(int width, int height, YuvImage cameraImage) {
        if (this.colorFormat == 21) {
            // The buffer is allocated once, sized by the first call, and then reused, so each call
            // overwrites and returns the same array.
            if (this.yuvBuffer == null) {
                this.yuvBuffer = new byte[width * height * 3 / 2];
            }

            byte[] yuv_camera_data = cameraImage.getYuvData();
            int offset = width * height;

            if (0 <= offset) {
                System.arraycopy(yuv_camera_data, 0, this.yuvBuffer, 0, offset);
            }

            // 半平面格式：交换每对相邻的色度字节
            for(int j = offset; j < offset * 3 / 2; ++j) {
                // Only odd j acts, swapping j with j-1: for a 4x2 frame, offset is 8, j=9 swaps
                // bytes 8 and 9, and j=11 swaps bytes 10 and 11.
                if ((j + 1) % 2 == 0) {
                    this.yuvBuffer[j] = yuv_camera_data[j - 1];
                    this.yuvBuffer[j - 1] = yuv_camera_data[j];
                }
            }

            return this.yuvBuffer;
        } else {
            if (this.yuvBuffer == null) {
                this.yuvBuffer = new byte[width * height * 3 / 2];
            }

            byte[] yuv_camera_data = cameraImage.getYuvData();
            int offset = width * height;

            if (0 <= offset) {
                System.arraycopy(yuv_camera_data, 0, this.yuvBuffer, 0, offset);
            }

            // 其他格式：把交错的色度字节拆分到两个独立平面
            int vIndex = offset + offset / 4;
            int uIndex = vIndex - offset / 4;

            // Each interleaved pair is split across two planes: the second byte fills from offset
            // and the first from offset*5/4. For a 4x2 frame with offset 8, j=8 writes
            // buf[10]=d[8] and buf[8]=d[9], and j=10 writes buf[11] and buf[9].
            for(int j = offset; j < offset * 3 / 2; j += 2) {
                this.yuvBuffer[vIndex++] = yuv_camera_data[j];
                this.yuvBuffer[uIndex++] = yuv_camera_data[j + 1];
            }

            return this.yuvBuffer;
        }
    }

    public interface FrameListener {
    }
}
