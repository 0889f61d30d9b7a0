/*
 * Relays a ReportPresenter submission to its ErrorResultView, serializing each emitted item with
 * fastjson for showResult. Subscribing shows an empty toast; loading is hidden on completion and
 * also on error.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import io.reactivex.disposables.Disposable;
import view.ErrorResultView;

/**
 * Answer of the standard-merchant licence reject resubmission (BasicStandardQBReject_4Activity): the whole answer reaches the screen's showResult as JSON under code 10.
 */
public class RejectSubmitObserver extends RxObserver<Object> {
    /**
     * Cast to ErrorResultView in every hook, so the presenter must hold a view of that type until
     * the request ends.
     */
    public final ReportPresenter presenter;

    public RejectSubmitObserver(ReportPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) presenter.getView()).showToast("");
    }

    @Override
    public void _onNext(Object o) {
        ((ErrorResultView) presenter.getView()).showResult(10, JSON.toJSONString(o));
    }

    /**
     * Loading is cleared before the message is forwarded, the same order AddressSubscriber and
     * QBMerchantPresenter's error hook use.
     */
    @Override
    public void _onError(String msg) {
        ((ErrorResultView) presenter.getView()).hideLoading();
        ((ErrorResultView) presenter.getView()).onError(msg);
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) presenter.getView()).hideLoading();
    }
}
