package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

/**
 * Results carry tag 100, as in BasicStandardSubmitObserver.
 */
public class TinyCardSubmitObserver extends RxObserver<Object> {
    public final NameQueryPresenter presenter;

    public TinyCardSubmitObserver(NameQueryPresenter nameQueryPresenter) {
        this.presenter = nameQueryPresenter;
    }

    /**
     * Loading is hidden only on error. _onComplete is empty, so a successful run leaves the
     * loading state unchanged.
     */
    @Override
    public void _onError(String s) {
        ((ErrorResultView) this.presenter.getView()).onError(s);
        ((ErrorResultView) this.presenter.getView()).hideLoading();
    }

    @Override
    public void _onNext(Object object) {
        ((ErrorResultView) this.presenter.getView()).showResult(100, JSON.toJSONString(object));
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        ((ErrorResultView) this.presenter.getView()).showToast("");
    }

    @Override
    public void _onComplete() {

    }
}
