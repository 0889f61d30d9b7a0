/*
 * Fetches bound account information and hands it to a view that must implement ToolsView. The
 * fetch is composed with io_main and then RxResultHelper.handleResult before subscribing. The
 * observer casts each item to BoundBean and passes it to showBoundInfo; errors go to onError.
 */
package app.presenter3;

import api.MerchantApi2;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.pojo.BoundBean;

import mvp.BasePresenter;
import view.ToolsView;
import io.reactivex.disposables.Disposable;

public class BoundAccountPresenter extends BasePresenter {

    public void queryBoundAccount() {
        MerchantApi2.fetchBoundInfo()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver() {
                    // Completion leaves the view untouched; no hideLoading call is made.
                    @Override
                    public void _onComplete() {

                    }

                    @Override
                    public void _onError(String errorMsg) {
                        ((ToolsView) getView()).onError(errorMsg);
                    }

                    @Override
                    public void _onNext(Object o) {
                        // The cast assumes the stream after handleResult emits BoundBean; any
                        // other item type throws ClassCastException here.
                        BoundBean homeAds = (BoundBean) o;
                        ((ToolsView) getView()).showBoundInfo(homeAds);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ToolsView) getView()).showToast("");
                    }
                });
    }

}
