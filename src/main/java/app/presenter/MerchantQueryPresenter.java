package app.presenter;

import api.MerchantApi2;
import api.ObjectResponseConverter16;
import api.RequestAdapterOne;
import app.util.PrefsHelper;
import mvp.BasePresenter;
import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import view.ErrorResultView;
import app.request.GetRequest;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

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
        GetRequest<Object> request = (GetRequest<Object>) new GetRequest(url).params("merId",code)
                .headers("cookie", cookie)
                .converter(new ObjectResponseConverter16());

        Observable observe = RequestAdapterOne.adaptRequest(1,request);
        observe.compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onNext(Object o) {
                        // Every callback checks getView() for null first. If getView() is null the
                        // update is skipped instead of throwing NullPointerException.
                        if(getView()!=null){
                            getView().showResult(1, JSON.toJSONString(o));
                        }

                    }

                    @Override
                    public void _onError(String code) {
                        if(getView()!=null){
                            getView().onError(code);

                        }


                    }

                    @Override
                    public void _onComplete() {
                        if(getView()!=null){
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        if(getView()!=null){
                            getView().showToast("");
                        }
                    }


                });
    }
}
