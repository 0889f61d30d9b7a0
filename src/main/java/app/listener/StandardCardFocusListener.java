/*
 * When StandardCardActivtiy's card-number field loses focus, validates the length. At 16 or more,
 * it marks the bank request type and asks the BankTask presenter to look up the account with
 * spaces removed.
 */
package app.listener;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.other.StandardCardActivtiy;

import app.dialog.EditTextLengthUtil;
import app.presenter.BankTask;
import util.ShortToast;

public class StandardCardFocusListener implements View.OnFocusChangeListener {

    public final StandardCardActivtiy activity;

    public StandardCardFocusListener(StandardCardActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            activity.cardNumEdit.clearFocus();
            if (EditTextLengthUtil.getLength(activity.cardNumEdit) == 0)
                return;

            // Lengths 1 to 15 only show a toast; an empty field is skipped silently.
            if (EditTextLengthUtil.getLength(activity.cardNumEdit) < 16) {
                ShortToast.showToast(activity.activity, "请输入正确的卡号！");
                return;
            }

            activity.bankRequestType = 1;
            ((BankTask) activity.presenter).loadAccount(activity.cardNumEdit.getText().toString().replace(" ", ""));
        }
    }
}
