/*
 * Relays OrderTask responses to an ErrorResultView as fastjson strings tagged 1, apart from
 * ShopReportObserver's tag 2 on the same presenter. Errors go to onError, and the subscribe and
 * complete hooks call showToast and hideLoading.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class ShopPresenterObserver extends RxObserver<Object> {

    public final OrderTask presenter;

    public ShopPresenterObserver(OrderTask presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object response) {
        ((ErrorResultView) presenter.getView()).showResult(1, JSON.toJSONString(response));
    }

    @Override
    public void _onError(String msg) {
        ((ErrorResultView) presenter.getView()).onError(msg);
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) presenter.getView()).showToast("");
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) presenter.getView()).hideLoading();
    }
}
