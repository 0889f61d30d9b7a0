/*
 * Relays a request's lifecycle for an AccountPresenter, casting its view to BoundView. It shows a
 * fixed upload message on subscribe and reports the reply as JSON under tag 500.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.BoundView;
import io.reactivex.disposables.Disposable;

public class UploadResultObserver extends RxObserver<Object> {
    public final AccountPresenter presenter;

    public UploadResultObserver(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((BoundView) presenter.getView()).showToast("正在上传...");

    }

    @Override
    public void _onNext(Object t) {
        ((BoundView) presenter.getView()).showResult(500, JSON.toJSONString(t));
    }

    /**
     * Failures go to showError rather than onError, unlike the other observers here.
     */
    @Override
    public void _onError(String msg) {
        ((BoundView) presenter.getView()).showError(msg);
    }

    @Override
    public void _onComplete() {
        ((BoundView) presenter.getView()).hideLoading();
    }
}
