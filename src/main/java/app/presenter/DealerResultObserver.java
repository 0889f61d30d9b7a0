/*
 * Reports a DealerPresenter request to its view cast to ResultView. Subscription calls showToast.
 * Each emitted value is serialized with fastjson into showResult with code 3. Errors go to
 * onError, and completion calls hideLoading.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.ResultView;
import io.reactivex.disposables.Disposable;

public class DealerResultObserver extends RxObserver<Object> {

    public final DealerPresenter presenter;

    public DealerResultObserver(DealerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ResultView) presenter.getView()).showToast("");
    }

    /**
     * Code 3 here versus code 4 in DealerCodeFourObserver tells the two dealer replies apart.
     */
    @Override
    public void _onNext(Object model) {
        ((ResultView) presenter.getView()).showResult(3, JSON.toJSONString(model));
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
