/*
 * Submits the verification code typed in the card-manage fragment together with its settingType.
 * It builds a JSON body and posts it with the stored cookie header to
 * MerchantApi2.submitSettleTypeUrl. The converted reply goes to a SettleTypeSubmitObserver on the
 * fragment's CardManagePresenter. As a SingleClickListener subclass, it does its work in
 * onSingleClick.
 */
package merchant.ui.listeners;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import api.BaseModelConverter;
import api.MerchantApi2;
import api.PostRequestAdapter;
import app.picker.EditTextUtil;
import app.presenter.SettleTypeSubmitObserver;
import app.presenter.CardManagePresenter;
import app.util.PrefsHelper;
import util.ShortToast;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.ui.fragment.CardManageFragment;
import io.reactivex.Observable;
import app.request.PostRequest;

public class CardCodeSubmitClickListener extends BaseActivity.SingleClickListener {
    public final CardManageFragment cardManageFragment;

    public CardCodeSubmitClickListener(CardManageFragment cardManageFragment) {
        this.cardManageFragment = cardManageFragment;
    }
    @Override
    public void onSingleClick(View v) {
        // An empty code field stops the submit with a toast, and nothing is sent.
        if (EditTextUtil.isEmpty(cardManageFragment.codeEdit)) {
            ShortToast.showToast(cardManageFragment.getActivity(),"请输入验证码");
            return;
        }
        // The cast assumes the fragment's presenter is a CardManagePresenter; any other type
        // throws ClassCastException.
        CardManagePresenter presenter = (CardManagePresenter) cardManageFragment.presenter;
        String code = cardManageFragment.codeEdit.getText().toString();
        int settingType = cardManageFragment.settingType;
        String baseUrl = MerchantApi2.baseUrl;
        JSONObject object = new JSONObject();
        object.put("code", code);
        // The body holds the code as a string and settingType as a number, so code "123456" with
        // settingType 2 gives the fields code "123456" and transSettleType 2.
        object.put("transSettleType", Integer.valueOf(settingType));
        // The reply passes through BaseModelConverter to SettleTypeSubmitObserver on the cardManageFragment's
        // presenter.
        String url = MerchantApi2.submitSettleTypeUrl;
        ((Observable) PostRequestAdapter.adaptRequest(1,
                (PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(url).upJson(object.toJSONString()))
                .headers("cookie", PrefsHelper.getString("cookie"))).converter(new BaseModelConverter())))
                .compose(RxSchedulersHelper.io_main()).subscribe(new SettleTypeSubmitObserver(presenter));


    }
}
