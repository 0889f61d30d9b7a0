/*
 * Passes one request's RxJava callbacks to an UpgradeCodePresenter's view, which must implement
 * ErrorResultView. Each emitted item is shown as fastjson text under code 1.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class CertificationObserver extends RxObserver<Object> {

    /**
     * Fixed at construction; every callback fetches the current view through getView() rather than
     * keeping a view reference.
     */
    public final UpgradeCodePresenter presenter;

    public CertificationObserver(UpgradeCodePresenter presenter) {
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

    @Override
    public void _onNext(Object o) {
        ((ErrorResultView) presenter.getView()).showResult(1, JSON.toJSONString(o));
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) presenter.getView()).showToast("");
    }
}
