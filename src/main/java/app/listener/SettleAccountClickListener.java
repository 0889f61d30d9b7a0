/*
 * Click listener for the settlement screen's bank-card dialog, with its behaviour chosen by a
 * fixed action code. Action 0 focuses the card-number field and shows the keyboard. Action 1
 * validates the dialog's bank name and number and then queries the MerchantRegTask presenter. Any
 * other action dismisses bankDialog.
 */
package app.listener;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.obvetor.changshua.merchants.ui.activity.other.SettleAccountActivity;

import app.presenter.MerchantRegTask;
import util.ShortToast;

public final class SettleAccountClickListener implements View.OnClickListener {
    private final int action;
    private final SettleAccountActivity activity;

    public SettleAccountClickListener(SettleAccountActivity activity,int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Both focus flags are set before requestFocus so the field accepts focus from
                // this click.
                activity.dialogNumberEdit.setFocusable(true);
                activity.dialogNumberEdit.setFocusableInTouchMode(true);
                activity.dialogNumberEdit.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) activity.dialogNumberEdit.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(activity.dialogNumberEdit, 0);
                // The cursor moves to the end of the current number so typing appends to it.
                activity.dialogNumberEdit.setSelection(activity.dialogNumberEdit.getText().toString().length());
                break;
            case 1:
                // Checks run in order and stop at the first failure: empty bank name, then empty
                // number, then fewer than 15 characters once spaces are removed, e.g. "1234 5678
                // 9012 34" strips to 14 and fails.
                if (TextUtils.isEmpty(activity.dialogNameText.getText().toString())) {
                    ShortToast.showToast(activity.activity, "未识别出开户银行");
                } else if (TextUtils.isEmpty(activity.dialogNumberEdit.getText().toString())) {
                    ShortToast.showToast(activity.activity, "未识别出开户账号！");
                } else if (activity.dialogNumberEdit.getText().toString().replace(" ", "").length() < 15) {
                    ShortToast.showToast(activity.activity, "请输入正确的银行卡号");
                } else {
                    // requestType 2 marks this dialog-originated lookup, distinct from the 1 set
                    // by the bank-field focus listener.
                    activity.requestType = 2;
                    ((MerchantRegTask) activity.presenter).loadProfile(activity.dialogNumberEdit.getText().toString().replace(" ", ""));
                }
                break;
            default:
                this.activity.bankDialog.dismiss();
                break;
        }
    }

}
