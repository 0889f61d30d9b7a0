package app.dialog;

import android.app.Dialog;
import android.view.Window;

/**
 * 弹窗窗口帮助类，用于简化弹窗的显示逻辑。
 */
public final class DialogWindowHelper {

    /**
     * 显示弹窗的方法。
     * @param dialog 要显示的弹窗对象
     * @param gravity 弹窗停靠位置
     * @param windowAnimations 弹窗动画资源ID
     * @param width 弹窗宽度
     * @param height 弹窗高度
     */
    public static void showDialogWindow(Dialog dialog, int gravity, int windowAnimations, int width, int height) {
        Window window = dialog.getWindow();
        // Gravity, animation and size are set before show() so the first display already uses
        // them.
        window.setGravity(gravity); // 设置弹窗的停靠位置
        window.setWindowAnimations(windowAnimations); // 设置弹窗的动画效果
        window.setLayout(width, height); // 设置弹窗的尺寸
        dialog.show(); // 显示弹窗
    }
}
