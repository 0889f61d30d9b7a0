/*
 * Submits the SMS verification step for a bank card chosen in FastauthenticationListActivity. On
 * click it checks the typed code and the activity's verifyCode. It then packs them, with the ID
 * number, phone, name and card number fixed at construction, into a PAddTrading and posts it as
 * JSON through MerchantApi2.addTrading.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.PAddTrading;
import com.obvetor.changshua.merchants.ui.activity.other.FastauthenticationListActivity;

import api.MerchantApi2;
import app.presenter.DetailPresenter;
import app.presenter.RefundObserver;
import util.ShortToast;

public final class BankSmsVerifySubmitListener implements View.OnClickListener {
    public final FastauthenticationListActivity activity;
    public final EditText codeInput;
    public final String idNumber;
    public final String phone;

    public final String screenName;

    public final String screenNum;

    public BankSmsVerifySubmitListener(FastauthenticationListActivity activity, EditText codeInput, String idNumber, String phone, String name, String cardNo) {
        this.activity = activity;
        this.codeInput = codeInput;
        this.idNumber = idNumber;
        this.phone = phone;
        this.screenName = name;
        this.screenNum = cardNo;
    }

    @Override
    public final void onClick(View it) {
        // The typed code is checked before activity.verifyCode, so a blank input shows the
        // enter-code prompt even when no code has been requested yet. Either failure returns
        // before any request is built.
        if (TextUtils.isEmpty(codeInput.getText().toString())) {
            ShortToast.showToast(activity,"请输入短信验证码");
            return;
        }
        if (TextUtils.isEmpty(activity.verifyCode)) {
            ShortToast.showToast(activity,"请获取短信验证码");
            return;
        }
        PAddTrading pAddTrading = new PAddTrading();
        // activity.verifyCode, which this listener only reads, goes into the codeType field, while
        // the text typed into codeInput goes into code.
        pAddTrading.setCodeType(activity.verifyCode);
        pAddTrading.setCode(codeInput.getText().toString());
        pAddTrading.setIdnumber(idNumber);
        pAddTrading.setResphone(phone);
        pAddTrading.setScreenName(screenName);
        pAddTrading.setScreenNum(screenNum);
        // activity.presenter must be a DetailPresenter, or the cast throws ClassCastException. The
        // response goes to a RefundObserver wrapping it, after composing with
        // RxSchedulersHelper.io_main().
        DetailPresenter presenter = (DetailPresenter) activity.presenter;
        String json = JSON.toJSONString(pAddTrading);
        MerchantApi2.addTrading(json).compose(RxSchedulersHelper.io_main()).subscribe(new RefundObserver(presenter));
    }
}
