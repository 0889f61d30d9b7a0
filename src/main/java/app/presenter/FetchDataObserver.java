/*
 * Reports a RegisterPresenter request to its view. It shows a fetching text on subscribe, passes
 * the emitted object as a fastjson string to showResult, sends the error message to onError and
 * calls hideLoading on completion.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;
import view.RegisterView;

/**
 * RegisterPresenter observer tagging with 302. ReceiveJsonObserver passes 301 to the same view
 * type.
 */
public class FetchDataObserver extends RxObserver<Object> {


    public final RegisterPresenter mPresenter;

    public FetchDataObserver(RegisterPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        mPresenter.getView().showToast("获取中...");
    }

    /**
     * The view is cast to RegisterView here and in _onError, so a presenter holding any other view
     * type fails with ClassCastException when a result or error arrives.
     */
    @Override
    public void _onNext(Object result) {
        ((RegisterView)mPresenter.getView()).showResult(302, JSON.toJSONString(result));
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
