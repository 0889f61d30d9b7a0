/*
 * Forwards one request's callbacks to RegisterPresenter's view: a "loading" toast on subscribe,
 * the response as a fastjson string on success, the error message on failure, and hideLoading at
 * the end.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.RegisterView;
import io.reactivex.disposables.Disposable;

/**
 * Code 300 stays clear of 1, 2 and 3, which RegisterPresenter's own inline observers send to the
 * same RegisterView.
 */
public class LoadingObserver extends RxObserver<Object> {
    public final RegisterPresenter presenter;
    /**
     * The presenter is kept rather than its view, so getView() is resolved anew in every callback.
     */
    public LoadingObserver(RegisterPresenter presenter) { this.presenter = presenter; }

    @Override public void _onNext(Object r) {
        presenter.getView().showResult(300, JSON.toJSONString(r));
    }
    @Override public void _onError(String msg) { presenter.getView().onError(msg); }
    @Override public void _onSubscribe(Disposable d) { presenter.getView().showToast("加载中..."); }
    @Override public void _onComplete() { presenter.getView().hideLoading(); }
}
