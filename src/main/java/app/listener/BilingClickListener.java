/*
 * One click handler serves three views of the bank-card dialog on the billing screen, chosen by
 * the number given at construction. Type 0 focuses the card-number field, opens the soft keyboard
 * and moves the cursor to the end. Type 1 validates the recognized bank name and card number and,
 * if they pass, sets bankQueryType to 2 and asks the MerchantRegTask presenter to look up the
 * card. Any other type dismisses updateDialog.
 */
package app.listener;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.obvetor.changshua.merchants.ui.activity.other.BilingInformationActivtiy;
import app.presenter.MerchantRegTask;
import util.ShortToast;

public final class BilingClickListener implements View.OnClickListener {

    private final  int  type;
    private final BilingInformationActivtiy activity;
    public BilingClickListener(BilingInformationActivtiy activity,int num) {
        type=num;
        this.activity =activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type){
            case 0:
                // The field is made focusable in touch mode before requestFocus, because
                // requestFocus does nothing in touch mode for a view that cannot take focus there.
                activity.dialogNumberView.setFocusable(true);
                activity.dialogNumberView.setFocusableInTouchMode(true);
                activity.dialogNumberView.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) activity.dialogNumberView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput( activity.dialogNumberView, 0);
                // Placing the selection at the text length puts the cursor after the last
                // character.
                activity.dialogNumberView.setSelection(activity.dialogNumberView.getText().toString().length());
                break;
            case 1:
                // Checks run in order and stop at the first failure: empty bank name, then empty
                // number, then a number that is too short.
                if (TextUtils.isEmpty(activity.dialogNameView.getText().toString())) {
                    ShortToast.showToast(activity.activity, "未识别出开户银行");
                } else if (TextUtils.isEmpty(activity.dialogNumberView.getText().toString())) {
                    ShortToast.showToast(activity.activity, "未识别出开户账号！");
                }else if (activity.dialogNumberView.getText().toString().replace(" ", "").length()<15){
                    ShortToast.showToast(activity.activity, "请输入正确的银行卡号");
                } else {
                    // BilingFocusListener sets 1 before the same loadProfile call for bank_num, so
                    // this value is what distinguishes the two lookups.
                    activity.bankQueryType = 2;
                    ((MerchantRegTask) activity.presenter).loadProfile(activity.dialogNumberView.getText().toString().replace(" ", ""));
                }
                break;
            default:
                activity.updateDialog.dismiss();
                break;
        }
    }
}
