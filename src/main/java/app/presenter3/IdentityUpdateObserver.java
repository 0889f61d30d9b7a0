/*
 * Relays one RxJava request's lifecycle for a PhotoUploadPresenter into its view, cast to
 * ErrorResultView on every callback. Subscribing calls showToast with an empty string, each item
 * goes to showResult under code 100, errors go to onError and completion calls hideLoading.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class IdentityUpdateObserver extends RxObserver<Object> {

    public final PhotoUploadPresenter presenter;

    public IdentityUpdateObserver(PhotoUploadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) presenter.getView()).showToast("");
    }

    @Override
    public void _onError(String msg) {
        ((ErrorResultView) presenter.getView()).onError(msg);
    }

    /**
     * The item is serialized with fastjson's JSON.toJSONString, so the view receives text rather
     * than the object.
     */
    @Override
    public void _onNext(Object o) {
        ((ErrorResultView) presenter.getView()).showResult(100, JSON.toJSONString(o));
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) presenter.getView()).hideLoading();
    }
}
