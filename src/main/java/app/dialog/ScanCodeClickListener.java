/*
 * Click handler for ScanCodeUpdataCardQBActivity whose behaviour is chosen by the action number
 * given at construction. Action 0 opens dialogNumberEdit for typing, action 1 dismisses
 * bankDialog, and any other value validates the entered card number and, if it passes, starts a
 * bank lookup through the presenter.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import api.MerchantApi2;
import app.presenter.DetailPresenter;
import app.presenter3.BankInfoObserver;
import util.ShortToast;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.rennefen.activity.ScanCodeUpdataCardQBActivity;

public final class ScanCodeClickListener implements View.OnClickListener {
    public final int action;
    public final ScanCodeUpdataCardQBActivity activity;

    public ScanCodeClickListener(ScanCodeUpdataCardQBActivity activity, int type) {
        this.action=type;
        this.activity=activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The view is made focusable first because requestFocus has no effect on a view
                // that cannot take focus; the cursor is then placed after the last character.
                activity.dialogNumberEdit.setFocusable(true);
                activity.dialogNumberEdit.setFocusableInTouchMode(true);
                activity.dialogNumberEdit.requestFocus();
                ((InputMethodManager) activity.dialogNumberEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(activity.dialogNumberEdit, 0);
                activity.dialogNumberEdit.setSelection(activity.dialogNumberEdit.getText().toString().length());
                break;
            case 1:
                activity.bankDialog.dismiss();
                break;
            default:
                // The empty check uses the raw text while the length check counts it without
                // spaces, so a field of only spaces passes the first test and fails the second.
                // With 1234 5678 9012 345 the stripped length is 15, below 16, so the card-number
                // toast is shown instead of a query.
                if (TextUtils.isEmpty(activity.dialogNumberEdit.getText().toString())) {
                    ShortToast.showToast(activity.activity, "未识别出开户账号！");
                } else if(activity.dialogNumberEdit.getText().toString().replace(" ", "").length()<16){
                    ShortToast.showToast(activity.activity, "请输入正确的银行卡号！");
                }else {
                    activity.stepFlag = 2;
                    DetailPresenter presenter = (DetailPresenter) activity.presenter;
                    String cardNumber = activity.dialogNumberEdit.getText().toString().replace(" ", "");
                    // The query uses the number with spaces removed. Its result goes to
                    // BankInfoObserver, built around the presenter.
                    MerchantApi2.queryBankLocation(cardNumber).compose(RxSchedulersHelper.io_main()).subscribe(new BankInfoObserver(presenter));
                }
                break;

        }
    }
}
