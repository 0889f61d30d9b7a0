/*
 * Presenter that loads one page of unfreeze records and passes the typed model to an
 * UnfreezeListView. The caller chooses the page and its size. The anonymous observer captures
 * showLoading, shows a loading message on subscribe when it is true, and hides loading on
 * completion.
 */
package app.wallet;

import io.reactivex.disposables.Disposable;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.wallet.GUnFreezeListModel;

import api.ApiService;

import mvp.BasePresenter;

import view.UnfreezeListView;

public class UnfreezeListPresenter extends BasePresenter {

    public void loadUnfreezeList(int pageNum, int pageSize,boolean showLoading) {
        // pageNum and pageSize go to the API unchanged; nothing here checks for zero or negative
        // values or keeps track of the current page.
        ApiService.getUnfreezeList(pageNum, pageSize)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        if (showLoading) {
                            // 显示加载对话框
                            ((UnfreezeListView) getView()).showToast("正在加载...");
                        }
                    }

                    @Override
                    public void _onNext(Object data) {
                        // Unlike the ErrorResultView observers, this one passes the model as an
                        // object instead of serializing it to JSON.
                        GUnFreezeListModel model = (GUnFreezeListModel) data;
                        ((UnfreezeListView) getView()).showUnFreezeList(model);
                    }

                    @Override
                    public void _onError(String msg) {
                        ((UnfreezeListView) getView()).showError(msg);
                    }

                    @Override
                    public void _onComplete() {
                        // 隐藏加载对话框
                        ((UnfreezeListView) getView()).hideLoading();
                    }
                });
    }
}
