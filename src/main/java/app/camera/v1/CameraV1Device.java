/*
 * Holds an opened legacy Camera together with its facing, orientation, id and capabilities.
 * CameraConfigurator picks values from the capability lists in settings and reads and writes
 * Parameters through camera.
 */
package app.camera.v1;

import android.hardware.Camera;

import app.builder.CameraHandle;
import app.camera.config.CameraCapabilities;
import app.camera2.CameraSlot;
import com.obvetor.changshua.merchants.app.network.StringHelper;
import text.StringBuilderFactory;

public class CameraV1Device implements CameraHandle {
    public Camera camera;

    public CameraSlot facing;

    public int orientation;

    public int cameraId;

    public CameraCapabilities settings;

    @Override
    public String toString() {
        // The text covers facing, orientation and id only, not the camera or settings.
        return StringHelper.appendAndFinish(StringBuilderFactory.create("CameraV1{mCameraFacing=").append(facing)
                .append(", mOrientation=").append(orientation).append(", mCameraId="), cameraId, '}');
    }
}
