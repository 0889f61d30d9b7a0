/*
 * Relays an OrderPresenter request to its view, cast to ErrorResultView: each emitted item is
 * serialized with fastjson and reported through showResult under code 100. Subscribing shows an
 * empty toast, errors forward the message and completion hides loading.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class MccListObserver extends RxObserver<Object> {
    /**
     * getView() is re-read and cast in every hook, so the presenter must keep an ErrorResultView
     * attached until the request ends.
     */
    public final OrderPresenter host;

    public MccListObserver(OrderPresenter host) {
        this.host = host;
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        ((ErrorResultView) host.getView()).showToast("");
    }

    @Override
    public void _onError(String errorMsg) {
        ((ErrorResultView) host.getView()).onError(errorMsg);
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) host.getView()).hideLoading();
    }

    @Override
    public void _onNext(Object result) {
        ((ErrorResultView) host.getView()).showResult(100, JSON.toJSONString(result));
    }
}
