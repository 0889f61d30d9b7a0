/*
 * Clears focus from the card-number field whenever the keyboard is reported hidden; the
 * keyboard-shown event does nothing.
 */
package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.StandardCardNewActivtiy;
import app.util.KeyboardVisibilityHelper;

public class StandardCardFocusCallback implements KeyboardVisibilityHelper.FocusCallback {
    private final StandardCardNewActivtiy activity;
    public StandardCardFocusCallback(StandardCardNewActivtiy activity) {this.activity = activity;}
    @Override
    public void onKeyboardShown() {

    }

    @Override
    public void onKeyboardHidden() {
        activity.cardNumberEdit.clearFocus();
    }
}
