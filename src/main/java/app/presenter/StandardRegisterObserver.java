/*
 * Relays a BankTask request to an ErrorResultView. Each success item is serialized with fastjson
 * under code 1, and the dialog closes on completion.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

/**
 * 业务结果观察者
 */
public class StandardRegisterObserver extends RxObserver<Object> {
    /**
     * Success is result code 1, which none of BankTask's own inline observers use; they use codes
     * 2 to 6.
     */
    public final BankTask presenter;
    /**
     * Each callback casts the view to ErrorResultView. A BankTask whose view is another type
     * therefore fails with ClassCastException at its first callback.
     */
    public StandardRegisterObserver(BankTask presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) presenter.getView()).showToast("");
    }

    @Override
    public void _onNext(Object t) {
        ((ErrorResultView) presenter.getView()).showResult(1, JSON.toJSONString(t));
    }

    @Override
    public void _onError(String msg) {
        ((ErrorResultView) presenter.getView()).onError(msg);
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) presenter.getView()).hideLoading();
    }
}
