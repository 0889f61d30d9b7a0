/*
 * Reports a BoundPresenter request to its view, which must implement BoundResultView for the casts
 * to succeed. Subscription calls showToast. Each value is serialized with fastjson into showResult
 * with code 9. Errors go to onError, and completion calls hideLoading.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.BoundResultView;
import io.reactivex.disposables.Disposable;

public class ShopCodeNineObserver extends RxObserver<Object> {

    public final BoundPresenter presenter;

    public ShopCodeNineObserver(BoundPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((BoundResultView) presenter.getView()).showToast("");
    }

    /**
     * Code 9 separates this reply from ShopResultObserver's code 10 on the same view.
     */
    @Override
    public void _onNext(Object model) {
        ((BoundResultView) presenter.getView()).showResult(9, JSON.toJSONString(model));
    }

    @Override
    public void _onError(String errorMsg) {
        ((BoundResultView) presenter.getView()).onError(errorMsg);
    }

    @Override
    public void _onComplete() {
        ((BoundResultView) presenter.getView()).hideLoading();
    }
}
