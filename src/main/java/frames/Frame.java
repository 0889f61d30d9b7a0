/*
 * Carries a Size header and the byte array passed in, held by reference rather than copied.
 */
package frames;

import app.camera2.CameraSlot;
import app.camera2.Size;

public class Frame {
    public Size header;
    public byte[] payload;
    public Frame(Size header, byte[] data, int cameraId, int facingRaw, CameraSlot preferences) {
        this.header = header;
        this.payload = data;
    }
}
