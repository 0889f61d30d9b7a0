/*
 * Turns whatever an AccountPresenter request emits into a JSON string with fastjson and hands it
 * to the BoundView with code 300. It shows a toast on subscription and hides loading on
 * completion.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.BoundView;
import io.reactivex.disposables.Disposable;

public class FetchJsonObserver extends RxObserver<Object> {

    public final AccountPresenter presenter;

    public FetchJsonObserver(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((BoundView) presenter.getView()).showToast("获取中...");
    }

    @Override
    public void _onNext(Object data) {
        ((BoundView) presenter.getView()).showResult(300, JSON.toJSONString(data));
    }

    @Override
    public void _onError(String message) {
        ((BoundView) presenter.getView()).showError(message);
    }

    @Override
    public void _onComplete() {
        ((BoundView) presenter.getView()).hideLoading();
    }
}
