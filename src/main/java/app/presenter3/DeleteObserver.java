/*
 * Sends a TradePresenter request's JSON result to the ErrorResultView with code 10; a failure
 * reports the message and then hides loading, and completion hides loading too.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;
import view.ErrorResultView;

public class DeleteObserver extends RxObserver<Object> {
    public final TradePresenter presenter;

    public DeleteObserver(TradePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Code 10 stays apart from TradePresenter's own codes 1 to 6 and PaymentObserver's 100.
     */
    @Override
    public void _onNext(Object object) {
        ((ErrorResultView) presenter.getView()).showResult(10, JSON.toJSONString(object));
    }

    /**
     * 网络错误
     */
    @Override
    public void _onError(String e) {
        ((ErrorResultView) presenter.getView()).onError(e);
        ((ErrorResultView) presenter.getView()).hideLoading();
    }

    /**
     * No toast here; loading is only hidden.
     */
    @Override
    public void _onSubscribe(Disposable d) {
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) presenter.getView()).hideLoading();
    }
}
