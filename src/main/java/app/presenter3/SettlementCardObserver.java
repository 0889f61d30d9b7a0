/*
 * Reports a ScanPresenter request to its ErrorResultView, with a flag chosen by the caller
 * deciding whether the start of the request shows a loading toast.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;
import view.ErrorResultView;

/**
 * Sends the settlement card query's result with code 201. On error, loading is hidden before the
 * message is shown; completion does nothing.
 */
public class SettlementCardObserver extends RxObserver<Object> {
    public final ScanPresenter presenter;
    /**
     * Set once in the constructor; when false, _onSubscribe shows nothing.
     */
    public final boolean showLoading;

    public SettlementCardObserver(ScanPresenter presenter, boolean showLoading) {
        this.presenter = presenter;
        this.showLoading = showLoading;
    }

    @Override
    public void _onNext(Object object) {
        ((ErrorResultView) presenter.getView()).showResult(201, JSON.toJSONString(object));
    }

    /**
     * 网络错误
     */
    @Override
    public void _onError(String e) {
        ((ErrorResultView) presenter.getView()).hideLoading();
        ((ErrorResultView) presenter.getView()).onError(e);
    }

    @Override
    public void _onSubscribe(Disposable d) {
        // This toast text is the only non-empty one among the observers shown here.
        if (showLoading) {
            ((ErrorResultView) presenter.getView()).showToast("加载中...");
        }
    }

    /**
     * Empty; of the handlers here only _onError calls hideLoading.
     */
    @Override
    public void _onComplete() {
    }
}
