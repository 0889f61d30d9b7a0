/*
 * When the bank_num field loses focus, it checks the field's length as counted by
 * EditTextLengthUtil. At 15 or more, it sets bankQueryType to 1 and asks the MerchantRegTask
 * presenter to look up the number with spaces removed.
 */
package app.listener;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.other.BilingInformationActivtiy;
import app.dialog.EditTextLengthUtil;
import app.presenter.MerchantRegTask;
import util.ShortToast;

public class BilingFocusListener implements View.OnFocusChangeListener {
    private final BilingInformationActivtiy activity;
    public BilingFocusListener(BilingInformationActivtiy activity) {this.activity = activity;}

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus == false) {
            activity. bank_num.clearFocus();
            // An empty field is skipped silently. A length from 1 to 14, for example 12, shows the
            // card-number toast and sends no request.
            if (EditTextLengthUtil.getLength(activity. bank_num)==0){
                return;
            }
            if (EditTextLengthUtil.getLength(activity. bank_num)<15){
                ShortToast.showToast(activity.activity, "请输入正确的卡号！");
                return;
            }
            activity.bankQueryType = 1;
            ((MerchantRegTask) activity.presenter). loadProfile(activity. bank_num.getText().toString().replace(" ", ""));

        }

    }
}
