/*
 * Turns a DictPresenter request's callbacks into view calls: a "fetching" toast on subscribe, the
 * fastjson-serialized response on success, the error message on failure, and hideLoading on
 * completion.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.SimpleResultView;
import io.reactivex.disposables.Disposable;

/**
 * Code 203 sits beside RecordObserver's 202 on DictPresenter. getView() must be a
 * SimpleResultView, or each callback throws ClassCastException.
 */
public class HistoryObserver extends RxObserver<Object> {
    public final DictPresenter presenter;
    public HistoryObserver(DictPresenter presenter) { this.presenter = presenter; }

    @Override public void _onNext(Object r) {
        // The view is looked up on each callback, so whichever view is attached when the response
        // arrives is the one that receives it.
        presenter.getView().showResult(203, JSON.toJSONString(r));
    }
    @Override public void _onError(String msg) { presenter.getView().onError(msg); }
    @Override public void _onSubscribe(Disposable d) { presenter.getView().showToast("获取中..."); }
    @Override public void _onComplete() { presenter.getView().hideLoading(); }
}
