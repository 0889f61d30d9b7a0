package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

/**
 * Relays one request's events to the SettleCardUpdatePresenter's view, which must implement
 * ErrorResultView.
 */
public class SettleStatusObserver extends RxObserver<Object> {

    public final SettleCardUpdatePresenter presenter;

    public SettleStatusObserver(SettleCardUpdatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) presenter.getView()).hideLoading();
    }

    @Override
    public void _onError(String errorMsg) {
        ((ErrorResultView) presenter.getView()).onError(errorMsg);
    }

    /**
     * Code 2 keeps this apart from the 1, 4, 7 and 8 that also reach SettleCardUpdatePresenter's view.
     */
    @Override
    public void _onNext(Object o) {
        ((ErrorResultView) presenter.getView()).showResult(2, JSON.toJSONString(o));
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) presenter.getView()).showToast("");
    }
}
