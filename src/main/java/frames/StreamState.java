/*
 * Mutable holder for a source Size, index, CameraSlot options, dimensions and flags.
 */
package frames;

import app.camera2.CameraSlot;
import app.camera2.Size;

public class StreamState {
    public Size source;
    public int index;
    public CameraSlot options;
    public int width;
    public int height;
    public int flags;
}
