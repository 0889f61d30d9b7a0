/*
 * Clears focus from the card number field of the credit card authentication screen when the
 * keyboard hides. Showing the keyboard does nothing.
 */
package app.dialog;

import app.util.KeyboardVisibilityHelper;

import com.obvetor.changshua.merchants.rennefen.activity.CreditCardAuthenticationQBActivity;

public class CardFocusCallback implements KeyboardVisibilityHelper.FocusCallback {
    public final CreditCardAuthenticationQBActivity activity;

    public CardFocusCallback(CreditCardAuthenticationQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardHidden() {
        activity.edt_card.clearFocus();
    }

    @Override
    public void onKeyboardShown() {

    }
}
