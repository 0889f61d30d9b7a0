/*
 * Reports a MerchantQueryPresenter request to its view. It calls showToast with an empty text on
 * subscribe, serializes each emission with fastjson and passes it to showResult with tag 4, calls
 * onError with the message on failure and calls hideLoading on completion. The view is used
 * without a null check in each callback.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;
import view.ErrorResultView;

public class JsonDataObserver extends RxObserver<Object> {


    public final MerchantQueryPresenter mPresenter;

    public JsonDataObserver(MerchantQueryPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        mPresenter.getView().showToast("");
    }

    @Override
    public void _onNext(Object result) {
        mPresenter.getView().showResult(4, JSON.toJSONString(result));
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
