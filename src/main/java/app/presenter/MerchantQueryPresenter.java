package app.presenter;

import api.MerchantApi2;
import api.ObjectResponseConverter16;
import api.RequestAdapterOne;
import app.util.PrefsHelper;
import base.BasePresenter;
import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import view.ErrorResultView;

/**
 * Queries by merchant, sending code as the merId parameter. The result goes to the view under code
 * 1.
 */
public class MerchantQueryPresenter extends BasePresenter<ErrorResultView> {

    public void loadByMerchant(String code) {
        String url = MerchantApi2.urlMerchantQuery;
        // The cookie is read once, when the request is built. A cookie saved afterwards does not
        // affect this request.
        String cookie = PrefsHelper.getString("cookie");
        t4.b_2<Object> request = (t4.b_2<Object>) new t4.b_2<>(url).params("merId",code)
                .headers("cookie", cookie)
                .converter(new ObjectResponseConverter16());

        aa.l_2<Object> observe = RequestAdapterOne.adaptRequest(1,request);
        observe.compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onNext(Object o) {
                        // Every callback checks b() for null first. If b() is null the update is
                        // skipped instead of throwing NullPointerException.
                        if(b()!=null){
                            b().showResult(1, JSON.toJSONString(o));
                        }

                    }

                    @Override
                    public void _onError(String code) {
                        if(b()!=null){
                            b().onError(code);

                        }


                    }

                    @Override
                    public void _onComplete() {
                        if(b()!=null){
                            b().hideLoading();
                        }
                    }

                    @Override
                    public void _onSubscribe(ca.b_2 d) {
                        if(b()!=null){
                            b().showToast("");
                        }
                    }


                });
    }
}
