/*
 * Passes one request's RxJava callbacks to an UpgradeStatusPresenter's view, cast to
 * ErrorResultView. Each emitted item is shown as fastjson text under code 3.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class UpgradeQueryObserver extends RxObserver<Object> {

    public final UpgradeStatusPresenter presenter;

    public UpgradeQueryObserver(UpgradeStatusPresenter presenter) {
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
        ((ErrorResultView) presenter.getView()).showResult(3, JSON.toJSONString(o));
    }

    /**
     * Unlike its sibling observers, subscription passes a non-empty fetching message to showToast.
     */
    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) presenter.getView()).showToast("获取中...");
    }
}
