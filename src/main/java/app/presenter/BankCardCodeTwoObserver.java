/*
 * Reports a BankCardResultPresenter request to that presenter's view, called without a cast.
 * Subscription calls showToast. Each value is serialized with fastjson into showResult with code
 * 2. Errors go to onError, and completion calls hideLoading.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class BankCardCodeTwoObserver extends RxObserver<Object> {

    public final BankCardResultPresenter presenter;

    public BankCardCodeTwoObserver(BankCardResultPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        presenter.getView().showToast("");
    }

    @Override
    public void _onNext(Object model) {
        // BankCardResultObserver uses code 1 on the same presenter, so the code tells the two
        // replies apart.
        presenter.getView().showResult(2, JSON.toJSONString(model));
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
