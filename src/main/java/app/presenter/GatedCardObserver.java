/*
 * Observer for DetailPresenter requests whose showLoading flag decides whether subscribing shows
 * the progress toast. Errors, completion and results, which are sent with code 100, reach the view
 * only while owner.getView() is non-null.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class GatedCardObserver extends RxObserver<Object> {
    public final DetailPresenter owner;
    public final boolean showLoading;

    public GatedCardObserver(DetailPresenter owner, boolean showLoading) {
        this.owner = owner;
        this.showLoading = showLoading;
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        // This branch checks only showLoading, not the view. With showLoading true, a null view
        // throws NullPointerException here.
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
