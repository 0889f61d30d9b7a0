/*
 * Relays a SettleQueryPresenter request to its ErrorResultView, turning each emitted item into a
 * fastjson string for showResult. Subscribing shows an empty toast and completion hides loading.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

/**
 * SettleQueryPresenter results carry tag 500. Unlike IdentityCheckObserver and
 * BasicStandardSubmitObserver, errors here don't hide loading; only _onComplete does.
 */
public class RejectInfoChangeObserver extends RxObserver<Object> {
    /**
     * Each hook fetches the view afresh and casts it to ErrorResultView, so the presenter must
     * keep a view of that type attached until the request ends.
     */
    public final SettleQueryPresenter presenter;

    public RejectInfoChangeObserver(SettleQueryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onError(String s) {
        ((ErrorResultView) this.presenter.getView()).onError(s);
    }

    @Override
    public void _onNext(Object object) {
        ((ErrorResultView) this.presenter.getView()).showResult(500, JSON.toJSONString(object));
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        ((ErrorResultView) this.presenter.getView()).showToast("");
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) this.presenter.getView()).hideLoading();
    }
}
