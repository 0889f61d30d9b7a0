/*
 * Focus listener for the settlement bank-card field: when focus leaves, a non-empty number shorter
 * than 15 produces a toast, and a longer one sets requestType 1 and asks the MerchantRegTask
 * presenter to look up the card with spaces removed.
 */
package app.listener;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.other.SettleAccountActivity;

import app.presenter.MerchantRegTask;
import util.ShortToast;
import app.dialog.EditTextLengthUtil;

public class SettleAccountBankFocusListener implements View.OnFocusChangeListener{
    private final SettleAccountActivity activity;
    public SettleAccountBankFocusListener(SettleAccountActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            //这里直接clearFocus
            activity.bank_num.clearFocus();
            // Length comes from EditTextLengthUtil.getLength; zero skips all checks and sends
            // nothing.
            if (EditTextLengthUtil.getLength(activity.bank_num) == 0) {
                // 未输入卡号时不做校验
            } else {
                if (EditTextLengthUtil.getLength(activity.bank_num) < 15) {
                    ShortToast.showToast(activity.activity, "请输入正确的卡号！");
                } else {
                    // requestType is set before the query; e.g. "1234 5678 9012 3456" is sent as
                    // "1234567890123456".
                    activity.requestType = 1;
                    ((MerchantRegTask) activity.presenter).loadProfile(activity.bank_num.getText().toString().replace(" ", ""));
                }
            }
        }
    }
}
