/*
 * Listener contract that delivers events and camera devices and reports whether it is enabled.
 */
package com.tencent.cloud.huiyansdkface.listener;

import app.camera.v1.CameraV1Device;

public interface Callback {
    void onEvent(Event event);

    void onCameraDevice(CameraV1Device device);

    boolean isEnabled();

    public interface Event {
    }
}
