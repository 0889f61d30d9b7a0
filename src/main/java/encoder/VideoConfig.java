/*
 * Video size, bit rate, frame rate and rotation, defaulting to 640x480 at one frame per second.
 */
package encoder;

public final class VideoConfig {

    public int width = 640;// 画面的宽度，单位是像素
    public int height = 480;// 画面的高度，单位是像素
    public int bitRate = (int) (640 * 480 * 2.1f);// 视频的比特率
    public int frameRate = 1;
    public int rotation;
}
