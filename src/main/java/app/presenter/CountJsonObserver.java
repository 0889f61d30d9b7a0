/*
 * Reports an ErrorResultPresenter request to its ErrorResultView. Subscribing calls showToast with
 * an empty text, each emitted object is serialized by fastjson and passed to showResult, an error
 * message goes to onError and completion goes to hideLoading. Each callback reads getView() afresh
 * and uses it without a null check.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;
import view.ErrorResultView;

/**
 * ErrorResultPresenter observer tagging with 2. DataJsonObserver on the same presenter passes 1.
 */
public class CountJsonObserver extends RxObserver<Object> {


    public final ErrorResultPresenter mPresenter;

    public CountJsonObserver(ErrorResultPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        mPresenter.getView().showToast("");
    }

    @Override
    public void _onNext(Object result) {
        mPresenter.getView().showResult(2, JSON.toJSONString(result));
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
