/*
 * Handles the three buttons of StandardCardActivtiy's check-info dialog. Mode 0 makes the card
 * number field editable, focuses it, opens the soft keyboard, and moves the cursor to the end.
 * Mode 1 closes the dialog. Any other mode validates the recognised bank name and number, then
 * sets bankRequestType to 2 and calls the presenter's loadAccount with the number, spaces removed.
 */
package app.listener;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.obvetor.changshua.merchants.ui.activity.other.StandardCardActivtiy;

import app.presenter.BankTask;
import util.ShortToast;

public final class StandardCardCheckInfoClickListener implements View.OnClickListener {
    public final int mode;
    public final StandardCardActivtiy activity;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:

                // The field must be focusable, including in touch mode, or requestFocus below does
                // not take focus.
                activity.dialogNumberEdit.setFocusable(true);
                activity.dialogNumberEdit.setFocusableInTouchMode(true);
                // 显示软键盘
                activity.dialogNumberEdit.requestFocus();
                ((InputMethodManager) activity.dialogNumberEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(activity.dialogNumberEdit, 0);
                // The cursor goes after the last character; for example, 19 characters puts the
                // selection at 19.
                activity.dialogNumberEdit.setSelection(activity.dialogNumberEdit.getText().toString().length());
                return;
            case 1:
                // Dismissing leaves the dialog's fields as they are.
                activity.checkInfoDialog.dismiss();
                return;
            // Checks run in order: bank name recognized, then a non-empty number, then at least 16
            // characters. Spaces are stripped before that length is counted, as they are for
            // loadAccount.
            default:

                // 判断用户是否识别了
                if (TextUtils.isEmpty(activity.dialogNameText.getText().toString())) {
                    // A missing bank name stops the checks here, before the number is looked at.
                    ShortToast.showToast(activity.activity, "未识别出开户银行");
                } else if (TextUtils.isEmpty(activity.dialogNumberEdit.getText().toString())) {
                    ShortToast.showToast(activity.activity, "未识别出开户账号！");
                    return;
                } else if (activity.dialogNumberEdit.getText().toString().replace(" ", "").length() < 16) {
                    ShortToast.showToast(activity.activity, "请输入正确的银行卡号！");
                } else {

                    // bankRequestType is set to 2 before loadAccount is called. The presenter must
                    // be a BankTask or the cast throws.
                    activity.bankRequestType=2;
                    ((BankTask)activity.presenter).loadAccount(activity.dialogNumberEdit.getText().toString().replace(" ", ""));
                }
                return;


        }
    }

    public StandardCardCheckInfoClickListener(StandardCardActivtiy activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
