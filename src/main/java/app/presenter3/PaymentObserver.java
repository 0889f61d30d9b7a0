/*
 * Sends a TradePresenter request's JSON result to its ErrorResultView with code 100 and shows no
 * toast at subscription; both an error and completion hide loading.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;
import view.ErrorResultView;

public class PaymentObserver extends RxObserver<Object> {
    public final TradePresenter presenter;

    public PaymentObserver(TradePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Code 100 here is separate from DeleteObserver's 10 and TradePresenter's own 1 to 6;
     * HomeLoadObserver's use of 100 goes to a HomeView instead.
     */
    @Override
    public void _onNext(Object object) {
        ((ErrorResultView) presenter.getView()).showResult(100, JSON.toJSONString(object));
    }

    /**
     * 网络错误
     */
    @Override
    public void _onError(String e) {
        ((ErrorResultView) presenter.getView()).hideLoading();
        ((ErrorResultView) presenter.getView()).onError(e);
    }

    @Override
    public void _onSubscribe(Disposable d) {
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) presenter.getView()).hideLoading();
    }
}
