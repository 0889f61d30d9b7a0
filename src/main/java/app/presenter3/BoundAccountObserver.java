package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

/**
 * Relays one request's events to the SettleCardUpdatePresenter's view, which must implement
 * ErrorResultView.
 */
public class BoundAccountObserver extends RxObserver<Object> {

    public final SettleCardUpdatePresenter presenter;

    public BoundAccountObserver(SettleCardUpdatePresenter presenter) {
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
     * Code 8 is the highest code reaching SettleCardUpdatePresenter's view, after 1, 2, 4 and 7.
     */
    @Override
    public void _onNext(Object o) {
        ((ErrorResultView) presenter.getView()).showResult(8, JSON.toJSONString(o));
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) presenter.getView()).showToast("");
    }
}
