/*
 * Copies the preview size returned by CameraConfig.getPreviewSize onto Camera.Parameters, doing
 * nothing when that is null. The caller then commits the parameters to the camera.
 */
package app.camera.v1;

import android.hardware.Camera;

import app.camera.config.CameraConfig;
import app.camera2.Size;
import app.util.Logger;

public class PreviewSizeOperator implements ParameterOperator {
    public final CameraConfig config;

    public PreviewSizeOperator(CameraConfigContext context, CameraConfig config2) {
        this.config = config2;
    }

    @Override
    public void apply(Camera.Parameters parameters, CameraV1Device cameraV1Device) {
        Logger.info("V1SingParaOperator", "start config previewSize.");
        Size size = this.config.getPreviewSize();
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
        }
    }
}
