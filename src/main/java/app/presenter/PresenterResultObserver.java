/*
 * Relays a request's lifecycle for a BoundPresenter, casting its view to BoundResultView. The
 * reply goes as JSON under tag 3, errors to onError and completion to hideLoading.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.BoundResultView;
import io.reactivex.disposables.Disposable;

public class PresenterResultObserver extends RxObserver<Object> {
    public final BoundPresenter presenter;

    public PresenterResultObserver(BoundPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((BoundResultView) presenter.getView()).showToast("");
    }

    /**
     * StatusResultObserver shares this presenter and view type but uses tag 4, so only the tag
     * separates their replies.
     */
    @Override
    public void _onNext(Object t) {
        ((BoundResultView) presenter.getView()).showResult(3, JSON.toJSONString(t));
    }

    @Override
    public void _onError(String msg) {
        ((BoundResultView) presenter.getView()).onError(msg);
    }

    @Override
    public void _onComplete() {
        ((BoundResultView) presenter.getView()).hideLoading();
    }
}
