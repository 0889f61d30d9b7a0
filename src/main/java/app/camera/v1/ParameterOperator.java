package app.camera.v1;

import android.hardware.Camera;

import app.camera.config.ConfigOperator;

/**
 * Edits the given parameters only; the caller commits them afterwards.
 */
public interface ParameterOperator extends ConfigOperator {
    /**
     * 应用配置信息
     *
     * @param parameters 摄像头参数
     * @param cameraV1Device 摄像头
     */
    void apply(Camera.Parameters parameters, CameraV1Device cameraV1Device);
}
