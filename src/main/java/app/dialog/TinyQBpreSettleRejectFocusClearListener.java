/*
 * When KeyboardVisibilityHelper reports the keyboard hidden, the TinyQBpreSettleReject card number
 * field gives up focus, so its focus-loss query can run; keyboard shown does nothing.
 */
package app.dialog;

import app.util.KeyboardVisibilityHelper;
import com.obvetor.changshua.merchants.rennefen.activity.TinyQBpreSettleRejectActivity;

public class TinyQBpreSettleRejectFocusClearListener implements KeyboardVisibilityHelper.FocusCallback {
    private final TinyQBpreSettleRejectActivity activity;

    public TinyQBpreSettleRejectFocusClearListener(TinyQBpreSettleRejectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardShown() {
    }

    @Override
    public void onKeyboardHidden() {
        // 清除焦点
        activity.edt_card_num.clearFocus();
    }
}
