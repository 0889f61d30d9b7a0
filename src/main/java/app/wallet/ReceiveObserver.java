/*
 * Observer for the claim request on the unfreeze screen. It shows a claiming message, then either
 * the server's message or the new balance. At the end it stops the refresh indicator and hides
 * loading.
 */
package app.wallet;

import io.reactivex.disposables.Disposable;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.wallet.GReceiveModel;

import view.UnfreezeView;

public class ReceiveObserver extends RxObserver {

    public final UnfreezeInfoPresenter presenter;

    public ReceiveObserver(UnfreezeInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        ((UnfreezeView) presenter.getView()).showToast("正在领取...");
    }

    @Override
    public void _onNext(Object data) {
        GReceiveModel model = (GReceiveModel) data;
        // Only code 1 counts as success. On success, data is parsed as a double, so "12.50"
        // becomes showBalance(12.5), and non-numeric text throws NumberFormatException. Any other
        // code shows getMessage() as an error.
        if (model.getCode() != 1) {
            ((UnfreezeView) presenter.getView()).showError(model.getMessage());
        }else{
            ((UnfreezeView) presenter.getView()).showBalance(Double.parseDouble(model.getData()));
        }
    }

    @Override
    public void _onError(String msg) {
        ((UnfreezeView) presenter.getView()).showError(msg);
    }

    @Override
    public void _onComplete() {
        ((UnfreezeView) presenter.getView()).finishRefresh();
        ((UnfreezeView) presenter.getView()).hideLoading();
    }

}
