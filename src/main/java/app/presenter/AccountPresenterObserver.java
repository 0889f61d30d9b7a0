/*
 * Relays DealerPresenter responses to a ResultView. Each item becomes a fastjson string shown
 * under tag 5, errors are passed to onError, and the subscribe and complete hooks call showToast
 * and hideLoading. Tag 5 keeps these results apart from AccountObserver's tag 6.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.ResultView;
import io.reactivex.disposables.Disposable;

public class AccountPresenterObserver extends RxObserver<Object> {

    public final DealerPresenter presenter;

    public AccountPresenterObserver(DealerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object response) {
        ((ResultView) presenter.getView()).showResult(5, JSON.toJSONString(response));
    }

    @Override
    public void _onError(String msg) {
        ((ResultView) presenter.getView()).onError(msg);
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ResultView) presenter.getView()).showToast("");
    }

    @Override
    public void _onComplete() {
        ((ResultView) presenter.getView()).hideLoading();
    }
}
