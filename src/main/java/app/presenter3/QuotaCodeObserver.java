package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

/**
 * Relays one request's events to the SettleCardUpdatePresenter's view, which must implement
 * ErrorResultView.
 */
public class QuotaCodeObserver extends RxObserver<Object> {

    public final SettleCardUpdatePresenter presenter;

    public QuotaCodeObserver(SettleCardUpdatePresenter presenter) {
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
     * Code 1 is the lowest of the codes SettleCardUpdatePresenter's view receives: 1, 2, 4, 7 and 8.
     */
    @Override
    public void _onNext(Object o) {
        ((ErrorResultView) presenter.getView()).showResult(1, JSON.toJSONString(o));
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) presenter.getView()).showToast("");
    }
}
