/*
 * One listener class serves three controls of the card update activity, picked by an action code.
 * Code 0 focuses the account number field and opens the keyboard, code 1 closes the check dialog,
 * and any other value submits the number for a settlement query. The submit path stores
 * bankQueryType 2 on the activity before calling the presenter.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.presenter3.SettleCardUpdatePresenter;
import util.ShortToast;

import com.obvetor.changshua.merchants.rennefen.activity.UpdataCardNonQBActivity;

public final class UpdateCardClickListener implements View.OnClickListener {

    public final UpdataCardNonQBActivity activity;
    public final int action;

    public UpdateCardClickListener(UpdataCardNonQBActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // 输入框点击，获取焦点弹出键盘
                // 设置可获得焦点
                activity.numberEdit.setFocusable(true);
                // Both focus flags are set before requestFocus, because a field that cannot take
                // focus in touch mode would refuse the request.
                activity.numberEdit.setFocusableInTouchMode(true);
                // 请求获得焦点
                activity.numberEdit.requestFocus();
                InputMethodManager inputManager
                        =
                        (InputMethodManager) activity.numberEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // showSoftInput with flags 0 asks the input method to show for this field; it
                // needs the field to hold focus already, hence the order of steps.
                inputManager.showSoftInput(activity.numberEdit, 0);

                // Moves the cursor after the last character. For "6222 0202" the selection goes to
                // 9.
                activity.numberEdit.setSelection(activity.numberEdit.getText().toString().length());
                break;
            }
            case 1:
                // 取消按钮
                this.activity.checkDialog.dismiss();
                break;
            default: {
                // 确定按钮

                if (TextUtils.isEmpty(activity.numberEdit.getText().toString())) {
                    ShortToast.showToast(activity.activity, "未识别出开户账号！");
                } else {
                    // The presenter gets the number with every space removed, so "6222 0202"
                    // becomes "62220202". The presenter must be a SettleCardUpdatePresenter or the
                    // cast fails.
                    activity.bankQueryType = 2;
                    ((SettleCardUpdatePresenter) activity.presenter).querySettle(activity.numberEdit.getText().toString().replace(" ",
                            ""));
                }
                break;
            }
        }
    }
}
