/*
 * Passes one request's RxJava callbacks to an UpgradeDetailPresenter's view, cast to
 * ErrorResultView. Each emitted item is shown as fastjson text.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class SettleQueryObserver extends RxObserver<Object> {

    public final UpgradeDetailPresenter presenter;

    public SettleQueryObserver(UpgradeDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) presenter.getView()).hideLoading();
    }

    @Override
    public void _onError(String errorMsg) {
        ((ErrorResultView) presenter.getView()).onError(errorMsg);
    }

    /**
     * Code 1 keeps this reply apart from the 2 that queryUpgradeDetail sends to the same kind of
     * view.
     */
    @Override
    public void _onNext(Object o) {
        ((ErrorResultView) presenter.getView()).showResult(1, JSON.toJSONString(o));
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) presenter.getView()).showToast("");
    }
}
