/*
 * Relays a BoundPresenter request to a BoundResultView. Success items become fastjson strings
 * under code 5, errors go to onError, and completion closes the dialog.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.BoundResultView;
import io.reactivex.disposables.Disposable;

/**
 * Reports code 5 to BoundResultView. SetupJsonObserver and SetupJsonObserver2 send 7 and 6 for the
 * same presenter.
 */
public class StoreIdObserver extends RxObserver<Object> {
    /**
     * Each callback calls getView() afresh and casts it to BoundResultView. A null view makes the
     * call throw NullPointerException, and any other view type throws ClassCastException.
     */
    public final BoundPresenter presenter;

    public StoreIdObserver(BoundPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object data) {
        ((BoundResultView) presenter.getView()).showResult(5, JSON.toJSONString(data));
    }

    @Override
    public void _onError(String message) {
        ((BoundResultView) presenter.getView()).onError(message);
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((BoundResultView) presenter.getView()).showToast("");
    }

    @Override
    public void _onComplete() {
        ((BoundResultView) presenter.getView()).hideLoading();
    }
}
