/*
 * Looks up a settlement card number when its field loses focus. An empty field is ignored;
 * otherwise the number, with its spaces removed, goes to SettleQueryPresenter.queryByName.
 */
package app.dialog;

import android.view.View;

import app.presenter3.SettleQueryPresenter;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBSettleActivity;

public class BasicStandardQBSettleCardNumberFocusListener implements View.OnFocusChangeListener {

    public final BasicStandardQBSettleActivity activity;

    public BasicStandardQBSettleCardNumberFocusListener(BasicStandardQBSettleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            activity.edt_cardNumber.clearFocus();

            if (EditTextLengthUtil.getLength(activity.edt_cardNumber) == 0) {
                return;
            }

            // The activity holds bankRequestType 1 while this lookup runs, because it is set
            // before the query starts.
            activity.bankRequestType = 1;
            ((SettleQueryPresenter) activity.presenter).queryByName(activity.edt_cardNumber.getText().toString().replace(" ", ""));
        }
    }
}
