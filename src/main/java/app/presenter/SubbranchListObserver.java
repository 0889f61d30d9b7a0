/*
 * Serializes each emission of a DictPresenter request with fastjson and passes it to the
 * SimpleResultView's showResult under tag 101. An empty-text toast runs on subscribe, onError
 * takes the message and hideLoading runs on completion. Only _onNext and _onError cast the view.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;
import view.SimpleResultView;

public class SubbranchListObserver extends RxObserver<Object> {


    public final DictPresenter mPresenter;

    public SubbranchListObserver(DictPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        mPresenter.getView().showToast("");
    }

    @Override
    public void _onNext(Object result) {
        ((SimpleResultView)mPresenter.getView()).showResult(101, JSON.toJSONString(result));
    }

    @Override
    public void _onError(String message) {
        ((SimpleResultView)mPresenter.getView()).onError(message);
    }


    @Override
    public void _onComplete() {
        mPresenter.getView().hideLoading();
    }

}
