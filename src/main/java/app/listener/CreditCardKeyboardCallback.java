package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.CreditCardActivtiy;

import app.util.KeyboardVisibilityHelper;

public class CreditCardKeyboardCallback implements KeyboardVisibilityHelper.FocusCallback {

    public final CreditCardActivtiy activity;

    public CreditCardKeyboardCallback(CreditCardActivtiy activtiy) {
        activity = activtiy;
    }

    @Override
    public void onKeyboardShow() {
    }

    /**
     * Clearing focus when the keyboard hides runs any focus-loss check on ed_cardNo, such as
     * CreditCardFocusListener.
     */
    @Override
    public void onKeyboardHide() {
        activity.ed_cardNo.clearFocus();
    }
}
