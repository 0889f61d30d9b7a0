/*
 * Focus listener on the magnetic-card number field. When the field loses focus and holds a long
 * enough number, it queries the bank-card API and hands the response to a MagneticSubscriber bound
 * to the activity's CardListPresenter.
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.rennefen.activity.MagneticQBActivity;

import api.MerchantApi2;
import app.presenter3.CardListPresenter;
import app.presenter3.MagneticSubscriber;
import util.ShortToast;

/**
 * 焦点监听器
 */

public class MagneticCardFocusListener implements View.OnFocusChangeListener {

    public final MagneticQBActivity activity;

    public MagneticCardFocusListener(MagneticQBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus does nothing; only focus loss starts a lookup.
        if (!hasFocus) {
            activity.edt_bankcard.clearFocus();
            // An empty field is skipped without a message, and a length under 15 shows a toast and
            // sends nothing.
            if (EditTextLengthUtil.getLength(activity.edt_bankcard) == 0) {
                return;
            }
            if (EditTextLengthUtil.getLength(activity.edt_bankcard) < 15) {
                ShortToast.showToast(activity.activity, "请输入正确的卡号！");
                return;
            }
            CardListPresenter presenter = (CardListPresenter) activity.presenter;
            // Spaces are removed before the query, so "6222 0200 1234 5678" is sent as 16 digits.
            String cardNumber = activity.edt_bankcard.getText().toString().replace(" ", "");
            // 查询卡号信息，结果交给presenter处理
            MerchantApi2.queryBankCard(cardNumber).compose(RxSchedulersHelper.io_main()).subscribe(new MagneticSubscriber(presenter));
        }
    }
}
