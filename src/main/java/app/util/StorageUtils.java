package app.util;

import android.content.Context;

import java.io.File;

/** Where the app keeps its photos, and whether a file is there. */
public final class StorageUtils {

    private StorageUtils() {
    }

    /**
     * The app's own directory on external storage (no permission needed), or its internal files
     * directory when there is no external storage. The callers create it when missing.
     */
    public static String getStorageRoot(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    /** True if a file exists at the given path. */
    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }
}
