/*
 * Click handler for the settlement-card update screen whose behavior is picked by the action code.
 * Code 0 focuses the number field and opens the keyboard. Code 1 dismisses the check dialog. Any
 * other code checks that a number is present and queries it through SettleCardUpdatePresenter.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.obvetor.changshua.merchants.rennefen.activity.UpdataCardQBActivity;

import app.presenter3.SettleCardUpdatePresenter;
import util.ShortToast;

/**
 * 点击事件
 */

public final class UpdataCardClickListener implements View.OnClickListener {

    public final UpdataCardQBActivity activity;
    public final int action;

    public UpdataCardClickListener(UpdataCardQBActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Both focus flags are set before requestFocus, or a non-focusable field ignores
                // it.
                activity.numberEdit.setFocusable(true);
                activity.numberEdit.setFocusableInTouchMode(true);
                activity.numberEdit.requestFocus();
                InputMethodManager imm = (InputMethodManager) activity.numberEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(activity.numberEdit, 0);
                activity.numberEdit.setSelection(activity.numberEdit.getText().toString().length());
                break;
            case 1:
                activity.checkDialog.dismiss();
                break;
            default:
                // This is the default branch, so any code above 1, such as 2 or 7, runs the query.
                if (TextUtils.isEmpty(activity.numberEdit.getText().toString())) {
                    ShortToast.showToast(activity.activity, "未识别出开户账号！");
                } else {
                    // The button sets uploadType to 2, and UpdataCardFocusListener sets 1, before
                    // querySettle gets the number with spaces removed, e.g. "6222 0200" sent as
                    // "62220200".
                    activity.uploadType = 2;
                    ((SettleCardUpdatePresenter) activity.presenter).querySettle(activity.numberEdit.getText().toString().replace(" ", ""));
                }
                break;
        }
    }
}
