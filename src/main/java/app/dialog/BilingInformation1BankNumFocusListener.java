/*
 * Checks the bank card number when its field loses focus. An empty field is skipped, and fewer
 * than 15 characters shows a toast asking for a correct card number. Otherwise the number, with
 * its spaces removed, goes to MerchantRegTask.loadProfile.
 */
package app.dialog;

import android.view.View;

import app.presenter.MerchantRegTask;
import app.dialog.EditTextLengthUtil;
import util.ShortToast;

import com.obvetor.changshua.merchants.rennefen.activity.BilingInformation_1Activtiy;

public class BilingInformation1BankNumFocusListener implements View.OnFocusChangeListener {

    public final BilingInformation_1Activtiy activity;
    public BilingInformation1BankNumFocusListener(BilingInformation_1Activtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(!hasFocus){
            activity.bank_num.clearFocus();
            if(EditTextLengthUtil.getLength(activity.bank_num)==0){
                return;
            }
            if(EditTextLengthUtil.getLength(activity.bank_num)<15){
                ShortToast.showToast(activity.activity, "请输入正确的卡号！");
                return;
            }
            // bankActionType is set to 1 before the lookup starts, in the same way the settle
            // screen sets bankRequestType.
            activity.bankActionType=1;
            ((MerchantRegTask) activity.presenter).loadProfile(activity.bank_num.getText().toString().replace(" ",""));
        }

    }
}
