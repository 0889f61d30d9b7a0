/*
 * Keyboard visibility callback for ScanCodeUpdataCardQBActivity that removes focus from bank_num
 * once the keyboard hides; the shown event does nothing.
 */
package app.dialog;

import com.obvetor.changshua.merchants.rennefen.activity.ScanCodeUpdataCardQBActivity;

import app.util.KeyboardVisibilityHelper;

public class ScanCodeFocusCallback implements KeyboardVisibilityHelper.FocusCallback {
    public final ScanCodeUpdataCardQBActivity activity;

    public ScanCodeFocusCallback(ScanCodeUpdataCardQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardShown() {
        // No action needed when keyboard shows
    }

    @Override
    public void onKeyboardHidden() {
        // Stops bank_num from keeping focus when no keyboard is on screen.
        activity.bank_num.clearFocus();
    }
}
