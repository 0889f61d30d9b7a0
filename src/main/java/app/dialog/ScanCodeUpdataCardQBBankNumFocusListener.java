/*
 * When the bank card field of the ScanCodeUpdataCardQB screen loses focus, the typed number is
 * checked. If it passes, the server is asked for that card's bank details. The reply goes to a
 * BankInfoObserver built on the screen's presenter, switched through RxSchedulersHelper.io_main().
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.rennefen.activity.ScanCodeUpdataCardQBActivity;

import api.MerchantApi2;
import app.presenter3.BankInfoObserver;
import app.presenter.DetailPresenter;
import util.ShortToast;

public class ScanCodeUpdataCardQBBankNumFocusListener implements View.OnFocusChangeListener {
    public final ScanCodeUpdataCardQBActivity activity;

    public ScanCodeUpdataCardQBBankNumFocusListener(ScanCodeUpdataCardQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            activity.bank_num.clearFocus();
            if (EditTextLengthUtil.getLength(activity.bank_num) != 0) {
                // An empty field is skipped with no toast. A non-empty field under 16 by
                // EditTextLengthUtil gets a toast, and no request is made or stepFlag set.
                if (EditTextLengthUtil.getLength(activity.bank_num) < 16) {
                    ShortToast.showToast(activity.activity, "请输入正确的卡号！");
                    return;
                }
                activity.stepFlag = 1;
                DetailPresenter presenter = (DetailPresenter) activity.presenter;
                // Spaces are stripped, so "6222 0200 1234 5678" is sent as "6222020012345678".
                String cardNumber = activity.bank_num.getText().toString().replace(" ", "");
                MerchantApi2.getBankInfo(cardNumber).compose(RxSchedulersHelper.io_main())
                        .subscribe(new BankInfoObserver(presenter));
            }
        }
    }
}
