/*
 * Serializes each emission with fastjson and shows it under tag 100 on an ErrorResultPresenter's
 * view. Unlike CountJsonObserver and DataJsonObserver, every callback after subscribe first checks
 * getView() for null and drops the call when it is null.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;
import view.ErrorResultView;

/**
 * ErrorResultView observer for ErrorResultPresenter; the loading toast is optional.
 */
public class PresenterJsonObserver extends RxObserver<Object> {


    public final ErrorResultPresenter mPresenter;
    public final boolean showLoading;
    public PresenterJsonObserver(ErrorResultPresenter presenter, boolean showLoading) {
        mPresenter = presenter;
        this.showLoading = showLoading;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        // The subscribe step has no null check, so with showLoading true the view must be attached
        // at subscription; with false nothing is called.
        if (showLoading) {
            ((ErrorResultView)mPresenter.getView()).showToast("");
        }
    }

    @Override
    public void _onNext(Object result) {
        if (mPresenter.getView() != null) {
            mPresenter.getView().showResult(100, JSON.toJSONString(result));
        }
    }

    @Override
    public void _onError(String message) {
        if (mPresenter.getView() != null) {
            mPresenter.getView().onError(message);
        }
    }


    @Override
    public void _onComplete() {
        if (mPresenter.getView() != null) {
            mPresenter.getView().hideLoading();
        }
    }

}
