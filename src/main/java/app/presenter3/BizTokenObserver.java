/*
 * Relays a NameQueryPresenter request to its view, casting getView() to ErrorResultView on each
 * callback, so the view must implement it whenever any callback fires.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

/**
 * NameQueryPresenter results carry tag 101. Errors here leave loading alone, while
 * TinyCardLivingResultObserver and VerifyFaceObserver hide it on error too.
 */
public class BizTokenObserver extends RxObserver<Object> {
    public final NameQueryPresenter presenter;

    /**
     * Keeps only the presenter, so each callback reaches whatever view the presenter holds at that
     * moment.
     */
    public BizTokenObserver(NameQueryPresenter nameQueryPresenter) {
        this.presenter = nameQueryPresenter;
    }

    @Override
    public void _onError(String s) {
        ((ErrorResultView) this.presenter.getView()).onError(s);
    }

    @Override
    public void _onNext(Object object) {
        ((ErrorResultView) this.presenter.getView()).showResult(101, JSON.toJSONString(object));
    }

    /**
     * Runs at subscription, before any result or error, so the empty toast comes ahead of
     * showResult or onError.
     */
    @Override
    public void _onSubscribe(Disposable disposable) {
        ((ErrorResultView) this.presenter.getView()).showToast("");
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) this.presenter.getView()).hideLoading();
    }
}
