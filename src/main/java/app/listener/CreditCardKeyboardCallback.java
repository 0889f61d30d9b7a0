/*
 * When the soft keyboard hides, takes focus away from CreditCardActivtiy's card-number field, so a
 * focus-change listener on that field sees the focus loss.
 */
package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.CreditCardActivtiy;

import app.util.KeyboardVisibilityHelper;

public class CreditCardKeyboardCallback implements KeyboardVisibilityHelper.FocusCallback {

    public final CreditCardActivtiy activity;

    public CreditCardKeyboardCallback(CreditCardActivtiy activtiy) {
        activity = activtiy;
    }

    @Override
    public void onKeyboardShown() {
    }

    @Override
    public void onKeyboardHidden() {
        activity.ed_cardNo.clearFocus();
    }
}
