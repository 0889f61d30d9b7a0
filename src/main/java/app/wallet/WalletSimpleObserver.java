/*
 * Observer bound to WalletDetailsPresenter that sends any result to the view as JSON tagged 2. It
 * forwards subscribe, error and completion to showToast, onError and hideLoading.
 */
package app.wallet;

import io.reactivex.disposables.Disposable;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;

public class WalletSimpleObserver extends RxObserver<Object> {

    public final WalletDetailsPresenter presenter;

    public WalletSimpleObserver(WalletDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * There is no showLoading flag here, so the toast call is made on every subscribe.
     */
    @Override
    public void _onSubscribe(Disposable disposable) {
        ((ErrorResultView)presenter.getView()).showToast("");
    }

    @Override
    public void _onNext(Object data) {
        ((ErrorResultView)presenter.getView()).showResult(2 ,JSON.toJSONString(data));
    }

    @Override
    public void _onError(String msg) {
        ((ErrorResultView)presenter.getView()).onError(msg);
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView)presenter.getView()).hideLoading();
    }
}
