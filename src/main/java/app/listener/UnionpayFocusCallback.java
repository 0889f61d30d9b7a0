/*
 * Clears focus from bank_num on the union-pay card screen when the keyboard is reported hidden;
 * the keyboard-shown event does nothing.
 */
package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.UnionpayreportCardActivity;
import app.util.KeyboardVisibilityHelper;

public class UnionpayFocusCallback implements KeyboardVisibilityHelper.FocusCallback {
    private final UnionpayreportCardActivity activity;
    public UnionpayFocusCallback(UnionpayreportCardActivity activity) {this.activity = activity;}

    @Override
    public void onKeyboardShown() {

    }

    @Override
    public void onKeyboardHidden() {
        activity.bank_num.clearFocus();
    }
}
