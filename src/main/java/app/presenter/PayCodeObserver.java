/*
 * Forwards a CardPresenter request's callbacks to its view: a toast on subscribe, the error
 * message on failure, and hideLoading on completion.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class PayCodeObserver extends RxObserver<Object> {
    public final CardPresenter presenter;
    public PayCodeObserver(CardPresenter presenter) { this.presenter = presenter; }

    @Override public void _onNext(Object r) {
        // On success the response is serialized with fastjson and passed to showResult under code
        // 109, on whichever view the presenter holds at that moment.
        presenter.getView().showResult(109, JSON.toJSONString(r));
    }
    @Override public void _onError(String msg) { presenter.getView().onError(msg); }
    @Override public void _onSubscribe(Disposable d) { presenter.getView().showToast(""); }
    @Override public void _onComplete() { presenter.getView().hideLoading(); }
}
