/*
 * Checks the card number when cardNumberEdit in StandardCardNewActivtiy loses focus. An empty
 * field is ignored, and a length under 16 shows a toast. Otherwise it sets pendingAction to 1 and
 * calls loadAccount on the BankTask presenter with spaces removed.
 */
package app.listener;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.other.StandardCardNewActivtiy;

import app.dialog.EditTextLengthUtil;
import app.presenter.BankTask;
import util.ShortToast;

public class StandardCardNumberFocusListener implements View.OnFocusChangeListener {
    public final StandardCardNewActivtiy activity;

    public StandardCardNumberFocusListener(StandardCardNewActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            activity.cardNumberEdit.clearFocus();
            // A length of 0 returns quietly, so leaving the field empty shows no error.
            if (EditTextLengthUtil.getLength(activity.cardNumberEdit)==0){
                return;
            }
            if (EditTextLengthUtil.getLength(activity.cardNumberEdit) < 16) {
                ShortToast.showToast(activity.activity, "请输入正确的卡号！");
            } else {
                // pendingAction is set to 1 before the request starts, so the value is already in
                // place when the presenter proceeds.
                activity.pendingAction = 1;
                ((BankTask) activity.presenter).loadAccount(activity.cardNumberEdit.getText().toString().replace(" ", ""));
            }
        }
    }
}
