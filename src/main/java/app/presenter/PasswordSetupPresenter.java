/*
 * Checks a login's phone number with a GET request. The converted answer goes, together with the
 * original PostLogin, to a LoginCheckObserver.
 */
package app.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.login.PostLogin;

import api.CheckPassModelConverter;
import api.GetRequestAdapter;
import mvp.BasePresenter;
import app.request.GetRequest;
import io.reactivex.Observable;

public class PasswordSetupPresenter extends BasePresenter {
    public void checkPasswordSetup(PostLogin login) {
        // The username is sent as the phone parameter, and a null login throws
        // NullPointerException here. No cookie header is added, unlike in CouponPresenter.
        String phone = login.getUsername();
        GetRequest request = (GetRequest) new GetRequest<>("https://api.merchant.example/mapi/merchant/mer/merchant/version/is/setup/password")
        .params("phone", phone);
        CheckPassModelConverter converter = new CheckPassModelConverter();
        request = (GetRequest) request.converter(converter);
        Observable observable = ((Observable) GetRequestAdapter.adaptRequest(1, request));

        // No handleResult step is applied, so LoginCheckObserver receives the converter's output
        // directly.
        observable.compose(RxSchedulersHelper.io_main())
                .subscribe(new LoginCheckObserver(this, login));
    }

}
