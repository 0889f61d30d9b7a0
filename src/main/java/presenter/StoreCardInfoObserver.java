/*
 * Routes the settlement-card answer to the presenter's view. The view is cast to ErrorResultView
 * on every callback, so it must stay attached and of that type until the request ends.
 */
package presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import app.presenter.RzStandardPresenter;
import io.reactivex.disposables.Disposable;
import view.ErrorResultView;

/**
 * Answer of the store settlement-card query (MerchantApi.findStoreCardInfo) on the standard store card
 * screen: the answer reaches showResult as JSON under code 1.
 */
public class StoreCardInfoObserver extends RxObserver<Object> {
    public final RzStandardPresenter presenter;

    public StoreCardInfoObserver(RzStandardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) presenter.getView()).showToast("");
    }

    /**
     * Code 1 lets the screen's shared showResult tell this answer apart from the submission
     * answer, which StoreSubmitObserver sends under code 2.
     */
    @Override
    public void _onNext(Object data) {
        ((ErrorResultView) presenter.getView()).showResult(1, JSON.toJSONString(data));
    }

    @Override
    public void _onError(String message) {
        ((ErrorResultView) presenter.getView()).hideLoading();
        ((ErrorResultView) presenter.getView()).onError(message);
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) presenter.getView()).hideLoading();
    }
}
