package app.camera;

import app.builder.Config;
import app.builder.RequestBuilder2;

/**
 * 摄像头回调监听抽象类,等同于直接实现CameraListener接口,
 * 此类只是对各个方法做了实现空方法
 *
 */
public abstract class AbstractCameraListener implements CameraListener {
    /**
     * Every callback is empty, so subclasses override only the events they need, as CameraSwitcher
     * does with onCameraClosed.
     */
    @Override public void onCameraOpened() {
    }
    @Override public void onCameraClosed(RequestBuilder2 reason) {
    }
    @Override public void onCameraError(RequestBuilder2 exception) {
    }
    @Override public void onPictureTaken(RequestBuilder2 result, Config sizeM, app.core.Media rotationM) {
    }
    @Override public void onVideoRecorded(app.processing.FrameProcessor callback, app.core.Media rotation, frames.StreamState result, Config size) {
    }

}
