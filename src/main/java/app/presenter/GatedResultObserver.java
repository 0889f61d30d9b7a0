/*
 * Observer for CodePresenter requests with the same gating as GatedCardObserver: showLoading alone
 * decides whether subscribing shows the toast, and the other callbacks run only while
 * owner.getView() is non-null. Results go out with code 100, whereas ClaimObserver on the same
 * presenter uses 101.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class GatedResultObserver extends RxObserver<Object> {
    public final CodePresenter owner;
    public final boolean showLoading;

    public GatedResultObserver(CodePresenter owner, boolean showLoading) {
        this.owner = owner;
        this.showLoading = showLoading;
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        // With showLoading false, nothing is shown on subscribe. With it true, a null view throws
        // NullPointerException.
        if (showLoading) {
            ((ErrorResultView) owner.getView()).showToast("");
        }
    }

    @Override
    public void _onError(String errorMsg) {
        if (owner.getView() != null) {
            ((ErrorResultView) owner.getView()).onError(errorMsg);
        }
    }

    @Override
    public void _onComplete() {
        if (owner.getView() != null) {
            ((ErrorResultView) owner.getView()).hideLoading();
        }
    }

    @Override
    public void _onNext(Object result) {
        if (owner.getView() != null) {
            ((ErrorResultView) owner.getView()).showResult(100, JSON.toJSONString(result));
        }
    }
}
