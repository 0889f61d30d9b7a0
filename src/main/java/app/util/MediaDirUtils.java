package app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The app's own camera and picture directories on external storage (used where the public DCIM
 * folder can't be written, Android 11 and later); created when missing.
 */
public final class MediaDirUtils {

    private MediaDirUtils() {
    }

    public static String getCameraDirPath(Context context) {
        return dir(context, Environment.DIRECTORY_DCIM);
    }

    public static String getMediaDir(Context context) {
        return dir(context, Environment.DIRECTORY_PICTURES);
    }

    private static String dir(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
