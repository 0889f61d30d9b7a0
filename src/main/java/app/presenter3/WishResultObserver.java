package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

/**
 * Relays one request's events to the BindAccountPresenter's view, which must implement
 * ErrorResultView.
 */
public class WishResultObserver extends RxObserver<Object> {

    public final BindAccountPresenter presenter;

    public WishResultObserver(BindAccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onComplete() {

    }

    @Override
    public void _onError(String errorMsg) {
        ((ErrorResultView) presenter.getView()).onError(errorMsg);
    }

    /**
     * Code 6 keeps this apart from the 1, 2 and 5 that also reach BindAccountPresenter's view.
     */
    @Override
    public void _onNext(Object o) {

        ((ErrorResultView) presenter.getView()).showResult(6, JSON.toJSONString(o));
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) presenter.getView()).showToast("");
    }
}
