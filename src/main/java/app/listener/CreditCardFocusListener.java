/*
 * When the card-number field loses focus, checks its length. If the length is enough, it strips
 * spaces and asks the server for the card's details, delivering the result to the activity's
 * presenter through RecordResultObserver.
 */
package app.listener;

import android.view.View;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.activity.other.CreditCardActivtiy;

import api.MerchantApi2;
import app.dialog.EditTextLengthUtil;
import app.presenter.ImageUploadPresenter;
import app.presenter.RecordResultObserver;
import util.ShortToast;

public class CreditCardFocusListener implements View.OnFocusChangeListener {

    public final CreditCardActivtiy activity;

    public CreditCardFocusListener(CreditCardActivtiy activtiy) {
        activity = activtiy;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            activity.ed_cardNo.clearFocus();
            // An empty field is skipped silently; a length from 1 to 14 only shows a toast asking
            // for a valid card number.
            if (EditTextLengthUtil.getLength(activity.ed_cardNo) == 0)
                return;
            if (EditTextLengthUtil.getLength(activity.ed_cardNo) < 15) {
                ShortToast.showToast(activity.activity, "请输入正确的卡号！");
                return;
            }
            // The cast needs activity.presenter to be an ImageUploadPresenter.
            ImageUploadPresenter presenter = (ImageUploadPresenter) activity.presenter;
            // For example, "1234 5678 9012 3456" is sent as "1234567890123456".
            String cardNo = activity.ed_cardNo.getText().toString().replace(" ", "");
            MerchantApi2.queryCardInfo(cardNo).compose(RxSchedulersHelper.io_main()).subscribe(new RecordResultObserver(presenter));
        }
    }
}
