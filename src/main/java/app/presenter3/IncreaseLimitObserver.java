/*
 * Relays a SettlePresenter request to its ErrorResultView, serializing each emitted item with
 * fastjson for showResult. Completion hides loading, errors only pass the message on, and
 * subscribing shows an empty toast.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class IncreaseLimitObserver extends RxObserver<Object> {

    public final SettlePresenter presenter;

    public IncreaseLimitObserver(SettlePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) presenter.getView()).hideLoading();
    }

    /**
     * hideLoading isn't called here, so any loading state still showing after a failure is left to
     * the view's onError.
     */
    @Override
    public void _onError(String errorMsg) {
        ((ErrorResultView) presenter.getView()).onError(errorMsg);
    }

    /**
     * Code 3 distinguishes this from CardListObserver (1) and CardBinObserver (2) on the same
     * view.
     */
    @Override
    public void _onNext(Object o) {
        ((ErrorResultView) presenter.getView()).showResult(3, JSON.toJSONString(o));
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) presenter.getView()).showToast("");
    }
}
