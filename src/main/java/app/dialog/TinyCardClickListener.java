/*
 * Click handler for the small-card screen whose behavior is picked by the action code. Code 0
 * focuses the bank-number field and opens the keyboard. Code 1 dismisses the bank dialog. Code 2
 * sends the number, with spaces removed, to the NameQueryPresenter. Any other code dismisses the
 * double-auth dialog.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.obvetor.changshua.merchants.rennefen.activity.TinyCardQBActivity;

import app.presenter3.NameQueryPresenter;
import util.ShortToast;

/**
 * 点击事件
 */

public final class TinyCardClickListener implements View.OnClickListener {

    public final TinyCardQBActivity activity;
    public final int action;

    public TinyCardClickListener(TinyCardQBActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Focusable flags come before requestFocus, which a non-focusable view ignores.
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
                // An empty field shows a toast, and no mode change or query happens.
                if (TextUtils.isEmpty(activity.bankNumberEdit.getText().toString())) {
                    ShortToast.showToast(activity.activity, "未识别出开户账号！");
                } else {
                    // This button sets bankCardMode to 2, while TinyCardFocusListener sets 1 on
                    // focus loss, so the value shows which path started the query.
                    activity.bankCardMode = 2;
                    ((NameQueryPresenter) activity.presenter).queryByName(activity.bankNumberEdit.getText().toString().replace(" ", ""));
                }
                break;
            default:
                activity.doubleAuthDialog.dismiss();
                break;
        }
    }
}
