/*
 * Forwards a MultiQueryPresenter request's callbacks to its view: a toast on subscribe, the error
 * text on failure, and hideLoading on completion.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class TradeObserver extends RxObserver<Object> {
    public final MultiQueryPresenter presenter;
    public TradeObserver(MultiQueryPresenter presenter) { this.presenter = presenter; }

    @Override public void _onNext(Object r) {
        // Code 6 keeps this response apart from OrderObserver's 7 on the same presenter. The
        // payload arrives as a fastjson string.
        presenter.getView().showResult(6, JSON.toJSONString(r));
    }
    @Override public void _onError(String msg) { presenter.getView().onError(msg); }
    @Override public void _onSubscribe(Disposable d) { presenter.getView().showToast(""); }
    @Override public void _onComplete() { presenter.getView().hideLoading(); }
}
