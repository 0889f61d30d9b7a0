/*
 * Starts three requests whose results reach the MineView attached to this presenter: version info,
 * funds balance and user info. Each request runs through RxSchedulersHelper.io_main, and the
 * version and balance loads also run through RxResultHelper.handleResult, before an anonymous
 * RxObserver casts each item to its model type. Only the balance callbacks and the user-info error
 * path check for a missing view; the other callbacks call the view directly.
 */
package app.presenter2;

import android.annotation.SuppressLint;

import api.ApiService;
import api.MerchantApi2;

import mvp.BasePresenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.GUserInfo;
import com.obvetor.changshua.merchants.model.mine.GBalance;
import com.obvetor.changshua.merchants.model.mine.GVerson;

import view.MineView;
import io.reactivex.disposables.Disposable;

public class MinePresenter extends BasePresenter {

    /**
     * Shows the version on success, shows the error text as a subtitle on failure, and hides
     * loading on completion.
     */
    public void loadVersion() {
        ApiService.getPackageUpdate().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver() {
                    @Override
                    public void _onNext(Object object) {
                        // The cast assumes the handled result is a GVerson; an item of any other
                        // type throws ClassCastException here.
                        GVerson model = (GVerson) object;
                        ((MineView) MinePresenter.this.getView()).showVersion(model);
                    }

                    @Override
                    public void _onError(String errorMsg) {
                        ((MineView) MinePresenter.this.getView()).showSubtitle(errorMsg);
                    }

                    @Override
                    public void _onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void _onComplete() {
                        ((MineView) MinePresenter.this.getView()).hideLoading();
                    }
                });
    }

    /**
     * Success and error reach the view only when one is attached; completion sets the view's flag
     * to false, the same as BalanceJsonObserver.
     */
    public void loadBalance() {
        MerchantApi2.fetchFundsBalance().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver() {
            @Override
            public void _onNext(Object object) {
                GBalance model = (GBalance) object;
                if (MinePresenter.this.getView() != null) {
                   ((MineView) MinePresenter.this.getView()).showBalance(model);
                }
            }

            @SuppressLint({"SuspiciousIndentation"})
            @Override
            public void _onError(String errorMsg) {
                if (MinePresenter.this.getView() != null) {
                    ((MineView) MinePresenter.this.getView()).showTitle(errorMsg);
                    ((MineView) MinePresenter.this.getView()).showLabel(errorMsg);
                }
            }

            @Override
            public void _onSubscribe(Disposable disposable) {
            }

            @Override
            public void _onComplete() {
                if (MinePresenter.this.getView() != null) {
                  ((MineView) MinePresenter.this.getView()).showFlag(Boolean.FALSE);
                }
            }
        });
    }

    /**
     * isShowMessage only decides whether a loading toast appears in the subscribe callback; the
     * request itself is the same either way.
     */
    public void loadUserInfo(boolean isShowMessage) {
        // No handleResult step here, unlike the other loads; onNext casts the raw items to
        // GUserInfo, and errors are shown as a toast before the loading state is hidden.
        ApiService.getUserInfo().compose(RxSchedulersHelper.io_main()).subscribe(new RxObserver() {
            @Override
            public void _onNext(Object object) {
                GUserInfo model = (GUserInfo) object;
                ((MineView) MinePresenter.this.getView()).showUserInfo(model);
            }

            @Override
            public void _onError(String errorMsg) {
                if (MinePresenter.this.getView() != null) {
                    ((MineView) MinePresenter.this.getView()).onError(errorMsg);
                    ((MineView) MinePresenter.this.getView()).hideLoading();
                }
            }

            @Override
            public void _onSubscribe(Disposable disposable) {
                // With isShowMessage false this callback does nothing, and unlike the error path
                // it does not check whether a view is attached.
                if (isShowMessage) {
                    ((MineView) MinePresenter.this.getView()).showToast("正在加载...");
                }
            }

            @Override
            public void _onComplete() {
                ((MineView) MinePresenter.this.getView()).hideLoading();
            }
        });
    }

}
