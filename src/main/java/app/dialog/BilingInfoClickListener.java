/*
 * Click handler for the bank-card screen whose behavior is picked by the action code given at
 * construction. Code 0 focuses the card-number input and opens the keyboard. Code 1 checks the
 * recognised bank and number and then asks the presenter for the card profile. Any other code
 * dismisses the bank dialog.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.obvetor.changshua.merchants.rennefen.activity.BilingInformation_1Activtiy;

import app.presenter.MerchantRegTask;
import util.ShortToast;

public final class BilingInfoClickListener implements View.OnClickListener {

    public final int action;
    public final BilingInformation_1Activtiy activity;

    public BilingInfoClickListener(BilingInformation_1Activtiy activity, int action) {

        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Both focus flags must be set before requestFocus, or a non-focusable field
                // ignores the request.
                activity.bankNumberInput.setFocusable(true);
                activity.bankNumberInput.setFocusableInTouchMode(true);
                activity.bankNumberInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) activity.bankNumberInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(activity.bankNumberInput, 0);
                // Puts the cursor after the last character so that typing appends.
                activity.bankNumberInput.setSelection(activity.bankNumberInput.getText().toString().length());
                break;
            case 1:
                // Checks run in order: bank name, then number present, then number length, and
                // only the first failing check shows a toast.
                if (TextUtils.isEmpty(activity.bankNameText.getText().toString())) {
                    ShortToast.showToast(activity.activity, "未识别出开户银行");
                } else if (TextUtils.isEmpty(activity.bankNumberInput.getText().toString())) {
                    ShortToast.showToast(activity.activity, "未识别出开户账号！");
                } else if (activity.bankNumberInput.getText().toString().replace(" ", "").length() < 15) {
                    ShortToast.showToast(activity.activity, "请输入正确的银行卡号");
                } else {
                    // The mode is set to 2 before loadProfile runs, which receives the number with
                    // spaces removed.
                    activity.bankActionType = 2;
                    ((MerchantRegTask) activity.presenter).loadProfile(activity.bankNumberInput.getText().toString().replace(" ", ""));
                }
                break;
            default:
                activity.bankDialog.dismiss();
                break;
        }
    }
}
