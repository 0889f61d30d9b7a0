/*
 * Serves three buttons on UnionpayreportCardActivity, chosen by type. Type 0 puts focus and the
 * keyboard on bankNumber with the cursor at the end. Type 1 checks the bank name and account
 * number, then starts loadType3 on the MultiQueryPresenter. Any other type dismisses
 * bankUpdate_dialog.
 */
package app.listener;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.obvetor.changshua.merchants.ui.activity.other.UnionpayreportCardActivity;

import app.presenter.MultiQueryPresenter;
import util.ShortToast;

public final class UnionpayReportClickListener implements View.OnClickListener {
    public final UnionpayreportCardActivity activity;
    public final int type;
    public UnionpayReportClickListener(UnionpayreportCardActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {

        if (type ==0){
            // Focusability is set before requestFocus, because requestFocus has no effect on a
            // view that cannot take focus.
            activity.bankNumber.setFocusable(true);
            activity.bankNumber.setFocusableInTouchMode(true);
            activity.bankNumber.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) activity.bankNumber.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(activity.bankNumber, 0);
            // Selecting at the text length puts the cursor after the last character, so for "1234"
            // the cursor lands at index 4.
            activity.bankNumber.setSelection(activity.bankNumber.getText().toString().length());
        }else if (type==1){
            // The checks run in order: bank name, then account, then digit count. The first
            // failure shows its toast and ends the click with no query sent.
            if (TextUtils.isEmpty(activity.bankNameTv.getText().toString())) {
                ShortToast.showToast(activity.activity,"未识别出开户银行");
                return;
            }
            if (TextUtils.isEmpty(activity.bankNumber.getText().toString())) {
                ShortToast.showToast(activity.activity,"未识别出开户账号！");
                return;
            }
            // Spaces are left out of the length check: "1234 5678 9012 34" holds 14 digits and is
            // refused, though it is 17 characters.
            if (activity.bankNumber.getText().toString().replace(" ", "").length()<15){
                ShortToast.showToast(activity.activity,"请输入正确的银行卡号");
                return;
            }
            // queryType is set to 2 before the query starts; spaces are stripped from the query
            // argument.
            activity.queryType = 2;
            ((MultiQueryPresenter) activity.presenter).loadType3(activity.bankNumber.getText().toString().replace(" ", ""));
        }else {
            // bankUpdate_dialog must exist on the activity when this button is clicked, or dismiss
            // throws NullPointerException.
            activity.bankUpdate_dialog.dismiss();
        }
    }
}
