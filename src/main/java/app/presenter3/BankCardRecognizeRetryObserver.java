/*
 * Same callbacks as BankCardRecognizeObserver on the same DetailPresenter view, differing only in
 * the result tag.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;
import app.presenter.DetailPresenter;

/**
 * DetailPresenter results carry tag 2. The subscribe toast is an empty string, as in the tag 1, 4
 * and 5 observers.
 */
public class BankCardRecognizeRetryObserver extends RxObserver<Object> {
    public final DetailPresenter presenter;

    public BankCardRecognizeRetryObserver(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Errors only call onError; hideLoading runs solely from _onComplete, so a failed request does
     * not call hideLoading here.
     */
    @Override
    public void _onError(String s) {
        this.presenter.getView().onError(s);
    }

    /**
     * Both observers send plain JSON text, so the tag is what separates this reply from the tag 1
     * reply.
     */
    @Override
    public void _onNext(Object object) {
        this.presenter.getView().showResult(2, JSON.toJSONString(object));
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        this.presenter.getView().showToast("");
    }

    @Override
    public void _onComplete() {
        this.presenter.getView().hideLoading();
    }
}
