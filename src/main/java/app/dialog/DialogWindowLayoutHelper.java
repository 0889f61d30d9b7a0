/*
 * Places a dialog's window in one call by setting its gravity, its window animation style, and its
 * width and height.
 */
package app.dialog;

import android.app.Dialog;
import android.view.Window;

public final class DialogWindowLayoutHelper {

    public static void applyWindowLayout(Dialog dialog,
                                         int gravity,
                                         int animRes,
                                         int width,
                                         int height) {

        Window window = dialog.getWindow();

        // 设置窗口位置
        window.setGravity(gravity);

        // 设置动画
        window.setWindowAnimations(animRes);

        // Width and height take pixel sizes or the LayoutParams constants such as MATCH_PARENT and
        // WRAP_CONTENT.
        window.setLayout(width, height);
    }
}
