/*
 * Wraps the system InputMethodManager to hide or toggle the soft keyboard through one lazily
 * created static instance. It also estimates from window geometry whether the keyboard is on
 * screen. Creating the instance toggles the keyboard once as a side effect.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardHelper {

    public static KeyboardHelper instance;
    public InputMethodManager inputMethodManager;

    public KeyboardHelper(Context context) {
        this.inputMethodManager = ((InputMethodManager) context.getSystemService(Context.
                INPUT_METHOD_SERVICE));
        toggleKeyboard();
    }

    /**
     * The first call creates the instance. Later calls return it whatever Context they pass.
     */
    public static KeyboardHelper getInstance(Context context) {
        if (instance == null) {
            instance = new KeyboardHelper(context);
        }
        return instance;
    }

    public void hideKeyboard(EditText editText) {
        // When the input method is not active, nothing is hidden.
        if (this.inputMethodManager.isActive()) {
            this.inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public void toggleKeyboard() {
        // SHOW_FORCED shows the keyboard if it is hidden. HIDE_IMPLICIT_ONLY hides it only if it
        // was shown implicitly.
        this.inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static boolean isKeyboardVisible(Activity activity) {
        boolean flag;
        Rect outRect = new Rect();
        int mScreenHeight = activity.getWindow().getDecorView().getHeight();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        // Compares the bottom of the visible frame with two thirds of the decor height. For
        // example, a decor of 2400 and a visible bottom of 1500 give 1600-1500 = 100, which reads
        // as shown. If the real display is 120 px taller than the reported one, that gap is
        // subtracted first, giving -20, which reads as hidden.
        int differ = mScreenHeight * 2 / 3 - outRect.bottom;
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int mWindowHeight = outMetrics.heightPixels;
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(outMetrics);
        int windowDifference = outMetrics.heightPixels;
        if (windowDifference > mWindowHeight) {
            differ -= windowDifference - mWindowHeight;
        }
        if (differ > 0) {
            flag = true;
        } else {
            flag = false;
        }
        Logger.logDebug("键盘是否显示：" + flag);
        return flag;
    }
}
