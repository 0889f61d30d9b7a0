/*
 * Starts two home-screen requests and routes their results to HomeView. checkBound subscribes to
 * MerchantApi2's bound-info stream after io_main and handleResult, and shows the item as a
 * BoundBean. changeMerchantInfo builds a GET request with the stored cookie header, adapts it to
 * an Observable and shows the item's JSON text against the View it was given. Each observer reads
 * getView() when a callback fires, calls showToast on subscribe and hideLoading on completion.
 */
package app.presenter3;

import android.view.View;

import api.MerchantApi2;
import api.GetRequestAdapter;
import api.ObjectResponseConverter;

import mvp.BasePresenter;
import app.util.PrefsHelper;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.pojo.BoundBean;

import view.HomeView;
import app.request.GetRequest;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class MerchantInfoPresenter extends BasePresenter {
    public void checkBound() {
        MerchantApi2.fetchBoundInfo().compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver() {
                    @Override
                    public void _onError(String s) {
                        ((HomeView) getView()).showLabel(s);
                    }

                    @Override
                    public void _onNext(Object object) {
                        // An item of any other type throws ClassCastException here, so showBound
                        // is never reached for it.
                        BoundBean boundBean=(BoundBean)object;
                        ((HomeView) getView()).showBound(boundBean);
                    }

                    @Override
                    public void _onSubscribe(Disposable disposable) {
                        ((HomeView) getView()).showToast("");
                    }

                    @Override
                    public void _onComplete() {
                        ((HomeView) getView()).hideLoading();
                    }
                });
    }

    /**
     * The view parameter is only carried into _onNext and handed back to showViewText; the cookie
     * header is read from PrefsHelper once, when the request is built, not when the reply arrives.
     */
    public void changeMerchantInfo(View view){
        ((Observable) GetRequestAdapter.adaptRequest(1,
                (GetRequest) ((GetRequest) new GetRequest<>("https://mapi.payment.example/mapi/merchant/qb/merchant/change/info")
                        .headers("cookie", PrefsHelper.getString("cookie"))).converter(new ObjectResponseConverter())))
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onError(String s) {
                        ((HomeView) getView()).onError(s);
                    }

                    @Override
                    public void _onNext(Object object) {
                        ((HomeView) getView()).showViewText(view, JSON.toJSONString(object));
                    }

                    @Override
                    public void _onSubscribe(Disposable disposable) {
                        ((HomeView) getView()).showToast("");
                    }

                    @Override
                    public void _onComplete() {
                        ((HomeView) getView()).hideLoading();
                    }
                });
    }
}
