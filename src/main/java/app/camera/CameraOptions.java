/*
 * Holds the settings a camera opens with, as public fields that callers read and change directly.
 * The constructor fills the flash and focus choices from fixed mode lists, gives the picture,
 * video and preview sizes their LoaderBase.create() settings, and stores the context. Scene modes
 * and the frame handler stay null until set, and crop mode and facing start as center crop and the
 * back camera.
 */
package app.camera;

import android.content.Context;

import app.camera2.CameraSlot;
import app.camera2.Range;
import app.camera2.ScaleType;
import app.camera2.Size;
import app.liveness.DispatchHolder;
import util.LoaderBase;
import frames.FrameHandler;

import java.util.ArrayList;
import java.util.List;

public class CameraOptions {
    public app.pool.ObjectPool pool = new app.pool.ObjectPool(4);
    public Context context;

    public app.core.Setting<Range> sceneModes;

    public ScaleType cropMode = ScaleType.CROP_CENTER;
    public CameraSlot facing = CameraSlot.BACK;

    public FrameHandler filter = null;

    public  app.core.Setting<String> flashModes;
    public  app.core.Setting<String> focusModes;
    public  app.core.Setting<Size> pictureSizes;
    public  app.core.Setting<Size> videoSizes;
    public  app.core.Setting<Size> previewSizes;

     public float zoom;

    public app.processing.FrameProcessor frameProcessor;
    public List<app.core.Listener> listeners = new ArrayList<>();

    public CameraOptions(Context context) {
        // Each mode string becomes its own DispatchHolder, and the array is then wrapped in one
        // more DispatchHolder that becomes the setting.
        app.core.Setting<String>[] modes = new app.core.Setting[]{
                new DispatchHolder("red-eye"),
                new DispatchHolder("auto"),
                new DispatchHolder("torch"),
                new DispatchHolder("off"),
        };
        flashModes = new DispatchHolder(modes);
        modes = new app.core.Setting[]{
                new DispatchHolder("continuous-picture"),
                new DispatchHolder("auto"),
                new DispatchHolder("fixed"),
        };
        focusModes = new DispatchHolder(modes);
        pictureSizes = LoaderBase.create();
        videoSizes = LoaderBase.create();
        previewSizes = LoaderBase.create();
        zoom = -1.0F;
        this.context = context;
    }
}
