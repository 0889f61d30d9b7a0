/*
 * Passes one request's RxJava callbacks to a QuotaPresenter's view, cast to ErrorResultView. Each
 * emitted item is shown as fastjson text under code 1.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class QuotaObserver extends RxObserver<Object> {

    /**
     * Set once at construction; each callback asks it for the current view through getView().
     */
    public final QuotaPresenter presenter;

    public QuotaObserver(QuotaPresenter presenter) {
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

    @Override
    public void _onNext(Object o) {
        ((ErrorResultView) presenter.getView()).showResult(1, JSON.toJSONString(o));
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) presenter.getView()).showToast("");
    }
}
