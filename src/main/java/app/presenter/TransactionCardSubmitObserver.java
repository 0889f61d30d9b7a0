/*
 * Relays a TransactionCardPresenter request to an ErrorResultView. Each success item is sent as a
 * fastjson string under code 4, and the dialog closes on completion.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

/**
 * Reports code 4 for TransactionCardPresenter. RzStandardLegalUploadObserver sends the same code 4
 * for HistoryPresenter.
 */
public class TransactionCardSubmitObserver extends RxObserver<Object> {
    public final TransactionCardPresenter presenter;

    public TransactionCardSubmitObserver(TransactionCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object data) {
        ((ErrorResultView) presenter.getView()).showResult(4, JSON.toJSONString(data));
    }

    @Override
    public void _onError(String message) {
        ((ErrorResultView) presenter.getView()).onError(message);
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) presenter.getView()).showToast("");
    }

    /**
     * This is the only place this observer closes the dialog. When the request fails, the stream
     * ends in _onError and never reaches here.
     */
    @Override
    public void _onComplete() {
        ((ErrorResultView) presenter.getView()).hideLoading();
    }
}
