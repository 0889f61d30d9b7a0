/*
 * Serializes each object a DictPresenter request emits with fastjson and passes it to showResult
 * with tag 102, with the view cast to SimpleResultView. Errors go to onError and completion goes
 * to hideLoading.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;
import view.SimpleResultView;

public class JsonCodeObserver extends RxObserver<Object> {


    public final DictPresenter mPresenter;

    public JsonCodeObserver(DictPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        mPresenter.getView().showToast("");
    }

    /**
     * SubbranchListObserver (101) and LoadingJsonObserver (300) call this same method; the tag is
     * the only argument that differs.
     */
    @Override
    public void _onNext(Object result) {
        ((SimpleResultView)mPresenter.getView()).showResult(102, JSON.toJSONString(result));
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
