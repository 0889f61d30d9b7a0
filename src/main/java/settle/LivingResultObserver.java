/*
 * Serves both TradePresenter and SettleQueryPresenter. Each callback looks the view up through
 * view(), which returns null when getView() gives null or a view that isn't an ErrorResultView,
 * and in that case the callback does nothing.
 */
package settle;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import app.presenter3.SettleQueryPresenter;
import app.presenter3.TradePresenter;
import io.reactivex.disposables.Disposable;
import mvp.BasePresenter;
import view.ErrorResultView;

/**
 * Answer of the liveness check status query (MerchantApi.getLivingResult) for the QB screens: the
 * answer reaches the screen's showResult as JSON, under code 10 for the terminal screen
 * (TradePresenter) and 98 for the settlement screen (SettleQueryPresenter).
 */
public class LivingResultObserver extends RxObserver<Object> {

    public final BasePresenter presenter;

    public LivingResultObserver(BasePresenter presenter) {
        this.presenter = presenter;
    }

    private ErrorResultView view() {
        Object view = presenter.getView();
        return view instanceof ErrorResultView ? (ErrorResultView) view : null;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ErrorResultView view = view();
        if (view != null) {
            view.showToast("");
        }
    }

    @Override
    public void _onNext(Object result) {
        ErrorResultView view = view();
        if (view == null) {
            return;
        }
        // The code depends on the presenter's class, not the view's. A SettleQueryPresenter gives
        // 98, a TradePresenter gives 10, and any other presenter gives -1, which the check below
        // drops without showing anything.
        int code = presenter instanceof SettleQueryPresenter ? 98 : presenter instanceof TradePresenter ? 10 : -1;
        if (code > 0) {
            view.showResult(code, JSON.toJSONString(result));
        }
    }

    @Override
    public void _onError(String msg) {
        ErrorResultView view = view();
        if (view != null) {
            // Hides the loading box before the error is reported.
            view.hideLoading();
            view.onError(msg);
        }
    }

    @Override
    public void _onComplete() {
        ErrorResultView view = view();
        if (view != null) {
            view.hideLoading();
        }
    }
}
