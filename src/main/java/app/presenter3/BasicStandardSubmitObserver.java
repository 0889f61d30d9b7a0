/*
 * Relays a SettleQueryPresenter submission to its ErrorResultView, serializing each emitted item
 * with fastjson for showResult. Nothing is shown on subscribe, and loading is hidden on completion
 * and on error.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

/**
 * Results carry tag 100, the same tag TinyCardSubmitObserver reports for NameQueryPresenter.
 */
public class BasicStandardSubmitObserver extends RxObserver<Object> {
    public final SettleQueryPresenter presenter;

    public BasicStandardSubmitObserver(SettleQueryPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Loading is cleared before the message is passed on, the same order QBMerchantPresenter's
     * error hook uses.
     */
    @Override
    public void _onError(String s) {
        ((ErrorResultView) this.presenter.getView()).hideLoading();
        ((ErrorResultView) this.presenter.getView()).onError(s);
    }

    @Override
    public void _onNext(Object object) {
        ((ErrorResultView) this.presenter.getView()).showResult(100, JSON.toJSONString(object));
    }

    /**
     * Left empty, so unlike RegionQueryObserver on the same presenter, no toast is requested when
     * the call starts.
     */
    @Override
    public void _onSubscribe(Disposable disposable) {

    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) this.presenter.getView()).hideLoading();
    }
}
