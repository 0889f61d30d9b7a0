/*
 * Binds an sn and orderId pair by posting them as a JSON body with the stored cookie, then reports
 * the outcome to the view. The request is configured step by step with body, cookie header and
 * ObjectResponseConverter. PostRequestAdapter then turns it into an RxJava Observable that is
 * composed with io_main and subscribed. Each reply is serialized with fastjson for showResult;
 * errors go to onError.
 */
package app.presenter3;

import api.JsonParamsBuilder;
import api.ObjectResponseConverter;
import app.util.PrefsHelper;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;

import mvp.BasePresenter;
import api.PostRequestAdapter;
import view.ErrorResultView;
import app.request.PostRequest;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Codes on this presenter's view: 1 from bindAccount, 2 from BindAccountObserver, 5 from
 * SettleObserver and 6 from WishResultObserver.
 */
public class BindAccountPresenter extends BasePresenter {


    public void bindAccount(String sn, String orderId) {
        JSON jsonParams = JsonParamsBuilder.buildParams("sn", sn, "orderId", orderId);

        PostRequest postRequest = new PostRequest<>("https://merchant-api.example/mapi/merchant/qb/merchant/bind");
        postRequest.upJson(jsonParams.toJSONString());
        // The cookie header carries whatever string PrefsHelper holds under the key cookie.
        postRequest.headers("cookie", PrefsHelper.getString("cookie"));
        ObjectResponseConverter converter = new ObjectResponseConverter();
        // The converter is attached along with the body and header before adaptation, so the
        // request is fully configured when PostRequestAdapter wraps it.
        postRequest.converter(converter);

        // The adapter's result is cast to the raw Observable type; anything else would throw
        // ClassCastException here.
        Observable observable = (Observable) PostRequestAdapter.adaptRequest(1, postRequest);
        observable.compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver<Object>() {
            @Override
            public void _onComplete() {
                ((ErrorResultView) getView()).hideLoading();
            }

            @Override
            public void _onError(String errorMsg) {
                ((ErrorResultView) getView()).onError(errorMsg);
            }

            @Override
            public void _onNext(Object o) {
                ((ErrorResultView) getView()).showResult(1, JSON.toJSONString(o));
            }

            // Subscription leaves the view untouched; this request makes no showToast call.
            @Override
            public void _onSubscribe(Disposable d) {

            }
        });
    }
}
