/*
 * Relays a SettleQueryPresenter lookup to its ErrorResultView, serializing each emitted item with
 * fastjson for showResult. Completion hides loading and errors forward the message.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

/**
 * Reports SettleQueryPresenter results with tag 111 and shows "获取中..." on subscribe. The
 * BasicStandardSubmitObserver, IdentityCheckObserver, RejectInfoChangeObserver and
 * SettleRejectSubmitObserver serve the same presenter.
 */
public class RegionQueryObserver extends RxObserver<Object> {
    /**
     * Re-read through getView() and cast in every hook, so an ErrorResultView must stay attached
     * until the request ends.
     */
    public final SettleQueryPresenter presenter;

    public RegionQueryObserver(SettleQueryPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Unlike BasicStandardSubmitObserver's error hook on the same presenter, this path doesn't
     * hide loading first, leaving that to the view's onError.
     */
    @Override
    public void _onError(String s) {
        ((ErrorResultView) this.presenter.getView()).onError(s);
    }

    @Override
    public void _onNext(Object object) {
        ((ErrorResultView) this.presenter.getView()).showResult(111, JSON.toJSONString(object));
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        ((ErrorResultView) this.presenter.getView()).showToast("获取中...");
    }

    @Override
    public void _onComplete() {
         ((ErrorResultView) this.presenter.getView()).hideLoading();
    }
}
