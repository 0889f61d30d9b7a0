/*
 * Presenter for the bound-account screen with two calls, each answered on a BoundView: a bank
 * branch lookup by bank code and a load of the saved binding info. Both run under
 * RxSchedulersHelper.io_main. Each shows an empty-text toast on subscribe and hides loading on
 * completion. Only loadBound passes its stream through RxResultHelper.handleResult, and its
 * observer casts each item to BoundBean. The branch lookup instead passes the raw item, serialised
 * with fastjson, to showResult with code 3.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.pojo.BoundBean;

import api.MerchantApi;
import mvp.BasePresenter;
import io.reactivex.disposables.Disposable;
import view.BoundView;

/**
 * 绑定账户信息
 */
public class AccountPresenter extends BasePresenter {
    /**
     * 查询支行
     *
     * @param bankCode 银行代码
     */
    public void requestCode(String bankCode) {
        // The bank code goes straight to MerchantApi.queryBankLocation, and no handleResult step
        // is applied to this stream.
        MerchantApi.queryBankLocation(bankCode)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onNext(Object o) {
                        ((BoundView) getView()).showResult(3, JSON.toJSONString(o));
                    }

                    // Branch lookup errors go to showNotice, while loadBound errors go to
                    // showError.
                    @Override
                    public void _onError(String error) {
                        ((BoundView) getView()).showNotice(error);
                    }

                    @Override
                    public void _onComplete() {  //完成
                        ((BoundView) getView()).hideLoading();
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((BoundView) getView()).showToast("");
                    }
                });
    }
    /**
     * 加载绑定信息
     */
    public void loadBound() {
        // getView() is read again in every callback, so the view attached at delivery time is the
        // one that gets updated.
        MerchantApi.fetchBoundInfo()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver() {
                    @Override
                    public void _onComplete() {//完成
                        ((BoundView) getView()).hideLoading();
                    }

                    @Override
                    public void _onNext(Object o) {
                        // The cast assumes handleResult emits a BoundBean. Any other type throws
                        // ClassCastException inside _onNext.
                        BoundBean data = (BoundBean) o;
                        ((BoundView) getView()).showBound(data);
                    }

                    @Override
                    public void _onError(String error) {
                        ((BoundView) getView()).showError(error);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((BoundView) getView()).showToast("");
                    }
                });
    }
}
