package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

/**
 * Reports to an ErrorResultView for a TransactionCardPresenter: the response JSON under code 1,
 * errors to onError, and hideLoading once the stream completes.
 */
public class BankCardCodeOneObserver extends RxObserver<Object> {

    public final TransactionCardPresenter presenter;

    public BankCardCodeOneObserver(TransactionCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) presenter.getView()).showToast("");
    }

    @Override
    public void _onNext(Object model) {
        ((ErrorResultView) presenter.getView()).showResult(1, JSON.toJSONString(model));
    }

    @Override
    public void _onError(String errorMsg) {
        ((ErrorResultView) presenter.getView()).onError(errorMsg);
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) presenter.getView()).hideLoading();
    }
}
