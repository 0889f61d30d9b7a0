/*
 * Checks the bank card number when its input field loses focus and, if it is long enough, starts a
 * lookup of the card's bank location. It reads the activity's fields directly. The lookup result
 * goes to a MagneticSubscriber wrapped around the activity's presenter, so that presenter must be
 * a CardListPresenter or the cast fails.
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.rennefen.activity.TransactionCardQBActivity;

import api.MerchantApi2;
import app.presenter3.CardListPresenter;
import app.presenter3.MagneticSubscriber;
import util.ShortToast;

public class BankCardFocusListener implements View.OnFocusChangeListener {
    public final TransactionCardQBActivity activity;

    public BankCardFocusListener(TransactionCardQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (!hasFocus) {
            activity.edt_bankcard.clearFocus();

            // An empty field is skipped silently. Only a partly typed number with fewer than 15
            // characters, as counted by EditTextLengthUtil, gets the warning toast.
            if (EditTextLengthUtil.getLength(activity.edt_bankcard) == 0) {
                return;

            } else if (EditTextLengthUtil.getLength(activity.edt_bankcard) < 15) {
                ShortToast.showToast(activity.activity, "请输入正确的卡号！");
                return;
            }
            CardListPresenter presenter = (CardListPresenter) activity.presenter;
            // Spaces are removed before the query, so "1111 2222 3333 4444" is sent as
            // "1111222233334444". The length check above runs on the text before this removal.
            String cardNumber = activity.edt_bankcard.getText().toString().replace(" ", "");
            MerchantApi2.queryBankLocation(cardNumber).compose(RxSchedulersHelper.io_main()).subscribe(new MagneticSubscriber(presenter));
        }
    }
}
