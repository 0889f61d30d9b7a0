/*
 * Reports a MerchantRegTask request to its view, which must implement DataRegView for the casts to
 * succeed. Subscription calls showToast. Each value is serialized with fastjson into showResult
 * with code 303. Errors go to showError, and completion calls hideLoading.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.DataRegView;
import io.reactivex.disposables.Disposable;

public class WithdrawResultObserver extends RxObserver<Object> {

    public final MerchantRegTask presenter;

    public WithdrawResultObserver(MerchantRegTask presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((DataRegView) presenter.getView()).showToast("");
    }

    /**
     * Code 303 sets this reply apart from WithdrawSubmitObserver's code 304 on the same view.
     */
    @Override
    public void _onNext(Object model) {
        ((DataRegView) presenter.getView()).showResult(303, JSON.toJSONString(model));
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
