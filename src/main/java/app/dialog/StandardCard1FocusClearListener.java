/*
 * When KeyboardVisibilityHelper reports the keyboard hidden, the StandardCard_1 card number field
 * gives up focus, so any focus-loss listener on it then runs; keyboard shown does nothing.
 */
package app.dialog;

import app.util.KeyboardVisibilityHelper;
import com.obvetor.changshua.merchants.rennefen.activity.StandardCard_1Activtiy;

public class StandardCard1FocusClearListener implements KeyboardVisibilityHelper.FocusCallback {
    private final StandardCard_1Activtiy activity;

    public StandardCard1FocusClearListener(StandardCard_1Activtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardShown() {
    }

    @Override
    public void onKeyboardHidden() {
        // 清除焦点
        activity.cardNumEdit.clearFocus();
    }
}
