package app.util;

import android.os.SystemClock;

/**
 * Guards click handlers against quick repeats: a click within {@link #MIN_INTERVAL_MS} of the last
 * accepted click is reported as a repeat, and the handler returns without acting.
 */
public final class ClickDebounce {

    public static final long MIN_INTERVAL_MS = 1000;

    private static long lastClickTime;

    private ClickDebounce() {
    }

    /** True if this click follows the last accepted one too quickly; false accepts the click. */
    public static synchronized boolean isQuickRepeat() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** Same as {@link #isQuickRepeat()}. */
    public static boolean isDoubleClick() {
        return isQuickRepeat();
    }
}
