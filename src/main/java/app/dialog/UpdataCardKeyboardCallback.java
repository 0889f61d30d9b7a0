/*
 * Keyboard callback that clears bank_num's focus when the soft keyboard hides; with
 * UpdataCardFocusListener attached, that focus loss starts the settlement query.
 */
package app.dialog;

import com.obvetor.changshua.merchants.rennefen.activity.UpdataCardQBActivity;

import app.util.KeyboardVisibilityHelper;

public class UpdataCardKeyboardCallback implements KeyboardVisibilityHelper.FocusCallback {
    public final UpdataCardQBActivity activity;

    public UpdataCardKeyboardCallback(UpdataCardQBActivity activity) {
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
