/*
 * Forwards one request's callbacks to DetailPresenter's view: a toast on subscribe, the error
 * message on failure, and hideLoading on completion.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class RefundObserver extends RxObserver<Object> {
    public final DetailPresenter presenter;
    public RefundObserver(DetailPresenter presenter) { this.presenter = presenter; }

    @Override public void _onSubscribe(Disposable d) {
        presenter.getView().showToast("");
    }
    @Override public void _onError(String msg) {
        presenter.getView().onError(msg);
    }
    @Override public void _onNext(Object r) {
        // The fastjson-serialized response goes out under code 104, which is kept distinct from
        // CaptchaObserver's 103 on the same presenter.
        presenter.getView().showResult(104, JSON.toJSONString(r));
    }
    @Override public void _onComplete() {
        presenter.getView().hideLoading();
    }
}
