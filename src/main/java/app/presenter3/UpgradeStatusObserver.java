/*
 * Passes one request's RxJava callbacks to an UpgradeStatusPresenter's view, cast to
 * ErrorResultView. Each emitted item is shown as fastjson text.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class UpgradeStatusObserver extends RxObserver<Object> {

    public final UpgradeStatusPresenter presenter;

    public UpgradeStatusObserver(UpgradeStatusPresenter presenter) {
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
     * Code 4 sets this reply apart from UpgradeQueryObserver's 3 and UpgradeCodeObserver's 5.
     */
    @Override
    public void _onNext(Object o) {
        ((ErrorResultView) presenter.getView()).showResult(4, JSON.toJSONString(o));
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) presenter.getView()).showToast("");
    }
}
