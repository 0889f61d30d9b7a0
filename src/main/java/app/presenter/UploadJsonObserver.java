/*
 * Reports an upload made for an AccountPresenter to its BoundView. It shows a toast on
 * subscription, sends the emitted value as a fastjson string with code 400, passes errors to
 * showError and hides loading on completion.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.BoundView;
import io.reactivex.disposables.Disposable;

public class UploadJsonObserver extends RxObserver<Object> {

    public final AccountPresenter presenter;

    public UploadJsonObserver(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object data) {
        ((BoundView) presenter.getView()).showResult(400, JSON.toJSONString(data));
    }

    @Override
    public void _onError(String message) {
        ((BoundView) presenter.getView()).showError(message);
    }

    @Override
    public void _onComplete() {
        ((BoundView) presenter.getView()).hideLoading();
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((BoundView) presenter.getView()).showToast("正在上传...");
    }
}
