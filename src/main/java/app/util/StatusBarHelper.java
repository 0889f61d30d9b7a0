package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Status bar of the screens: its colour, whether its icons are dark (for light backgrounds) or
 * light, and whether the screen's content is laid out behind it.
 */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    /**
     * Colours the status bar with the colour resource colorRes; darkIcons makes its icons and text
     * dark, for a light colour.
     */
    public static void setStatusBarColorAndDarkMode(Activity activity, boolean darkIcons, int colorRes) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags &= ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        decor.setSystemUiVisibility(applyDarkIcons(flags, darkIcons));
    }

    /** Colours the status bar with the colour resource colorRes, leaving its icons as they are. */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * Makes the status bar transparent and lays the screen's content out behind it (the screen's
     * own top view then shows through).
     */
    public static void setFullScreenStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Same as {@link #setFullScreenStatusBar(Activity)}. */
    public static void setTransparentStatusBar(Activity activity) {
        setFullScreenStatusBar(activity);
    }

    /** Same as {@link #setFullScreenStatusBar(Activity)}. */
    public static void setTransparent(Activity activity) {
        setFullScreenStatusBar(activity);
    }

    /** Same as {@link #setFullScreenStatusBar(Activity)}. */
    public static void setupStatusBar(Activity activity) {
        setFullScreenStatusBar(activity);
    }

    /**
     * Dark (darkIcons true) or light status bar icons; fullScreen keeps the content laid out behind
     * the status bar, false lays it out below.
     */
    public static void setStatusBarDarkMode(Activity activity, boolean darkIcons, boolean fullScreen) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (fullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            flags &= ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        decor.setSystemUiVisibility(applyDarkIcons(flags, darkIcons));
    }

    /** Same as {@link #setStatusBarDarkMode(Activity, boolean, boolean)}. */
    public static void setStatusBarStyle(Activity activity, boolean darkIcons, boolean fullScreen) {
        setStatusBarDarkMode(activity, darkIcons, fullScreen);
    }

    /** Same as {@link #setStatusBarDarkMode(Activity, boolean, boolean)}. */
    public static void setLightStatusBar(Activity activity, boolean darkIcons, boolean fullScreen) {
        setStatusBarDarkMode(activity, darkIcons, fullScreen);
    }

    static int applyDarkIcons(int flags, boolean darkIcons) {
        if (darkIcons) {
            return flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        return flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    }
}
