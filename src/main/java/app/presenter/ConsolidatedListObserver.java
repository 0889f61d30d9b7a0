/*
 * Observer for a ConsolidatedListPresenter that reports success to ErrorResultView as code 1 in
 * fastjson form, errors to onError and completion to hideLoading.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

/**
 * 载入观察者，是否显示进度记载
 */
public class ConsolidatedListObserver extends RxObserver<Object> {
    public final boolean showLoading;
    public final ConsolidatedListPresenter presenter;
    public ConsolidatedListObserver(ConsolidatedListPresenter presenter, boolean showLoading) {
        this.presenter = presenter;
        this.showLoading = showLoading;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        // With showLoading false nothing is shown on subscribe, yet _onComplete still calls
        // hideLoading, so the view must accept hiding a loader it never showed.
        if (showLoading)
            ((ErrorResultView) presenter.getView()).showToast("");
    }

    @Override
    public void _onNext(Object t) {
        ((ErrorResultView) presenter.getView()).showResult(1, JSON.toJSONString(t));
    }

    @Override
    public void _onError(String msg) {
        ((ErrorResultView) presenter.getView()).onError(msg);
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) presenter.getView()).hideLoading();
    }
}
