/*
 * Copies the flash mode picked into the shared CameraConfig onto Camera.Parameters. When no mode
 * was picked the key is absent and flash stays unchanged. The caller then commits the parameters
 * with setParameters.
 */
package app.camera.v1;

import android.hardware.Camera;

import app.camera.config.CameraConfig;
import app.util.Logger;

public class FlashModeOperator implements ParameterOperator {
    public final CameraConfig config;

    public FlashModeOperator(CameraConfigContext context, CameraConfig config2) {
        this.config = config2;
    }

    @Override
    public void apply(Camera.Parameters parameters, CameraV1Device cameraV1Device) {
        Logger.info("V1SingParaOperator", "start config flash mode.");
        String str = (String) this.config.values.get(CameraConfig.Key.FLASH_MODE);
        if (str != null) {
            parameters.setFlashMode(str);
        }
    }
}
