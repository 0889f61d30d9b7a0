/*
 * Receives legacy camera preview frames and hands each one to PreviewProcessor.process on the
 * shared static executor, so frame work runs off the callback thread.
 */
package app.camera.v1;

import android.hardware.Camera;

import java.util.Objects;

public class PreviewFrameCallback implements Camera.PreviewCallback {
    /**
     * 预览帧回调逻辑控制器
     */
    public final PreviewProcessor handler;

    public PreviewFrameCallback(PreviewProcessor handler) {
        this.handler = handler;
    }

    @Override
    public void onPreviewFrame(final byte[] data, final Camera camera) {
        // This throws before submitting if the processor has no preview settings, so no frame is
        // queued in that state.
        Objects.requireNonNull(this.handler.previewSettings);
        Objects.requireNonNull(this.handler.previewSettings);
        PreviewProcessor.executor.submit(new Runnable() {
            @Override
            public void run() {
                PreviewProcessor.process(PreviewFrameCallback.this.handler, data, data);
            }
        });
    }
}
