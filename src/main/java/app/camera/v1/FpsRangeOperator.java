/*
 * Copies the selected preview fps range from the shared CameraConfig onto Camera.Parameters. The
 * caller commits them with setParameters.
 */
package app.camera.v1;

import android.hardware.Camera;

import app.camera.config.CameraConfig;
import app.camera2.Range;
import app.util.Logger;

public class FpsRangeOperator implements ParameterOperator {
    public final CameraConfig config;

    public FpsRangeOperator(CameraConfigContext context, CameraConfig config2) {
        this.config = config2;
    }

    @Override
    public void apply(Camera.Parameters parameters, CameraV1Device cameraV1Device) {
        Logger.info("V1SingParaOperator", "start config fps.");
        Range range = (Range) this.config.values.get(CameraConfig.Key.FPS);
        if (range != null) {
            // Both bounds must be non-negative: Range(15000, 30000) is applied, while a range with
            // a negative bound is skipped.
            boolean isValid = range.min >= 0 && range.max >= 0;
            if (isValid) {
                parameters.setPreviewFpsRange(range.min, range.max);
            }
        }
    }
}
