/*
 * Runs four lookups for a SimpleResultView and tags each reply with its own showResult code, so
 * one view can tell them apart: 201 for urlChannelPayAuth, 400 for urlScanQrLimit, 200 for
 * queryChannelInfo and 100 for urlShopChangeLogCheck. Three of them are GET requests built the
 * same way, with dmCode as a query parameter, the stored cookie as a header and
 * ObjectResponseConverter as the parser. loadProfile instead uses the ready Observable from
 * queryChannelInfo. Each reply is turned back into JSON text with fastjson before it reaches the
 * view, and no callback checks getView() for null.
 */
package app.presenter;

import api.MerchantApi2;
import api.ObjectResponseConverter;
import api.GetRequestAdapter;
import app.util.PrefsHelper;
import mvp.BasePresenter;
import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import view.SimpleResultView;
import app.request.GetRequest;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class DictPresenter extends BasePresenter<SimpleResultView> {


    /**
     * cancelable only decides whether the loading toast appears on subscribe; the request, result
     * code 201 and error path are the same either way.
     */
    public void loadWithLoading(boolean cancelable,String dmCode) {
        String url = MerchantApi2.urlChannelPayAuth;
        String cookie = PrefsHelper.getString("cookie");

        GetRequest<Object> request = (GetRequest<Object>) new GetRequest(url)
                .params("dmCode", dmCode)
                .headers("cookie", cookie)
                .converter(new ObjectResponseConverter());
        Observable observe = GetRequestAdapter.adaptRequest(1,request);
        observe.compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onNext(Object response) {
                        // The view receives text, not the object: fastjson turns the handleResult
                        // output back into a JSON string that the view has to parse again.
                        getView().showResult(201, JSON.toJSONString(response));
                    }

                    @Override
                    public void _onError(String code) {
                        getView().onError(code);

                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        // When cancelable is false nothing is shown on subscribe, so the caller
                        // has to manage its own loading indicator; _onComplete still calls
                        // hideLoading.
                        if(cancelable){
                            getView().showToast("加载中...");
                        }

                    }


                });
    }

    /**
     * Builds the request the same way as loadWithLoading but against urlScanQrLimit, always shows
     * the loading toast and reports under code 400.
     */
    public void loadDetail(String dmCode) {
        String url = MerchantApi2.urlScanQrLimit;
        String cookie = PrefsHelper.getString("cookie");

        GetRequest<Object> request = (GetRequest<Object>) new GetRequest(url)
                .params("dmCode", dmCode)
                .headers("cookie", cookie)
                .converter(new ObjectResponseConverter());
        Observable observe = GetRequestAdapter.adaptRequest(1,request);
        observe.compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onNext(Object response) {
                        getView().showResult(400, JSON.toJSONString(response));
                    }

                    @Override
                    public void _onError(String code) {
                        getView().onError(code);

                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showToast("加载中...");
                    }


                });
    }

    /**
     * Uses the Observable from queryChannelInfo directly, so its request parameters and cookie
     * handling are decided there; replies go out under code 200.
     */
    public void loadProfile() {
        MerchantApi2.queryChannelInfo()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onNext(Object response) {
                        getView().showResult(200, JSON.toJSONString(response));
                    }

                    @Override
                    public void _onError(String code) {
                        getView().onError(code);

                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showToast("加载中...");
                    }
                });
    }

    /**
     * Queries urlShopChangeLogCheck and reports under code 100; its subscribe toast text is empty,
     * unlike loadDetail and loadProfile.
     */
    public void loadByDmCode(String dmCode) {
        String url = MerchantApi2.urlShopChangeLogCheck;
        String cookie = PrefsHelper.getString("cookie");
        GetRequest<Object> request = (GetRequest<Object>)new GetRequest(url).params("dmCode", dmCode)
                .headers("cookie", cookie)
                .converter(new ObjectResponseConverter());

        Observable<Object> observe = GetRequestAdapter.adaptRequest(1,request);
        // Unlike the other three methods, this chain skips RxResultHelper.handleResult, so _onNext
        // gets the ObjectResponseConverter output exactly as the adapter emits it.
        observe.compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onNext(Object o) {
                        getView().showResult(100, JSON.toJSONString(o));
                    }

                    @Override
                    public void _onError(String code) {
                        getView().onError(code);

                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showToast("");
                    }


                });
    }
}
