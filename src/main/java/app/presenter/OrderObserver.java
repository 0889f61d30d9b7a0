/*
 * Forwards one request's lifecycle to MultiQueryPresenter's view: a toast on subscribe, the error
 * message on failure, and hideLoading on completion.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class OrderObserver extends RxObserver<Object> {
    public final MultiQueryPresenter presenter;
    public OrderObserver(MultiQueryPresenter presenter) { this.presenter = presenter; }

    @Override public void _onNext(Object r) {
        // Code 7 sets this response apart from TradeObserver's 6 on the same presenter. The
        // payload arrives as a fastjson string.
        presenter.getView().showResult(7, JSON.toJSONString(r));
    }
    @Override public void _onError(String msg) { presenter.getView().onError(msg); }
    @Override public void _onSubscribe(Disposable d) { presenter.getView().showToast(""); }
    @Override public void _onComplete() { presenter.getView().hideLoading(); }
}
