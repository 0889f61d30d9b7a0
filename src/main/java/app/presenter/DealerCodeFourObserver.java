/*
 * Reports a DealerPresenter request to its view, which must implement ResultView for the casts to
 * succeed. Subscription calls showToast. Each emitted value is serialized with fastjson and passed
 * to showResult under code 4. Errors go to onError, and completion calls hideLoading.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.ResultView;
import io.reactivex.disposables.Disposable;

public class DealerCodeFourObserver extends RxObserver<Object> {

    public final DealerPresenter presenter;

    public DealerCodeFourObserver(DealerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ResultView) presenter.getView()).showToast("");
    }

    /**
     * Code 4 distinguishes this reply from DealerResultObserver's code 3 on the same view.
     */
    @Override
    public void _onNext(Object model) {
        ((ResultView) presenter.getView()).showResult(4, JSON.toJSONString(model));
    }

    @Override
    public void _onError(String errorMsg) {
        ((ResultView) presenter.getView()).onError(errorMsg);
    }

    @Override
    public void _onComplete() {
        ((ResultView) presenter.getView()).hideLoading();
    }
}
