package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;

/**
 * Results carry tag 100, as in RequestCode100Observer.
 */
public class RequestCode100RetryObserver extends RxObserver<Object> {
    public final NameQueryPresenter presenter;

    public RequestCode100RetryObserver(NameQueryPresenter nameQueryPresenter) {
        this.presenter = nameQueryPresenter;
    }

    /**
     * Loading is hidden only on error. _onComplete is empty, so a successful run leaves the
     * loading state unchanged.
     */
    @Override
    public void _onError(String s) {
        ((ErrorResultView) this.presenter.b()).onError(s);
        ((ErrorResultView) this.presenter.b()).hideLoading();
    }

    @Override
    public void _onNext(Object object) {
        ((ErrorResultView) this.presenter.b()).showResult(100, JSON.toJSONString(object));
    }

    @Override
    public void _onSubscribe(ca.b_2 disposable) {
        ((ErrorResultView) this.presenter.b()).showToast("");
    }

    @Override
    public void _onComplete() {

    }
}
