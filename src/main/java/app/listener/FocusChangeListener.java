package app.listener;

import android.view.View;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.activity.cardpackage.MagneticActivity;

import api.MerchantApi2;
import app.dialog.EditTextLengthUtil;
import app.presenter.CardListPresenter;
import app.presenter.SettleObserver;
import util.ShortToast;

/**
 * When MagneticActivity's card number loses focus, a number of 15 or more characters is looked up
 * (bank and card type, answered as code 2); a shorter one only shows a toast, an empty one nothing.
 */
public class FocusChangeListener implements View.OnFocusChangeListener {
    public final MagneticActivity activity;

    public FocusChangeListener(MagneticActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            activity.edt_bankcard.clearFocus();
            if (EditTextLengthUtil.getLength(activity.edt_bankcard) != 0) {
                if (EditTextLengthUtil.getLength(activity.edt_bankcard) >= 15) {
                    CardListPresenter presenter = (CardListPresenter) activity.presenter;
                    String cardNo = activity.edt_bankcard.getText().toString().replace(" ", "");
                    MerchantApi2.queryBankLocation(cardNo).compose(RxSchedulersHelper.io_main()).subscribe(new SettleObserver(presenter));
                } else {
                    ShortToast.showToast(activity.activity, "请输入正确的卡号！");
                }
            }
        }
    }
}
