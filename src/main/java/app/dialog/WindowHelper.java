/*
 * A single static call that sets up a window in a fixed order: the layout, the gravity, the
 * animation style, and then a solid background color.
 */
package app.dialog;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Sets a window's content, gravity, animation and background color
 */
public final class WindowHelper {
    public static void configure(Window window, int layoutRes, int gravity, int animStyle, int bgColor) {
        window.setContentView(layoutRes);
        window.setGravity(gravity);
        window.setWindowAnimations(animStyle);
        // The int is a packed ARGB color; 0 gives a fully transparent background.
        window.setBackgroundDrawable(new ColorDrawable(bgColor));
    }
}
