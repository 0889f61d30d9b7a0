/*
 * Reports a BankCardResultPresenter request to its view without casting. Subscription calls
 * showToast. Each emitted value is serialized with fastjson into showResult with code 1. Errors go
 * to onError, and completion calls hideLoading.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class BankCardResultObserver extends RxObserver<Object> {

    public final BankCardResultPresenter presenter;

    public BankCardResultObserver(BankCardResultPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        presenter.getView().showToast("");
    }

    @Override
    public void _onNext(Object model) {
        // Code 1 here pairs with code 2 in BankCardCodeTwoObserver for the same presenter.
        presenter.getView().showResult(1, JSON.toJSONString(model));
    }

    @Override
    public void _onError(String errorMsg) {
        presenter.getView().onError(errorMsg);
    }

    @Override
    public void _onComplete() {
        presenter.getView().hideLoading();
    }
}
