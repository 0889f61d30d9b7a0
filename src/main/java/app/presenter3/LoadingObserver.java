/*
 * Forwards a request's lifecycle for a SettlePresenter to its view, cast to ErrorResultView, with
 * the empty showToast on subscribe made optional through isLoading.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class LoadingObserver extends RxObserver<Object> {
    public final SettlePresenter presenter;
    public final boolean isLoading;

    public LoadingObserver(SettlePresenter presenter, boolean isLoading) {
        this.presenter = presenter;
        this.isLoading = isLoading;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        // Skipped when isLoading is false; unlike the other callbacks this one does not null-check
        // getView(), so with isLoading true a view must be attached.
        if (isLoading)
            ((ErrorResultView) presenter.getView()).showToast("");
    }

    @Override
    public void _onError(String msg) {
        // Here and in the two callbacks below, a null getView() makes the callback do nothing
        // instead of throwing NullPointerException.
        if (presenter.getView() != null)
            ((ErrorResultView) presenter.getView()).onError(msg);
    }

    @Override
    public void _onNext(Object o) {
        if (presenter.getView() != null)
            ((ErrorResultView) presenter.getView()).showResult(100, JSON.toJSONString(o));
    }

    @Override
    public void _onComplete() {
        if (presenter.getView() != null)
            ((ErrorResultView) presenter.getView()).hideLoading();
    }
}
