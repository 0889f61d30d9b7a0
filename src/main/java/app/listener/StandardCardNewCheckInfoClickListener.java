/*
 * Handles clicks in the bank check dialog of StandardCardNewActivtiy, with the action fixed by
 * which at construction. 0 focuses the card number field and opens the keyboard, 1 dismisses
 * bankInfoDialog, and any other value validates the recognized bank name and card number before
 * asking the presenter to load the account. The activity's dialog fields are read at click time,
 * so they must exist before any click.
 */
package app.listener;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.obvetor.changshua.merchants.ui.activity.other.StandardCardNewActivtiy;

import app.presenter.BankTask;
import util.ShortToast;

public final class StandardCardNewCheckInfoClickListener implements View.OnClickListener {
    public final int which;
    public final StandardCardNewActivtiy activity;

    public StandardCardNewCheckInfoClickListener(StandardCardNewActivtiy activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (which) {
            // Focusability must be enabled before requestFocus, which fails on a non-focusable
            // view. Then the keyboard opens and the cursor moves to the end.
            case 0:
                activity.dialogNumberEdit.setFocusable(true);
                activity.dialogNumberEdit.setFocusableInTouchMode(true);
                activity.dialogNumberEdit.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) activity.dialogNumberEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(activity.dialogNumberEdit, 0);
                activity.dialogNumberEdit.setSelection(activity.dialogNumberEdit.getText().toString().length());
                return;
            case 1:
                activity.bankInfoDialog.dismiss();
                return;
            default:
                // Checks run in order: bank name, then card number, then length. The first failure
                // shows its toast and stops.
                if (TextUtils.isEmpty(activity.dialogNameView.getText().toString())) {
                    ShortToast.showToast(activity.activity, "未识别出开户银行");
                } else if (TextUtils.isEmpty(activity.dialogNumberEdit.getText().toString())) {
                    ShortToast.showToast(activity.activity, "未识别出开户账号！");
                } else if (activity.dialogNumberEdit.getText().toString().replace(" ", "").length() < 16) {
                    // Reached when fewer than 16 characters remain after spaces are removed: "6222
                    // 0202 0000 123" has 18 characters but only 15 once stripped, so it lands
                    // here.
                    ShortToast.showToast(activity.activity, "请输入正确的银行卡号！");
                } else {
                    // Set before loadAccount is called. The presenter must be a BankTask, or the
                    // cast on the next line throws ClassCastException.
                    activity.pendingAction = 2;
                    ((BankTask) activity.presenter).loadAccount(activity.dialogNumberEdit.getText().toString().replace(" ", ""));
                }
                return;
        }
    }
}
