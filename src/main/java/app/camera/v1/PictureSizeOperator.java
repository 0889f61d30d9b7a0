/*
 * Copies the selected picture size from the shared CameraConfig onto Camera.Parameters, leaving
 * the current size when none was chosen. The caller commits the change with setParameters.
 */
package app.camera.v1;

import android.hardware.Camera;

import app.camera.config.CameraConfig;
import app.camera2.Size;
import app.util.Logger;

public class PictureSizeOperator implements ParameterOperator {
    public final CameraConfig config;

    public PictureSizeOperator(CameraConfigContext context, CameraConfig config2) {
        this.config = config2;
    }

    @Override
    public void apply(Camera.Parameters parameters, CameraV1Device cameraV1Device) {
        Logger.info("V1SingParaOperator", "start config pictureSize.");
        Size size = (Size) this.config.values.get(CameraConfig.Key.PICTURE_SIZE);
        if (size != null) {
            parameters.setPictureSize(size.width, size.height);
        }
    }
}
