/*
 * Starts a settle-card lookup when the bank card number field loses focus; gaining focus does
 * nothing.
 */
package app.dialog;

import android.view.View;

import app.presenter3.SettleCardUpdatePresenter;
import com.obvetor.changshua.merchants.rennefen.activity.UpdataCardNonQBActivity;

public class BankNumFocusListener implements View.OnFocusChangeListener {
    public final UpdataCardNonQBActivity activity;

    public BankNumFocusListener(UpdataCardNonQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            activity.bank_num.clearFocus();

            // An empty field sends no query and leaves bankQueryType as it was.
            if (EditTextLengthUtil.getLength(activity.bank_num) == 0) {
                return;
            }
            // The query strips spaces first, so "6222 0210" is sent as "62220210".
            activity.bankQueryType = 1;
            ((SettleCardUpdatePresenter) activity.presenter).querySettle(activity.bank_num.getText().toString().replace(" ",""));
        }
    }
}
