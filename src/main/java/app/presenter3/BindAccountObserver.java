/*
 * Passes one request's RxJava callbacks to a BindAccountPresenter's view, cast to ErrorResultView.
 * Each emitted item is shown as fastjson text under code 2.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class BindAccountObserver extends RxObserver<Object> {

    public final BindAccountPresenter presenter;

    public BindAccountObserver(BindAccountPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Completion leaves the view untouched; this observer never calls hideLoading.
     */
    @Override
    public void _onComplete() {

    }

    @Override
    public void _onError(String errorMsg) {
        ((ErrorResultView) presenter.getView()).onError(errorMsg);
    }

    @Override
    public void _onNext(Object o) {
        ((ErrorResultView) presenter.getView()).showResult(2, JSON.toJSONString(o));
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) presenter.getView()).showToast("");
    }
}
