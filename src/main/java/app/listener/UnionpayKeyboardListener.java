/*
 * Keyboard visibility callback for the bank card screen: when the soft keyboard hides, focus is
 * cleared from the activity's bank_num view; the keyboard appearing does nothing.
 */
package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.UnionpayCardActivity;

import app.util.KeyboardVisibilityHelper;

public class UnionpayKeyboardListener implements KeyboardVisibilityHelper.FocusCallback {

    public final UnionpayCardActivity activity;

    public UnionpayKeyboardListener(UnionpayCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardShown() {

    }

    @Override
    public void onKeyboardHidden() {
        activity.bank_num.clearFocus();
    }
}
