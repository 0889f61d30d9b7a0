package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;

/**
 * Results carry tag 100, the same tag RequestCode100RetryObserver reports for NameQueryPresenter.
 */
public class RequestCode100Observer extends RxObserver<Object> {
    public final SettleQueryPresenter presenter;

    public RequestCode100Observer(SettleQueryPresenter nameQueryPresenter) {
        this.presenter = nameQueryPresenter;
    }

    /**
     * Loading is hidden on the error path as well as in _onComplete.
     */
    @Override
    public void _onError(String s) {
        ((ErrorResultView) this.presenter.b()).hideLoading();
        ((ErrorResultView) this.presenter.b()).onError(s);
    }

    @Override
    public void _onNext(Object object) {
        ((ErrorResultView) this.presenter.b()).showResult(100, JSON.toJSONString(object));
    }

    @Override
    public void _onSubscribe(ca.b_2 disposable) {

    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) this.presenter.b()).hideLoading();
    }
}
