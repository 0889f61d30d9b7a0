/*
 * When the StandardCard_1 card number field loses focus, the entry is validated and, if it passes,
 * handed to the BankTask presenter's loadAccount.
 */
package app.dialog;

import android.view.View;

import app.presenter.BankTask;
import util.ShortToast;
import com.obvetor.changshua.merchants.rennefen.activity.StandardCard_1Activtiy;

public class StandardCard1CardNumberFocusListener implements View.OnFocusChangeListener {
    public final StandardCard_1Activtiy activity;

    public StandardCard1CardNumberFocusListener(StandardCard_1Activtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            activity.cardNumEdit.clearFocus();
            if (EditTextLengthUtil.getLength(activity.cardNumEdit) == 0) {
                return;
            }
            // The order gives three outcomes: empty returns silently; under 16 by
            // EditTextLengthUtil shows a toast; 16 or more goes to the lookup.
            if (EditTextLengthUtil.getLength(activity.cardNumEdit) < 16) {
                ShortToast.showToast(activity.activity, "请输入正确的卡号！");
                return;
            }

            // queryMode is set to 1 only on the path that starts the lookup, and spaces are
            // stripped from the number sent.
            activity.queryMode = 1;
            ((BankTask) activity.presenter).loadAccount(activity.cardNumEdit.getText().toString().replace(" ",""));
        }
    }
}
