/*
 * Reports an account request to the AccountPresenter's view, cast to BoundView. Subscription calls
 * showToast. Each emitted value is serialized with fastjson and passed to showResult under code 1.
 * Errors go to showNotice, and completion calls hideLoading.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.BoundView;
import io.reactivex.disposables.Disposable;

public class AccountResultObserver extends RxObserver<Object> {

    public final AccountPresenter presenter;

    public AccountResultObserver(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((BoundView) presenter.getView()).showToast("");
    }

    /**
     * Code 1 separates this from AccountCodeTwoObserver's code 2 on the same view method.
     */
    @Override
    public void _onNext(Object objects) {
        ((BoundView) presenter.getView()).showResult(1, JSON.toJSONString(objects));
    }

    @Override
    public void _onError(String errorMsg) {
        ((BoundView) presenter.getView()).showNotice(errorMsg);
    }

    @Override
    public void _onComplete() {
        ((BoundView) presenter.getView()).hideLoading();
    }
}
