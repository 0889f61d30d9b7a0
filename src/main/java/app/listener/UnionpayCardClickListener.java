/*
 * One click listener for three controls of the bank card screen, chosen by the mode given at
 * construction: 0 focuses the card number field and opens the soft keyboard, 1 validates the
 * recognized bank and card number and starts a bank query, and any other value dismisses the bank
 * update dialog.
 */
package app.listener;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.obvetor.changshua.merchants.ui.activity.other.UnionpayCardActivity;

import app.presenter.MultiQueryPresenter;
import util.ShortToast;

public final class UnionpayCardClickListener implements View.OnClickListener {
    public final int mode;
    public final UnionpayCardActivity activity;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The field is made focusable first because requestFocus has no effect on a view
                // that cannot take focus.
                activity.cardNumberEdit.setFocusable(true);
                activity.cardNumberEdit.setFocusableInTouchMode(true);
                // 显示软键盘
                activity.cardNumberEdit.requestFocus();
                ((InputMethodManager) activity.cardNumberEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(activity.cardNumberEdit, 0);
                // Places the cursor after the last character so typing continues the number.
                activity.cardNumberEdit.setSelection(activity.cardNumberEdit.getText().toString().length());
                return;
            // Checks run in order: bank name recognized, then a non-empty number, then at least 15
            // characters. Spaces are removed before that length is counted, as they are for the
            // query.
            case 1:
                // 判断用户是否识别了
                if (TextUtils.isEmpty(activity.bankNameView.getText().toString())) {
                    ShortToast.showToast(activity.activity, "未识别出开户银行");
                } else if (TextUtils.isEmpty(activity.cardNumberEdit.getText().toString())) {
                    ShortToast.showToast(activity.activity, "未识别出开户账号！");
                    return;
                } else if (activity.cardNumberEdit.getText().toString().replace(" ", "").length() < 15) {
                    // A 19-character entry with four spaces counts as 15 and passes; with five
                    // spaces it counts as 14 and is rejected.
                    ShortToast.showToast(activity.activity, "请输入正确的银行卡号");
                } else {
                    // bankQueryType is set to 2 before the space-free number is sent to loadType3.
                    activity.bankQueryType = 2;

                    ((MultiQueryPresenter) activity.presenter).loadType3(activity.cardNumberEdit.getText().toString().replace(" ", ""));
                }
                return;
            default:
                activity.bankUpdateDialog.dismiss();
                return;
        }
    }

    public UnionpayCardClickListener(UnionpayCardActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
