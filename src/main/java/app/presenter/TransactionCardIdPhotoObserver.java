/*
 * Relays a TransactionCardPresenter request to an ErrorResultView as code 2, serializing each
 * success item with fastjson.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

/**
 * Reports with code 2 for TransactionCardPresenter. TransactionCardBankLookupObserver and
 * TransactionCardSubmitObserver send 3 and 4 to the same presenter's view.
 */
public class TransactionCardIdPhotoObserver extends RxObserver<Object> {
    /**
     * The three TransactionCard observers all send their results to this presenter's view through
     * showResult. If two of them used the same code, their results would arrive under one number.
     */
    public final TransactionCardPresenter presenter;

    public TransactionCardIdPhotoObserver(TransactionCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object data) {
        ((ErrorResultView) presenter.getView()).showResult(2, JSON.toJSONString(data));
    }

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
