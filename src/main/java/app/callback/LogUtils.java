package app.callback;

import android.util.Log;

import com.obvetor.changshua.merchants.app.App;

import java.io.File;

/**
 * Writes debug messages of the face and liveness code to the Android log, and with saveToFile also
 * appends them to log.txt in the app's files folder.
 */
public final class LogUtils {

    public static boolean logEnabled;

    public static boolean saveToFile;

    private LogUtils() {
    }

    /** Logs msg under tag with the given priority (android.util.Log.DEBUG, ERROR, ...). */
    public static void log(int priority, String tag, String msg) {
        if (!logEnabled) {
            return;
        }
        Log.println(priority, tag, msg == null ? "null" : msg);
        if (saveToFile && App.appContext != null) {
            String path = new File(App.appContext.getFilesDir(), "log.txt").getPath();
            new Thread(new FileLogWriter(path, tag + ": " + msg + "\n", tag)).start();
        }
    }

    /** Appends value to the message started in builder and logs it under tag at debug priority. */
    public static void appendAndLog(StringBuilder builder, Object value, String tag) {
        Log.d(tag, builder.append(value).toString());
    }
}
