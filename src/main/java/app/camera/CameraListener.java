package app.camera;

import app.builder.Config;
import app.builder.RequestBuilder2;

 /**
  * 摄像头开启关闭回调监听接口
 */
public interface CameraListener {
    /**
     * Called when the camera is opened.
     */
    void onCameraOpened();
    /**
     * Called when the camera is closed.
     *@param reason 原因
     */
    void onCameraClosed(RequestBuilder2 reason);
    /**
     * @param result   原因
     */
    void onCameraError(RequestBuilder2 result);
    /**
     * 开启摄像头图像回调方法
     *
     * @param result   原因
     * @param sizeM 尺寸环境
     * @param rotationM 角度
     *
     */
    void onPictureTaken(RequestBuilder2 result, Config sizeM, app.core.Media rotationM);
    /**
     * @param callback 编码数据实体
     * @param rotation 角度
     * @param result   原因
     * @param size 尺寸环境
     */
    void onVideoRecorded(app.processing.FrameProcessor callback, app.core.Media rotation, frames.StreamState result, Config size)  ;
}
