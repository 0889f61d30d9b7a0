/*
 * Observer that passes each stage of a BoundPresenter request to the presenter's view, cast to
 * BoundResultView. Subscribe shows an empty-text toast, and each item is JSON-serialised and
 * passed to showResult with code 11. Errors go to onError, and completion calls hideLoading.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import io.reactivex.disposables.Disposable;

import view.BoundResultView;

public class BoundObserver extends RxObserver<Object> {
    public final BoundPresenter presenter;
    public BoundObserver(BoundPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onError(String message) {
        ((BoundResultView) presenter.getView()).onError(message);
    }

    @Override
    public void _onNext(Object t) {
        ((BoundResultView) presenter.getView()).showResult(11, JSON.toJSONString(t));
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((BoundResultView) presenter.getView()).showToast("");
    }

    @Override
    public void _onComplete() {  //完成
        ((BoundResultView) presenter.getView()).hideLoading(); ;
    }
}
