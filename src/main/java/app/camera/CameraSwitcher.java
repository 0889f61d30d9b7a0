/*
 * Swaps the active Camera2 by chaining listener callbacks. The old camera is closed, and its close
 * event makes the new camera current and starts it. A later close event from the new camera posts
 * ReadyCallback.onReady to the main thread. Each listener removes itself after it fires once.
 */
package app.camera;

import android.os.Handler;
import android.os.Looper;

import app.builder.RequestBuilder2;
import app.camera2.CameraSlot;

public class CameraSwitcher {
    public interface ReadyCallback {
        void onReady();
    }

    public CameraSlot facing;
    public Camera2 camera;
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public CameraSwitcher(CameraSlot facing, Camera2 camera) {
        this.facing = facing;
        this.camera = camera;
    }

    public void switchCamera(final Camera2 newCamera, final ReadyCallback callback) {
        if (newCamera == null) {
            return;
        }
        final Camera2 oldCamera = camera;

        // 当新的相机关闭时:移除监听并在主线程回调
        newCamera.addListener(new CameraListenerGroup() {
            @Override public void onCameraClosed(RequestBuilder2 reason) {
                super.onCameraClosed(reason);
                newCamera.removeListener(this);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onReady();
                    }
                });

            }
        });
        // With no current camera, nothing is started and camera stays null, so only the new
        // camera's close listener is registered.
        if (oldCamera != null) {
            // 旧相机回调后切换到新相机并启动
            oldCamera.addListener(new AbstractCameraListener() {
                @Override
                public void onCameraClosed(RequestBuilder2 reason) {
                    camera = newCamera;
                    oldCamera.removeListener(this);
                    // 直接启动或提交到相机的线程池中启动
                    if (newCamera.synchronous) {
                        newCamera.start();
                    } else {
                        Camera2.executor.submit(new StartTask(newCamera));
                    }
                }
            });
            // The old camera is closed only after its listener is attached, so the close event
            // that starts the new camera is not missed.
            oldCamera.close();
        }
    }

}
