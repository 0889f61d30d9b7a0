package app.callback;

import android.util.Log;

/** Writes debug messages of the face and liveness code to the Android log. */
public final class LogUtils {

    private LogUtils() {
    }

    /** Logs msg under tag with the given priority (android.util.Log.DEBUG, ERROR, ...). */
    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag, msg == null ? "null" : msg);
    }

    /** Appends value to the message started in builder and logs it under tag at debug priority. */
    public static void appendAndLog(StringBuilder builder, Object value, String tag) {
        Log.d(tag, builder.append(value).toString());
    }
}
