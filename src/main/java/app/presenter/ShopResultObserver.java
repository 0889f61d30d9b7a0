/*
 * Reports a BoundPresenter request to its view cast to BoundResultView. Subscription calls
 * showToast. Each emitted value is serialized with fastjson into showResult with code 10. Errors
 * go to onError, and completion calls hideLoading.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.BoundResultView;
import io.reactivex.disposables.Disposable;

public class ShopResultObserver extends RxObserver<Object> {

    public final BoundPresenter presenter;

    public ShopResultObserver(BoundPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((BoundResultView) presenter.getView()).showToast("");
    }

    /**
     * Code 10 pairs with code 9 in ShopCodeNineObserver, letting the view tell the replies apart.
     */
    @Override
    public void _onNext(Object model) {
        ((BoundResultView) presenter.getView()).showResult(10, JSON.toJSONString(model));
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
