/*
 * Serializes each emitted value with fastjson and reports it to the BoundResultView behind a
 * BoundPresenter. It shows a toast on subscription, passes errors to onError and hides loading on
 * completion.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.BoundResultView;
import io.reactivex.disposables.Disposable;

/**
 * Reports code 6 to BoundResultView. HomeFindStoreObserver also sends 6, but to HomeView.
 */
public class SetupJsonObserver2 extends RxObserver<Object> {
    /**
     * Only this presenter's getView() is used, and every hook casts that view to BoundResultView,
     * so a view of any other type throws ClassCastException.
     */
    public final BoundPresenter presenter;

    public SetupJsonObserver2(BoundPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object data) {
        ((BoundResultView) presenter.getView()).showResult(6, JSON.toJSONString(data));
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
