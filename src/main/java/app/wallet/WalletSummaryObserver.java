/*
 * Observer for the wallet balance request made through WalletPresenter. It sends each GWalletModel
 * to the view as JSON tagged 100 and reports errors through onError. The subscribe and completion
 * callbacks do nothing, so no loading state is shown or hidden.
 */
package app.wallet;

import io.reactivex.disposables.Disposable;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.wallet.GWalletModel;

import view.ErrorResultView;

public class WalletSummaryObserver extends RxObserver {

    public final WalletPresenter presenter;

    public WalletSummaryObserver(WalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable disposable) {

    }

    @Override
    public void _onNext(Object data) {
        // The cast happens before the view check, so an item of the wrong type throws even when no
        // view is attached.
        GWalletModel model = (GWalletModel) data;
        if (presenter.getView() != null) {
            ((ErrorResultView) presenter.getView()).showResult(100, JSON.toJSONString(model));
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

    }
}
