/*
 * Follows the same flow as JsonCodeObserver for a DictPresenter, except that subscribing shows a
 * loading text instead of an empty one and results reach showResult tagged 300.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;
import view.SimpleResultView;

public class LoadingJsonObserver extends RxObserver<Object> {


    public final DictPresenter mPresenter;

    public LoadingJsonObserver(DictPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        mPresenter.getView().showToast("加载中...");
    }

    /**
     * The cast to SimpleResultView throws ClassCastException if the presenter's view is any other
     * type.
     */
    @Override
    public void _onNext(Object result) {
        ((SimpleResultView)mPresenter.getView()).showResult(300, JSON.toJSONString(result));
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
