/*
 * Reports one account request's progress to the AccountPresenter's view, which must implement
 * BoundView or each cast throws ClassCastException. Subscription calls showToast. Each emitted
 * value is serialized with fastjson and passed to showResult under code 2. Errors go to
 * showNotice, and completion calls hideLoading.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.BoundView;
import io.reactivex.disposables.Disposable;

public class AccountCodeTwoObserver extends RxObserver<Object> {

    public final AccountPresenter presenter;

    public AccountCodeTwoObserver(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((BoundView) presenter.getView()).showToast("");
    }

    /**
     * Code 2 keeps this result apart from AccountResultObserver, which calls the same showResult
     * with code 1.
     */
    @Override
    public void _onNext(Object list) {
        ((BoundView) presenter.getView()).showResult(2, JSON.toJSONString(list));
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
