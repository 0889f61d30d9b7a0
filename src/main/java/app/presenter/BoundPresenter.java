/*
 * Loads the account binding info for a BoundResultView. The fetch runs under io_main scheduling
 * and RxResultHelper.handleResult. Each item is then cast to BoundBean and passed to showBound.
 * Errors go to onError, subscribe shows an empty-text toast and completion hides loading.
 */
package app.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.pojo.BoundBean;

import api.MerchantApi;
import mvp.BasePresenter;
import io.reactivex.disposables.Disposable;
import view.BoundResultView;

/**
 * 绑定控制器
 */
public class BoundPresenter extends BasePresenter {
    /**
     * Unlike AccountPresenter.loadBound, errors here are reported through onError on a
     * BoundResultView, not showError on a BoundView.
     */
    public void loadBoundInfo() {
        MerchantApi.fetchBoundInfo()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver() {
                    @Override
                    public void _onNext(Object o) {
                        // An item that is not a BoundBean throws ClassCastException here.
                        BoundBean data = (BoundBean) o;
                        ((BoundResultView) getView()).showBound(data);
                    }

                    @Override
                    public void _onError(String error) {
                        ((BoundResultView) getView()).onError(error);
                    }

                    @Override
                    public void _onComplete() {  //完成
                        ((BoundResultView) getView()).hideLoading();
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((BoundResultView) getView()).showToast("");
                    }
                });
    }
}
