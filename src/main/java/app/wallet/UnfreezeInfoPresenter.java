/*
 * Presenter that loads the unfreeze activity info and drives an UnfreezeView through one request.
 * The observable passes through the two helper transformers before it is subscribed. The anonymous
 * observer reads showLoading from the call and reaches the view through getView(). On completion
 * it hides loading and then calls showEmpty.
 */
package app.wallet;

import io.reactivex.disposables.Disposable;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.wallet.GUnFreezeModel;

import api.ApiService;

import mvp.BasePresenter;

import view.UnfreezeView;

public class UnfreezeInfoPresenter extends BasePresenter {

    /**
     * 加载解冻信息
     */
    public void loadUnfreezeInfo(boolean showLoading) {
        // Each call issues a new request; nothing here cancels an earlier one.
        ApiService.getUnfreezeActivityInfo()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        if (showLoading) {
                            // 显示加载对话框
                            ((UnfreezeView) getView()).showToast("正在加载...");
                        }
                    }

                    @Override
                    public void _onNext(Object data) {
                        // The item is cast to GUnFreezeModel; any other type throws
                        // ClassCastException.
                        GUnFreezeModel model = (GUnFreezeModel) data;
                        ((UnfreezeView) getView()).showUnFreeze(model);
                    }

                    @Override
                    public void _onError(String msg) {
                        ((UnfreezeView) getView()).showError(msg);
                    }

                    // showEmpty is called on every completion, right after hideLoading, whether or
                    // not _onNext delivered data.
                    @Override
                    public void _onComplete() {
                        // 隐藏加载对话框
                        ((UnfreezeView) getView()).hideLoading();
                        ((UnfreezeView) getView()).showEmpty();

                    }
                });
    }


}
