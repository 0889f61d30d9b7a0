/*
 * Copies the selected focus mode from the shared CameraConfig onto Camera.Parameters, doing
 * nothing when no mode was chosen. Sending the parameters to the camera is left to the caller.
 */
package app.camera.v1;

import android.hardware.Camera;

import app.camera.config.CameraConfig;
import app.util.Logger;

public class FocusModeOperator implements ParameterOperator {
    public final CameraConfig config;

    public FocusModeOperator(CameraConfigContext context, CameraConfig config2) {
        this.config = config2;
    }

    @Override
    public void apply(Camera.Parameters parameters, CameraV1Device cameraV1Device) {
        Logger.info("V1SingParaOperator", "start config focus mode.");
        String supportedFocusMode = (String) this.config.values.get(CameraConfig.Key.FOCUS_MODE);
        if (supportedFocusMode != null) {
            parameters.setFocusMode(supportedFocusMode);
        }
    }
}
