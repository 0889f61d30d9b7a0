/*
 * Runnable that calls one camera's stop(), so the stop can be handed to an executor thread.
 */
package app.camera;

/**
 * 停止相机的任务
 *
 */
public class StopTask implements Runnable {
    public final Camera2 camera;
    public StopTask(Camera2 camera) {
        this.camera = camera;
    }
    @Override
    public void run() {
        camera.stop() ;
    }
}
