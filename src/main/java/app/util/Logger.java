/*
 * Thin wrappers over android.util.Log that drop every message while the static enabled flag is
 * false. The untagged methods log under the fixed tag "flog", and the tagged methods pass the
 * caller's tag through.
 */
package app.util;

import android.util.Log;

public class Logger {

    /**
     * Each call reads this public flag, so changing it at run time affects every later call to any
     * method here.
     */
    public static boolean enabled = true;

    public static void logDebugWithTag(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    /**
     * Goes to the debug level under the shared tag, so the output can be filtered by that single
     * tag.
     */
    public static void logDebug(String message) {
        if (enabled) {
            Log.d("flog", message);
        }
    }

    public static void logError(String message) {
        if (enabled) {
            Log.e("flog", message);
        }
    }

    public static void logInfo(String message) {
        if (enabled) {
            Log.i("flog", message);
        }
    }

    /**
     * Tagged calls of the face and camera code, one per log level; log is the debug level.
     */
    public static void verbose(String tag, String message) {
        if (enabled) {
            Log.v(tag, message);
        }
    }

    public static void debug(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    public static void log(String tag, String message) {
        debug(tag, message);
    }

    public static void info(String tag, String message) {
        if (enabled) {
            Log.i(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        if (enabled) {
            Log.w(tag, message);
        }
    }

    public static void error(String tag, String message) {
        if (enabled) {
            Log.e(tag, message);
        }
    }
}
