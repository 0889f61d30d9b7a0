package app.camera3;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.UseCase;

/**
 * 相机接口
 */
public interface CameraAttributes extends Camera, UseCase.StateChangeCallback {
    /**
     * 相机控制
     */
    @Override
    @NonNull
    CameraControl getCameraControl();

    /**
     * 相机属性
     */
    @NonNull
    CameraInfoWrapper getCameraInfo();

    /**
     * 返回默认回调
     */
    @NonNull
    DefaultListener getDefaultCallback();

    /**
     * 返回用于注册和注销相机事件监听的CallbackRegistry
     */
    @NonNull
    CallbackRegistry<Object> getCameraCallbacks();
}
