package app.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.obvetor.changshua.merchants.app.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Pictures of views for saving and sharing: captures a view into a bitmap, and saves a bitmap as
 * a JPEG into the phone's gallery (Pictures) under the given name.
 */
public final class EventTracker {

    private EventTracker() {
    }

    /** Draws the view as it is laid out now into a new bitmap; null if it has no size yet. */
    public static Bitmap captureView(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /** Same as {@link #captureView(View)}. */
    public static Bitmap viewToBitmap(View view) {
        return captureView(view);
    }

    /** Same as {@link #captureView(View)}. */
    public static Bitmap getViewBitmap(View view) {
        return captureView(view);
    }

    /** Same as {@link #captureView(View)}. */
    public static Bitmap createBitmap(View view) {
        return captureView(view);
    }

    /** Same as {@link #captureView(View)}. */
    public static Bitmap captureViewBitmap(View view) {
        return captureView(view);
    }

    /**
     * Saves the bitmap into the gallery as name.jpg; true when it was written. Needs the app
     * context (App.appContext).
     */
    public static boolean saveImage(Bitmap bitmap, String name) {
        Context context = App.appContext;
        if (bitmap == null || context == null) {
            return false;
        }
        String fileName = (name == null || name.isEmpty() ? String.valueOf(System.currentTimeMillis()) : name) + ".jpg";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return false;
                }
                try (OutputStream os = context.getContentResolver().openOutputStream(uri)) {
                    return os != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                }
            }
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!dir.exists() && !dir.mkdirs()) {
                return false;
            }
            File file = new File(dir, fileName);
            try (OutputStream os = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)) {
                    return false;
                }
            }
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    /** Same as {@link #saveImage(Bitmap, String)}. */
    public static boolean saveBitmap(Bitmap bitmap, String name) {
        return saveImage(bitmap, name);
    }

    /** Same as {@link #saveImage(Bitmap, String)}. */
    public static boolean track(Bitmap bitmap, String name) {
        return saveImage(bitmap, name);
    }

    /** Same as {@link #saveImage(Bitmap, String)}. */
    public static boolean logEvent(Bitmap bitmap, String name) {
        return saveImage(bitmap, name);
    }
}
