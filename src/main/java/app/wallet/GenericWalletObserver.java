/*
 * Observer that forwards any wallet request result to the presenter's view as JSON text. On
 * subscribe it optionally shows a message. Each item is serialized with fastjson and passed with
 * tag 104, errors go to onError, and completion calls hideLoading. Later callbacks skip the view
 * when the presenter has none attached.
 */
package app.wallet;

import io.reactivex.disposables.Disposable;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;

public class GenericWalletObserver extends RxObserver<Object> {

    public final WalletPresenter presenter;
    public final boolean showLoading;

    public GenericWalletObserver(WalletPresenter presenter, boolean showLoading) {
        this.presenter = presenter;
        this.showLoading = showLoading;
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        // showLoading is fixed at construction, so a given observer instance either always or
        // never shows the message on subscribe.
        if (showLoading) {
            ((ErrorResultView) presenter.getView()).showToast("");
        }
    }

    @Override
    public void _onNext(Object data) {
        // Any item type is accepted, because JSON.toJSONString turns it into text; the view
        // receives one string format whatever the request returned.
        if (presenter.getView() != null) {
            ((ErrorResultView) presenter.getView()).showResult(104,JSON.toJSONString(data));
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
