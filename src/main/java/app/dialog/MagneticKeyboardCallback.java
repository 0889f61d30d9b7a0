/*
 * Keyboard callback that clears the bank-card field's focus when the soft keyboard hides; with
 * MagneticCardFocusListener attached, this focus loss starts the card lookup.
 */
package app.dialog;

import com.obvetor.changshua.merchants.rennefen.activity.MagneticQBActivity;

import app.util.KeyboardVisibilityHelper;

public class MagneticKeyboardCallback implements KeyboardVisibilityHelper.FocusCallback {
    public final MagneticQBActivity activity;

    public MagneticKeyboardCallback(MagneticQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardShown() {

    }

    @Override
    public void onKeyboardHidden() {
        // 清除焦点
        activity.edt_bankcard.clearFocus();
    }
}
