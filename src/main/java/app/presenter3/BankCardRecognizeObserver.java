/*
 * Forwards one DetailPresenter request to its view: an empty toast on subscribe, each value as
 * fastjson text, the message on error and hideLoading on completion.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;
import app.presenter.DetailPresenter;

/**
 * Forwards DetailPresenter results to ErrorResultView with tag 1. BankCardRecognizeRetryObserver,
 * BankInfoObserver and SettleChangeObserver use the same presenter with their own tags.
 */
public class BankCardRecognizeObserver extends RxObserver<Object> {
    public final DetailPresenter presenter;

    public BankCardRecognizeObserver(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * No cast is made, so the type DetailPresenter.getView() returns must itself declare onError,
     * showResult, showToast and hideLoading for this class to compile.
     */
    @Override
    public void _onError(String s) {
        this.presenter.getView().onError(s);
    }

    @Override
    public void _onNext(Object object) {
        this.presenter.getView().showResult(1, JSON.toJSONString(object));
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
