/*
 * Shows a loading text when subscribed, passes each emission to the RegisterView as a fastjson
 * string, reports an error message through onError and calls hideLoading on completion.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;
import view.RegisterView;

/**
 * Sends a RegisterPresenter response to its RegisterView. FetchDataObserver feeds the same view
 * with tag 302 instead of 301.
 */
public class ReceiveJsonObserver extends RxObserver<Object> {


    public final RegisterPresenter mPresenter;

    public ReceiveJsonObserver(RegisterPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        mPresenter.getView().showToast("加载中...");
    }

    /**
     * Because of the cast, a view that is not a RegisterView fails with ClassCastException here
     * and in _onError, though not in the toast or hideLoading calls.
     */
    @Override
    public void _onNext(Object result) {
        ((RegisterView)mPresenter.getView()).showResult(301, JSON.toJSONString(result));
    }

    @Override
    public void _onError(String message) {
        ((RegisterView)mPresenter.getView()).onError(message);
    }


    @Override
    public void _onComplete() {
        mPresenter.getView().hideLoading();
    }

}
