/*
 * Observer for the paged unfreeze-record request made through WalletPresenter. It optionally shows
 * a loading message, sends each GUnFreezeListModel to the view as JSON tagged 106, and forwards
 * errors and completion. The result, error and completion steps skip the view when none is
 * attached.
 */
package app.wallet;

import io.reactivex.disposables.Disposable;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.wallet.GUnFreezeListModel;

import view.ErrorResultView;

public class UnfreezeListObserver extends RxObserver {

    public final WalletPresenter presenter;
    public final boolean showLoading;

    public UnfreezeListObserver(WalletPresenter presenter, boolean showLoading) {
        this.presenter = presenter;
        this.showLoading = showLoading;
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        if (showLoading) {
            ((ErrorResultView) presenter.getView()).showToast("正在加载...");
        }
    }

    @Override
    public void _onNext(Object data) {
        // The cast happens before the view check, so an item of the wrong type throws even when no
        // view is attached.
        GUnFreezeListModel model = (GUnFreezeListModel) data;
        if (presenter.getView() != null) {
            ((ErrorResultView) presenter.getView()).showResult(106,JSON.toJSONString(model));
        }
    }

    @Override
    public void _onError(String msg) {
        if (presenter.getView() != null) {
            ((ErrorResultView) presenter.getView()).onError(msg);
        }
    }

    @Override
    public void _onComplete() {
        if (presenter.getView() != null) {
            ((ErrorResultView) presenter.getView()).hideLoading();
        }
    }
}
