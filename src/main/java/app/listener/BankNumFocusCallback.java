/*
 * Clears focus from the settle-account activity's bank number field whenever the keyboard helper
 * reports the keyboard hidden; a shown keyboard is ignored.
 */
package app.listener;

import app.util.KeyboardVisibilityHelper;
import com.obvetor.changshua.merchants.ui.activity.other.SettleAccountActivity;

public class BankNumFocusCallback implements KeyboardVisibilityHelper.FocusCallback {
    public final SettleAccountActivity activity;

    public BankNumFocusCallback(SettleAccountActivity activity) {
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
