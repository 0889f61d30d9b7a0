/*
 * Clears focus from the transaction-card screen's edt_bankcard field whenever
 * KeyboardVisibilityHelper reports the keyboard hidden. The keyboard-shown event does nothing.
 */
package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.TransactionCardActivity;

import app.util.KeyboardVisibilityHelper;

public class TransactionCardClearFocusCallback implements KeyboardVisibilityHelper.FocusCallback {
    public final TransactionCardActivity activity;

    public TransactionCardClearFocusCallback(TransactionCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardHidden() {
        activity.edt_bankcard.clearFocus();
    }

    @Override
    public void onKeyboardShown() {
    }
}
