package app.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.login.PostLogin;

import api.CheckPassModelConverter;
import api.RequestAdapterOne;
import base.BasePresenter;

public class PasswordSetupPresenter extends BasePresenter {
    /**
     * login must be non-null. Its username is sent as the phone parameter, and the same object is
     * handed to LoginCheckObserver.
     */
    public void checkPasswordSetup(PostLogin login) {
        String phone = login.getUsername();
        t4.b_2 request = (t4.b_2) new t4.b_2<>("https://api.merchant.example/mapi/merchant/mer/merchant/version/is/setup/password")
        .params("phone", phone);
        CheckPassModelConverter converter = new CheckPassModelConverter();
        request = (t4.b_2) request.converter(converter);
        aa.l_2 observable = ((aa.l_2) RequestAdapterOne.adaptRequest(1, request));

        observable.compose(RxSchedulersHelper.io_main())
                .subscribe(new LoginCheckObserver(this, login));
    }

}
