/*
 * Relays a TransactionCardPresenter request to an ErrorResultView. Success items become fastjson
 * strings under code 3, errors go to onError, and completion closes the dialog.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

/**
 * Reports code 3 for TransactionCardPresenter. RzStandardCardUploadObserver uses the same code 3
 * for RzStandardPresenter.
 */
public class TransactionCardBankLookupObserver extends RxObserver<Object> {
    public final TransactionCardPresenter presenter;

    public TransactionCardBankLookupObserver(TransactionCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object data) {
        ((ErrorResultView) presenter.getView()).showResult(3, JSON.toJSONString(data));
    }

    /**
     * RzStandardCardUploadObserver shares code 3 but also calls hideLoading on error. Here only
     * _onComplete closes the dialog.
     */
    @Override
    public void _onError(String message) {
        ((ErrorResultView) presenter.getView()).onError(message);
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) presenter.getView()).showToast("");
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) presenter.getView()).hideLoading();
    }
}
