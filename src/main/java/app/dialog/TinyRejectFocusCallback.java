/*
 * Keyboard visibility callback for TinyQBpreSettleReject_3Activity that clears focus from
 * edt_cardNumber when the keyboard goes away; nothing happens when it appears.
 */
package app.dialog;

import com.obvetor.changshua.merchants.rennefen.activity.TinyQBpreSettleReject_3Activity;

import app.util.KeyboardVisibilityHelper;

public class TinyRejectFocusCallback implements KeyboardVisibilityHelper.FocusCallback {
    public final TinyQBpreSettleReject_3Activity activity;

    public TinyRejectFocusCallback(TinyQBpreSettleReject_3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardShown() {
        // No action needed when keyboard shows
    }

    @Override
    public void onKeyboardHidden() {
        // Stops the card number field from keeping focus with no keyboard shown.
        activity.edt_cardNumber.clearFocus();
    }
}
