/*
 * Runnable that calls one camera's start(), so CameraSwitcher can run it on Camera2.executor.
 */
package app.camera;

/**
 * 启动相机的任务
 */
public class StartTask implements Runnable {
    public final Camera2 camera;
    public StartTask(Camera2 camera) {
        this.camera = camera;
    }
    @Override
    public void run() {
        camera.start() ;
    }
}
