/*
 * Checks the credit-card field when it loses focus. An empty field is ignored and a too-short
 * number shows a toast. Otherwise the number, with spaces removed, is sent to a card BIN lookup
 * whose result goes to a CardBinObserver built on the activity's presenter.
 */
package app.dialog;

import android.view.View;

import app.presenter3.CardBinObserver;
import app.presenter3.SettlePresenter;
import util.ShortToast;

import api.MerchantApi2;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.rennefen.activity.CreditCardAuthenticationQBActivity;

public class CardNumberFocusListener implements View.OnFocusChangeListener {

    private final CreditCardAuthenticationQBActivity activity;

    public CardNumberFocusListener(CreditCardAuthenticationQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            activity.edt_card.clearFocus();
            if (EditTextLengthUtil.getLength(activity.edt_card) == 0) {
                return;
            }
            int cardNumberLength = EditTextLengthUtil.getLength(activity.edt_card);
            // Fewer than 14 characters, as counted by EditTextLengthUtil, stops here with a
            // format-error toast and no lookup.
            if (cardNumberLength < 14) {
                ShortToast.showToast(activity.activity, "信用卡格式错误！");
                return;
            }
            SettlePresenter presenter = (SettlePresenter) activity.presenter;
            // Spaces are stripped, so "1234 5678 9012 3456" is queried as "1234567890123456".
            String cardNumber = activity.edt_card.getText().toString().replace(" ", "");
            // 按去掉空格的卡号查询，结果交给 presenter 处理
            MerchantApi2.getCardBin(cardNumber).compose(RxSchedulersHelper.io_main()).subscribe(new CardBinObserver(presenter));
        }
    }
}
