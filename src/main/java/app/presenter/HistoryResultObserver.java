/*
 * Relays a request's lifecycle for a HistoryPresenter: the reply goes as JSON under tag 3 to its
 * ErrorResultView, errors go to onError and completion goes to hideLoading.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class HistoryResultObserver extends RxObserver<Object> {

    public final HistoryPresenter presenter;

    public HistoryResultObserver(HistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) presenter.getView()).showToast("");
    }

    /**
     * Tag 3 here differs from tag 2, which HistoryPresenter.loadHistory uses for its own reply.
     */
    @Override
    public void _onNext(Object t) {
        ((ErrorResultView) presenter.getView()).showResult(3, JSON.toJSONString(t));
    }

    @Override
    public void _onError(String msg) {
        ((ErrorResultView) presenter.getView()).onError(msg);
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) presenter.getView()).hideLoading();
    }
}
