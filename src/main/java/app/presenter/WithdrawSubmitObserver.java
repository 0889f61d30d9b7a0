/*
 * Submits a MerchantRegTask request and shows a submitting toast when subscribed. Each emitted
 * value is serialized with fastjson and passed to the DataRegView's showResult with code 304.
 * Errors go to showError, and completion calls hideLoading.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.DataRegView;
import io.reactivex.disposables.Disposable;

public class WithdrawSubmitObserver extends RxObserver<Object> {

    public final MerchantRegTask presenter;

    public WithdrawSubmitObserver(MerchantRegTask presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((DataRegView) presenter.getView()).showToast("提交中...");
    }

    /**
     * Code 304 pairs with 303 in WithdrawResultObserver, so both replies can share one showResult
     * handler.
     */
    @Override
    public void _onNext(Object model) {
        ((DataRegView) presenter.getView()).showResult(304, JSON.toJSONString(model));
    }

    @Override
    public void _onError(String errorMsg) {
        ((DataRegView) presenter.getView()).showError(errorMsg);
    }

    @Override
    public void _onComplete() {
        ((DataRegView) presenter.getView()).hideLoading();
    }
}
