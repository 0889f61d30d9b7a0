/*
 * Reports a ScanPresenter request to its ErrorResultView under code 2011, with a constructor flag
 * choosing whether an empty toast appears when the request starts.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;
import view.ErrorResultView;

public class ToggleObserver extends RxObserver<Object> {
    public final ScanPresenter presenter;
    /**
     * Fixed at construction and read only by _onSubscribe.
     */
    public final boolean showLoading;

    public ToggleObserver(ScanPresenter presenter, boolean showLoading) {
        this.presenter = presenter;
        this.showLoading = showLoading;
    }

    /**
     * 2011 sits beside SettlementCardObserver's 201 but is a separate code.
     */
    @Override
    public void _onNext(Object object) {
        ((ErrorResultView) presenter.getView()).showResult(2011, JSON.toJSONString(object));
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
        // The toast here has empty text, unlike SettlementCardObserver's; nothing is shown when
        // showLoading is false.
        if (showLoading) {
            ((ErrorResultView) presenter.getView()).showToast("");
        }
    }

    /**
     * Completion hides loading whether or not showLoading was set, as the error path does.
     */
    @Override
    public void _onComplete() {
        ((ErrorResultView) presenter.getView()).hideLoading();
    }
}
