package app.camera3;

import app.camera.CameraListener;

/**
 * 默认空回调
 */
public interface DefaultListener extends CameraListener {
    /**
     * 默认回调
     */
    DefaultListener INSTANCE = new DefaultListener() {

    };
}
