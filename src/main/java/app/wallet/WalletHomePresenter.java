/*
 * Presenter for the wallet home screen with two independent requests: the balance, and one page of
 * wallet details. Both pass the observable through the two helper transformers and deliver typed
 * models to a WalletView, with a null check before each view call. The balance load neither shows
 * nor hides any loading state. The details load shows a message only when asked to and hides
 * loading on completion.
 */
package app.wallet;

import io.reactivex.disposables.Disposable;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.wallet.GWalletDetailsListModel;
import com.obvetor.changshua.merchants.model.wallet.GWalletModel;

import api.ApiService;

import mvp.BasePresenter;

import view.WalletView;

public class WalletHomePresenter extends BasePresenter {

    /**
     * 加载钱包余额
     */
    public void loadWallet() {
        // The balance request takes no arguments; calling loadWallet again starts another request
        // without cancelling the first.
        ApiService.getWalletBalance()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        // 不显示加载动画
                    }

                    @Override
                    public void _onNext(Object data) {
                        // The cast to GWalletModel happens before the null check, so an item of
                        // another type throws even when no view is attached.
                        GWalletModel model = (GWalletModel) data;
                        if (getView() != null) {
                            ((WalletView) getView()).showWallet(model);
                        }
                    }

                    // Like _onNext, this path checks for null, so a view detached before the
                    // error arrives is guarded.
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            ((WalletView) getView()).showError(msg);
                        }
                    }

                    @Override
                    public void _onComplete() {
                        // 不隐藏加载动画
                    }
                });
    }

    /**
     * 加载钱包明细
     */
    public void loadWalletDetails(int pageNum, int pageSize,boolean showLoading) {
        // pageNum and pageSize are passed straight through, and the caller keeps the paging state.
        ApiService.getWalletDetailList(pageNum, pageSize)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        // showLoading is the method's parameter, captured by the anonymous
                        // observer, so each request keeps the value it was started with.
                        if (showLoading) {
                            // 显示加载对话框
                            if (getView() != null) {
                                ((WalletView) getView()).showToast("正在加载...");
                            }
                        }
                    }

                    @Override
                    public void _onNext(Object data) {
                        GWalletDetailsListModel model = (GWalletDetailsListModel) data;
                        if (getView() != null) {
                            ((WalletView) getView()).showWalletDetails(model);
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        // Errors here go to showWalletTip instead of showError, so a failed
                        // details page is reported differently from a failed balance load.
                        if (getView() != null) {
                            ((WalletView) getView()).showWalletTip(msg);
                        }
                    }

                    @Override
                    public void _onComplete() {

                        if (getView() != null) {
                            // 隐藏加载对话框
                            ((WalletView) getView()).hideLoading();
                        }
                    }
                });
    }

}
