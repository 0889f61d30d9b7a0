/*
 * Stand-in for CaptureFragment (com.uuzuche.lib_zxing.activity, lib_zxing), which no registry
 * serves here. Written from the app's callers: a fragment that shows the scanning screen (the
 * layout named by the "layout_id" argument, or a default one), reads QR and bar codes from the back
 * camera's preview with ZXing core, and tells the AnalyzeCallback the decoded text. When the device
 * has no camera, or it cannot be opened, the callback is told the scan failed.
 */
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.uuzuche.lib_zxing.view.ViewfinderView;

import java.io.IOException;

public class CaptureFragment extends Fragment implements SurfaceHolder.Callback {

    private static final String TAG = "CaptureFragment";
    /** The camera of the fragment on screen, for CodeUtils.isLightEnable. */
    private static volatile Camera openCamera;

    private CodeUtils.AnalyzeCallback analyzeCallback;
    private SurfaceView surfaceView;
    private Camera camera;
    private boolean hasSurface;
    private boolean reported;
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MultiFormatReader reader = new MultiFormatReader();
    private volatile boolean decoding;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    static void setTorch(boolean on) {
        Camera c = openCamera;
        if (c == null) {
            return;
        }
        try {
            Camera.Parameters p = c.getParameters();
            p.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            c.setParameters(p);
        } catch (RuntimeException e) {
            Log.w(TAG, "torch not available", e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        int layoutId = args != null ? args.getInt("layout_id", 0) : 0;
        View view = null;
        if (layoutId != 0) {
            view = inflater.inflate(layoutId, container, false);
            int previewId = getResources().getIdentifier("preview_view", "id", requireContext().getPackageName());
            View preview = previewId != 0 ? view.findViewById(previewId) : null;
            if (preview instanceof SurfaceView) {
                surfaceView = (SurfaceView) preview;
            }
        }
        if (view == null) {
            // When no layout_id is given, this stub builds the screen in code, whereas lib_zxing
            // inflates its own capture layout.
            FrameLayout root = new FrameLayout(requireContext());
            root.addView(new ViewfinderView(requireContext()), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view = root;
        }
        if (surfaceView == null && view instanceof ViewGroup) {
            surfaceView = new SurfaceView(requireContext());
            ((ViewGroup) view).addView(surfaceView, 0, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        decodeThread = new HandlerThread("capture-decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        if (!openCamera()) {
            reportFailure();
            return;
        }
        if (surfaceView != null) {
            SurfaceHolder holder = surfaceView.getHolder();
            if (hasSurface) {
                startPreview(holder);
            } else {
                holder.addCallback(this);
            }
        }
    }

    @Override
    public void onPause() {
        closeCamera();
        if (surfaceView != null && !hasSurface) {
            surfaceView.getHolder().removeCallback(this);
        }
        if (decodeThread != null) {
            decodeThread.quitSafely();
            decodeThread = null;
            decodeHandler = null;
        }
        super.onPause();
    }

    private boolean openCamera() {
        try {
            int count = Camera.getNumberOfCameras();
            if (count <= 0) {
                return false;
            }
            int chosen = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < count; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    chosen = i;
                    break;
                }
            }
            camera = Camera.open(chosen);
            openCamera = camera;
            return camera != null;
        } catch (RuntimeException e) {
            Log.w(TAG, "camera not available", e);
            camera = null;
            return false;
        }
    }

    private void closeCamera() {
        Camera c = camera;
        camera = null;
        if (openCamera == c) {
            openCamera = null;
        }
        if (c != null) {
            try {
                c.setPreviewCallback(null);
                c.stopPreview();
            } catch (RuntimeException ignored) {
                // already stopped
            }
            c.release();
        }
    }

    private void startPreview(SurfaceHolder holder) {
        final Camera c = camera;
        if (c == null) {
            return;
        }
        try {
            c.setPreviewDisplay(holder);
            c.setDisplayOrientation(90);
            c.setPreviewCallback((data, cam) -> onPreviewFrame(data, cam));
            c.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "preview failed", e);
            closeCamera();
            reportFailure();
        }
    }

    private void onPreviewFrame(final byte[] data, Camera cam) {
        if (decoding || data == null || decodeHandler == null || reported) {
            return;
        }
        final Camera.Size size;
        try {
            size = cam.getParameters().getPreviewSize();
        } catch (RuntimeException e) {
            return;
        }
        decoding = true;
        decodeHandler.post(() -> {
            try {
                decode(data, size.width, size.height);
            } finally {
                decoding = false;
            }
        });
    }

    private void decode(byte[] data, int width, int height) {
        PlanarYUVLuminanceSource source;
        try {
            // Decodes the whole preview frame here, whereas lib_zxing first crops the frame to the
            // viewfinder's framing rectangle.
            source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        } catch (IllegalArgumentException e) {
            return;
        }
        Result result = null;
        try {
            result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException ignored) {
            // no code in this frame
        } finally {
            reader.reset();
        }
        if (result == null) {
            return;
        }
        int[] pixels = source.renderThumbnail();
        final Bitmap bitmap = Bitmap.createBitmap(pixels, source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
        final String text = result.getText();
        mainHandler.post(() -> {
            if (reported) {
                return;
            }
            reported = true;
            if (analyzeCallback != null) {
                analyzeCallback.onAnalyzeSuccess(bitmap, text);
            }
        });
    }

    private void reportFailure() {
        mainHandler.post(() -> {
            if (reported || !isAdded()) {
                return;
            }
            reported = true;
            if (analyzeCallback != null) {
                analyzeCallback.onAnalyzeFailed();
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }
}
