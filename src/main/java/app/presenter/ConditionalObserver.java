/*
 * Observer for a DealerPresenter whose loading message is optional: the showLoading flag, fixed at
 * construction, decides whether subscribing shows an empty toast. Results go to
 * ResultView.showResult as code 100 in fastjson form, errors go to onError, and completion hides
 * loading.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ResultView;
import io.reactivex.disposables.Disposable;

/**
 * 业务结果观察者，是否显示进度载入
 */
public class ConditionalObserver extends RxObserver<Object> {
    public final DealerPresenter presenter;
    public final boolean showLoading;
    public ConditionalObserver(DealerPresenter presenter, boolean showLoading) {
        this.presenter = presenter;
        this.showLoading = showLoading;
    }

    @Override
    public void _onSubscribe( Disposable d) {
        // This hook does not check getView() for null, unlike the three callbacks below.
        if (showLoading) {
            ((ResultView) presenter.getView()).showToast("");
        }
    }

    @Override
    public void _onNext( Object t) {
        // If the view is gone, the result is dropped without any call; a screen closed
        // mid-request, for example, never gets showResult.
        if (presenter.getView() != null) ((ResultView) presenter.getView()).showResult(100, JSON.toJSONString(t));
    }

    @Override
    public void _onError( String msg) {
        if (presenter.getView() != null) ((ResultView) presenter.getView()).onError(msg);
    }

    @Override
    public void _onComplete() {
        if (presenter.getView() != null) ((ResultView) presenter.getView()).hideLoading();
    }
}
