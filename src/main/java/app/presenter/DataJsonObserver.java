/*
 * Serializes whatever the stream emits with fastjson and gives the string to the ErrorResultView's
 * showResult. The other callbacks match CountJsonObserver's: an empty-text showToast on subscribe,
 * onError with the message, and hideLoading on completion. No callback checks getView() for null,
 * unlike PresenterJsonObserver on the same presenter type.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;
import view.ErrorResultView;

/**
 * ErrorResultPresenter observer tagging with 1. CountJsonObserver on the same presenter passes 2
 * instead.
 */
public class DataJsonObserver extends RxObserver<Object> {


    public final ErrorResultPresenter mPresenter;

    public DataJsonObserver(ErrorResultPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        mPresenter.getView().showToast("");
    }

    @Override
    public void _onNext(Object result) {
        mPresenter.getView().showResult(1, JSON.toJSONString(result));
    }

    @Override
    public void _onError(String message) {
        mPresenter.getView().onError(message);
    }


    @Override
    public void _onComplete() {
        mPresenter.getView().hideLoading();
    }

}
