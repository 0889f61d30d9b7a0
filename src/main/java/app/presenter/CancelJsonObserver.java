/*
 * Reports a request made for a LogoutPresenter to its view as an ErrorResultView: a toast while
 * subscribing, then the emitted object serialized with fastjson and sent with code 1.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class CancelJsonObserver extends RxObserver<Object> {

    public final LogoutPresenter presenter;

    public CancelJsonObserver(LogoutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) presenter.getView()).showToast("正在注销...");
    }

    @Override
    public void _onNext(Object data) {
        ((ErrorResultView) presenter.getView()).showResult(1, JSON.toJSONString(data));
    }

    @Override
    public void _onError(String message) {
        ((ErrorResultView) presenter.getView()).onError(message);
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) presenter.getView()).hideLoading();
    }
}
