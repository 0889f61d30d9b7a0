package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.StandardCardActivtiy;

import app.util.KeyboardVisibilityHelper;

public class StandardCardKeyboardCallback implements KeyboardVisibilityHelper.FocusCallback {

    public final StandardCardActivtiy activity;

    public StandardCardKeyboardCallback(StandardCardActivtiy activtiy) {
        activity = activtiy;
    }

    @Override
    public void onKeyboardShow() {
    }

    /**
     * Clearing focus when the keyboard hides runs the card number field's focus-loss check.
     */
    @Override
    public void onKeyboardHide() {
        activity.cardNumEdit.clearFocus();
    }
}
