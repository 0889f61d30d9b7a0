/*
 * When the bank card field loses focus, this checks the entered card number. If the number is long
 * enough, it starts a bank-location lookup through MerchantApi2, composed with
 * RxSchedulersHelper.io_main(). The lookup result goes to a TransactionCardBankLookupObserver
 * built around the activity's presenter. Input that is too short shows a toast, and an empty field
 * does nothing.
 */
package app.listener;

import android.view.View;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.activity.other.TransactionCardActivity;

import api.MerchantApi2;
import app.dialog.EditTextLengthUtil;
import util.ShortToast;
import app.presenter.TransactionCardBankLookupObserver;
import app.presenter.TransactionCardPresenter;

import java.util.Objects;

public class TransactionCardFocusListener implements View.OnFocusChangeListener {
    public final TransactionCardActivity activity;

    public TransactionCardFocusListener(TransactionCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        if (!b) {
            activity.edt_bankcard.clearFocus();
            // A length of 0 skips both the lookup and the toast, 1 to 14 shows the toast, and 15
            // or more starts the lookup.
            if (EditTextLengthUtil.getLength(activity.edt_bankcard) != 0) {
                if (EditTextLengthUtil.getLength(activity.edt_bankcard) >= 15) {
                    // The presenter must be a TransactionCardPresenter.
                    TransactionCardPresenter presenter = (TransactionCardPresenter) activity.presenter;
                    // Spaces are removed before the lookup, so "6222 0000 1111" is sent as
                    // "622200001111".
                    String cardNo = activity.edt_bankcard.getText().toString().replace(" ", "");
                    // A null presenter throws NullPointerException here, before the request is
                    // built.
                    Objects.requireNonNull(presenter);
                    MerchantApi2.queryBankLocation(cardNo).compose(RxSchedulersHelper.io_main()).subscribe(new TransactionCardBankLookupObserver(presenter));
                } else {
                    ShortToast.showToast(activity.activity, "请输入正确的卡号！");
                }
            }
        }
    }
}
