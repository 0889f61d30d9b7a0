package app.camera3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.ZoomState;
import androidx.lifecycle.LiveData;

/**
 * 相机属性接口
 */
public interface CameraInfoWrapper extends CameraInfo {
    /**
     * 获取缩放状态
     */
    @NonNull
    LiveData<ZoomState> getZoomState();

    /**
     * 返回相机镜头位置。
     *
     * @return 相机镜头位置。
     */
    @NonNull
    Integer getLensFacing();

    /**
     * 返回相机ID
     */
    @Nullable
    String getCameraId();

    /**
     * 返回物理相机ID
     */
    @Nullable
    String getPhysicalCameraId();

    /**
     * 获取相对于参考角度的传感器旋转角度。
     *
     * @param referenceRotationDegrees 参考角度
     */
    int getRelativeRotation(int referenceRotationDegrees);
}
