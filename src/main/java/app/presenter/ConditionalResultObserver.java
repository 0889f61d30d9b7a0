/*
 * Relays a request's lifecycle for an EmptyPresenter, reporting the reply as JSON under tag 100.
 * Result, error and completion callbacks are dropped when the presenter has no view.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class ConditionalResultObserver extends RxObserver<Object> {
    public final EmptyPresenter presenter;
    public final boolean showProgress;

    public ConditionalResultObserver(EmptyPresenter presenter, boolean showProgress) {
        this.presenter = presenter;
        this.showProgress = showProgress;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        // Only the showProgress flag decides this call. The null-view test below applies to the
        // other three callbacks, not this one.
        if (showProgress) {
            ((ErrorResultView) presenter.getView()).showToast("");
        }
    }

    @Override
    public void _onNext(Object t) {
        if (presenter.getView() != null) {
            ((ErrorResultView) presenter.getView()).showResult(100, JSON.toJSONString(t));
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
