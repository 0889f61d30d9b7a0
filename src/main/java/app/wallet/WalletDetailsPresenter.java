/*
 * Presenter that loads one page of wallet detail records and hands them to an ErrorResultView as
 * JSON text tagged 1. The flow is an optional loading message on subscribe, then a result or an
 * error, then hideLoading on completion. Every callback checks getView() first, so anything that
 * arrives after the view is gone is dropped.
 */
package app.wallet;

import io.reactivex.disposables.Disposable;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.wallet.GWalletDetailsListModel;

import api.ApiService;

import mvp.BasePresenter;

import view.ErrorResultView;

public class WalletDetailsPresenter extends BasePresenter {
    /**
     * Each call makes one request for the given page; the caller keeps the paging state, not this
     * presenter.
     */
    public void loadDetails(int pageNum, int pageSize, boolean showLoading) {
        ApiService.getWalletDetailList(pageNum, pageSize)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        if (showLoading) {
                            // 显示加载对话框
                            if (getView() != null) {
                                ((ErrorResultView) getView()).showToast("正在加载...");
                            }
                        }
                    }

                    @Override
                    public void _onNext(Object data) {
                        // The item is cast before the view check and then serialized with
                        // fastjson, so the view receives a string instead of the model.
                        GWalletDetailsListModel model = (GWalletDetailsListModel) data;
                        if (getView() != null) {
                            ((ErrorResultView) getView()).showResult(1,JSON.toJSONString(model));
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        // Error text goes to onError, the same method that the other
                        // ErrorResultView observers in this package use.
                        if (getView() != null) {
                            ((ErrorResultView) getView()).onError(msg);
                        }
                    }

                    @Override
                    public void _onComplete() {
                        // 隐藏加载对话框
                        if (getView() != null) {
                            ((ErrorResultView) getView()).hideLoading();
                        }
                    }
                });
    }
}
