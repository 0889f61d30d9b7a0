/*
 * Relays one request's RxJava callbacks to a BankCardPresenter's view, which must implement
 * ErrorResultView or each cast throws ClassCastException. Each emitted item is serialized with
 * fastjson and shown under code 4.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class BankCardDetailObserver extends RxObserver<Object> {

    public final BankCardPresenter presenter;

    public BankCardDetailObserver(BankCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) presenter.getView()).hideLoading();
    }

    @Override
    public void _onError(String errorMsg) {
        ((ErrorResultView) presenter.getView()).onError(errorMsg);
    }

    /**
     * Code 4 sets this reply apart from the 1, 2 and 3 that queryBankCard, BankCardObserver and
     * queryBankCardDetail send to the same kind of view.
     */
    @Override
    public void _onNext(Object o) {
        ((ErrorResultView) presenter.getView()).showResult(4, JSON.toJSONString(o));
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) presenter.getView()).showToast("");
    }
}
