/*
 * Observer for the wallet info request on the wallet home screen. It always shows a loading
 * message on subscribe and passes the WalletInfoNewDTO straight to showWalletInfo. It forwards
 * errors and completion, and every callback first checks that the presenter still has a view.
 */
package app.wallet;

import io.reactivex.disposables.Disposable;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.wallet.WalletInfoNewDTO;

import view.WalletView;

public class WalletHomeObserver extends RxObserver {

    public final WalletHomePresenter presenter;

    public WalletHomeObserver(WalletHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        if (presenter.getView() != null) {
            ((WalletView) presenter.getView()).showToast("正在加载...");
        }
    }

    @Override
    public void _onNext(Object data) {
        // The item is cast to WalletInfoNewDTO before the view check; no JSON conversion is done.
        WalletInfoNewDTO model = (WalletInfoNewDTO) data;
        if (presenter.getView() != null) {
            ((WalletView) presenter.getView()).showWalletInfo(model);
        }
    }

    @Override
    public void _onError(String msg) {
        if (presenter.getView() != null) {
            ((WalletView) presenter.getView()).showError(msg);
        }
    }

    @Override
    public void _onComplete() {
        if (presenter.getView() != null) {
            ((WalletView) presenter.getView()).hideLoading();
        }
    }
}
