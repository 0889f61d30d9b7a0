/*
 * When KeyboardVisibilityHelper reports the keyboard hidden, the UpdataCardNonQB bank_num field
 * gives up focus, so any focus-loss listener on it runs; keyboard shown does nothing.
 */
package app.dialog;

import app.util.KeyboardVisibilityHelper;
import com.obvetor.changshua.merchants.rennefen.activity.UpdataCardNonQBActivity;

public class UpdataCardNonQBFocusClearListener implements KeyboardVisibilityHelper.FocusCallback {
    private final UpdataCardNonQBActivity activity;

    public UpdataCardNonQBFocusClearListener(UpdataCardNonQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardShown() {
    }

    @Override
    public void onKeyboardHidden() {
        // 清除焦点
        activity.bank_num.clearFocus();
    }
}
