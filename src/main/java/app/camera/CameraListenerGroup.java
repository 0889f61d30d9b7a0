/*
 * Sends each camera event on to every listener in the public listeners list, so one CameraListener
 * slot can serve many receivers. Open and error events go from the last listener to the first,
 * while close, picture and video events go from the first to the last. An empty list makes every
 * call do nothing.
 */
package app.camera;

import app.builder.Config;
import app.builder.RequestBuilder2;

import java.util.ArrayList;
import java.util.List;

 public class CameraListenerGroup implements CameraListener {

    public List<CameraListener> listeners = new ArrayList<>();

    @Override public void onCameraOpened() {
        // Walking backwards lets a listener remove itself during this callback without the next
        // listener being skipped.
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).onCameraOpened();
        }
    }

    @Override public void onCameraClosed(RequestBuilder2 reason) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onCameraClosed(reason);
        }
    }

    @Override public void onCameraError(RequestBuilder2 exception) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).onCameraError(exception);
        }
    }

    @Override public void onPictureTaken(RequestBuilder2 result, Config sizeM, app.core.Media rotationM) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onPictureTaken(result, sizeM, rotationM);
        }
    }

    @Override public void onVideoRecorded(app.processing.FrameProcessor callback, app.core.Media rotation, frames.StreamState result, Config size) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onVideoRecorded(callback,rotation, result,size);
        }
    }
}
