/*
 * Sends two bound-merchant requests and routes each outcome to a BoundActionView, obtained by
 * casting getView() in every callback. queryBoundInfo reads bound info through MerchantApi2 and
 * hands a BoundBean to the view. submitInsurance posts a JSON body with the cookie from
 * PrefsHelper and reports the reply as JSON under tag 3. Both subscriptions call the view on
 * subscribe, item, error and completion, so a BoundActionView must be attached whenever a callback
 * runs.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.pojo.BoundBean;

import api.MerchantApi2;
import api.PostRequestAdapter;
import api.ObjectResponseConverter;
import app.util.PrefsHelper;
import mvp.BasePresenter;
import view.BoundActionView;
import app.request.PostRequest;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class BindingPresenter extends BasePresenter {

    public void queryBoundInfo() {
        // The stream goes through io_main and then handleResult before subscribing. _onNext casts
        // the item to BoundBean, so an item of any other type throws ClassCastException.
        MerchantApi2.fetchBoundInfo()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((BoundActionView) getView()).showToast("");
                    }

                    @Override
                    public void _onNext(Object t) {
                        BoundBean boundBean = (BoundBean) t;
                        ((BoundActionView) getView()).showBoundInfo(boundBean);
                    }

                    // Failures go to showBoundTip rather than onError, unlike submitInsurance.
                    @Override
                    public void _onError(String msg) {
                        ((BoundActionView) getView()).showBoundTip(msg);
                    }

                    @Override
                    public void _onComplete() {
                        ((BoundActionView) getView()).hideLoading();
                    }
                });
    }

    public void submitInsurance(String merNo, int swInsure) {
        String baseUrl = MerchantApi2.baseUrl;
        JSONObject params = new JSONObject();
        // The body holds exactly two keys. swInsure is boxed to Integer so it serializes as a
        // number, e.g. swInsure 1 is written as "swInsure":1.
        params.put("swInsure", Integer.valueOf(swInsure));
        params.put("merNo", merNo);

        ((Observable) PostRequestAdapter.adaptRequest(1,
                (PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(MerchantApi2.urlTransInsuranceChange)
                        .upJson(params.toJSONString())).headers("cookie", PrefsHelper.getString("cookie")))
                        .converter(new ObjectResponseConverter())))
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((BoundActionView) getView()).showToast("");
                    }

                    // The item from ObjectResponseConverter is serialized again with
                    // JSON.toJSONString and reported under tag 3. No handleResult step runs on
                    // this stream.
                    @Override
                    public void _onNext(Object t) {
                        ((BoundActionView) getView()).showResult(3, JSON.toJSONString(t));
                    }

                    @Override
                    public void _onError(String msg) {
                        ((BoundActionView) getView()).onError(msg);
                    }

                    @Override
                    public void _onComplete() {
                        ((BoundActionView) getView()).hideLoading();
                    }
                });
    }
}
