/*
 * Keyboard callback for TinyCardQBActivity: the keyboard appearing does nothing, while the
 * keyboard hiding clears focus from edt_card_num.
 */
package app.dialog;

import app.util.KeyboardVisibilityHelper;

import com.obvetor.changshua.merchants.rennefen.activity.TinyCardQBActivity;

public class TinyCardFocusCallback implements KeyboardVisibilityHelper.FocusCallback {

    public final TinyCardQBActivity activity;

    public TinyCardFocusCallback(TinyCardQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardShown() {

    }

    @Override
    public void onKeyboardHidden() {
        activity.edt_card_num.clearFocus();
    }
}
