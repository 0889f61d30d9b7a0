/*
 * Implements the keyboard-visibility callback for the bank card screen: when the keyboard hides,
 * the card number field loses focus, and showing the keyboard changes nothing.
 */
package app.dialog;

import com.obvetor.changshua.merchants.rennefen.activity.TransactionCardQBActivity;

import app.util.KeyboardVisibilityHelper;

/**
 * Clears the bank card input's focus when the keyboard hides
 */
public class BankCardFocusCallback implements KeyboardVisibilityHelper.FocusCallback {
    public final TransactionCardQBActivity activity;

    public BankCardFocusCallback(TransactionCardQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardHidden() {
        // Reads the activity's field directly, so the activity must have set edt_bankcard before
        // the keyboard first hides.
        activity.edt_bankcard.clearFocus();
    }

    @Override
    public void onKeyboardShown() {

    }
}
