package app.util;

import android.app.Activity;

/**
 * Transparent status bar with the screen laid out behind it, with dark or light icons. May be
 * called before the activity's onCreate.
 */
public final class StatusBarDarkModeHelper {

    private StatusBarDarkModeHelper() {
    }

    public static void applyStatusBarStyle(Activity activity, boolean darkIcons) {
        StatusBarHelper.setFullScreenStatusBar(activity);
        StatusBarHelper.setStatusBarDarkMode(activity, darkIcons, true);
    }
}
