/*
 * Relays a CardListPresenter request to its view, cast to ErrorResultView on each callback; it
 * shares that presenter with MagneticSubscriber, which reports with code 3 instead.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import io.reactivex.disposables.Disposable;
import view.ErrorResultView;

/**
 * Answer of the magnetic-card authentication (MerchantApi.magneticAuth) for MagneticQBActivity: the whole answer reaches the screen's showResult as JSON under code 4.
 */
public class MagneticAuthObserver extends RxObserver<Object> {
    public final CardListPresenter presenter;

    public MagneticAuthObserver(CardListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) presenter.getView()).showToast("");
    }

    @Override
    public void _onNext(Object o) {
        ((ErrorResultView) presenter.getView()).showResult(4, JSON.toJSONString(o));
    }

    /**
     * hideLoading runs before onError, so loading is hidden on failure as well as on completion,
     * unlike MagneticSubscriber, whose error path only forwards the message.
     */
    @Override
    public void _onError(String msg) {
        ((ErrorResultView) presenter.getView()).hideLoading();
        ((ErrorResultView) presenter.getView()).onError(msg);
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) presenter.getView()).hideLoading();
    }
}
