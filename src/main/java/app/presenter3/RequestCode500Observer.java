package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

/**
 * SettleQueryPresenter results carry tag 500. Unlike the RequestCode99 and RequestCode100
 * observers, errors here don't hide loading; only _onComplete does.
 */
public class RequestCode500Observer extends RxObserver<Object> {
    public final SettleQueryPresenter presenter;

    public RequestCode500Observer(SettleQueryPresenter nameQueryPresenter) {
        this.presenter = nameQueryPresenter;
    }

    @Override
    public void _onError(String s) {
        ((ErrorResultView) this.presenter.getView()).onError(s);
    }

    @Override
    public void _onNext(Object object) {
        ((ErrorResultView) this.presenter.getView()).showResult(500, JSON.toJSONString(object));
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        ((ErrorResultView) this.presenter.getView()).showToast("");
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) this.presenter.getView()).hideLoading();
    }
}
