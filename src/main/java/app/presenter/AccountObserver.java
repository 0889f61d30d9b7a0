/*
 * Relays DealerPresenter responses to a ResultView. Each item is serialized with fastjson and
 * shown under tag 6, errors go to onError, and the subscribe and complete hooks call showToast and
 * hideLoading. AccountPresenterObserver does the same with tag 5.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.ResultView;
import io.reactivex.disposables.Disposable;

public class AccountObserver extends RxObserver<Object> {

    public final DealerPresenter presenter;

    public AccountObserver(DealerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object response) {
        ((ResultView) presenter.getView()).showResult(6, JSON.toJSONString(response));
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
