/*
 * When the soft keyboard hides, clears focus from StandardCardActivtiy's card-number field, so a
 * focus-change listener on it sees the focus loss.
 */
package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.StandardCardActivtiy;

import app.util.KeyboardVisibilityHelper;

public class StandardCardKeyboardCallback implements KeyboardVisibilityHelper.FocusCallback {

    public final StandardCardActivtiy activity;

    public StandardCardKeyboardCallback(StandardCardActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardShown() {
    }

    @Override
    public void onKeyboardHidden() {
        activity.cardNumEdit.clearFocus();
    }
}
