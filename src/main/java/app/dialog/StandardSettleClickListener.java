/*
 * Click handler for the settlement screen whose behavior is picked by the action code. Code 0
 * focuses the bank-number field and opens the keyboard. Code 1 dismisses the bank dialog. Code 2
 * checks that a number is present and then queries it through the activity's SettleQueryPresenter.
 * Any other code dismisses the double-auth dialog.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBSettleActivity;

import app.presenter3.SettleQueryPresenter;
import util.ShortToast;

/**
 * 点击事件
 */

public final class StandardSettleClickListener implements View.OnClickListener {

    public final BasicStandardQBSettleActivity activity;
    public final int action;

    public StandardSettleClickListener(BasicStandardQBSettleActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Both focus flags are set first, because requestFocus fails on a field that is
                // not focusable.
                activity.bankNumberEdit.setFocusable(true);
                activity.bankNumberEdit.setFocusableInTouchMode(true);
                activity.bankNumberEdit.requestFocus();
                InputMethodManager imm = (InputMethodManager) activity.bankNumberEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(activity.bankNumberEdit, 0);
                activity.bankNumberEdit.setSelection(activity.bankNumberEdit.getText().toString().length());
                break;
            case 1:
                activity.bankDialog.dismiss();
                break;
            case 2:
                // Only emptiness is checked here; "6222 0200" passes and is sent as "62220200".
                if (TextUtils.isEmpty(activity.bankNumberEdit.getText().toString())) {
                    ShortToast.showToast(activity.activity, "未识别出开户账号！");
                } else {
                    // bankRequestType is set to 2 before the query is sent.
                    activity.bankRequestType = 2;
                    ((SettleQueryPresenter) activity.presenter).queryByName(activity.bankNumberEdit.getText().toString().replace(" ", ""));
                }
                break;
            default:
                activity.doubleAuthDialog.dismiss();
                break;
        }
    }
}
