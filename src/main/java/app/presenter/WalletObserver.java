package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

/**
 * Result code 1, while TermsObserver sends 2 to the same EmptyPresenter view. The response
 * object is serialized with fastjson before it is delivered.
 */
public class WalletObserver extends RxObserver<Object> {
    public final EmptyPresenter presenter;
    public WalletObserver(EmptyPresenter presenter) { this.presenter = presenter; }

    @Override public void _onNext(Object r) {
        ((ErrorResultView) presenter.getView()).showResult(1, JSON.toJSONString(r));
    }
    @Override public void _onError(String msg) { ((ErrorResultView) presenter.getView()).onError(msg); }
    @Override public void _onSubscribe(Disposable d) { ((ErrorResultView) presenter.getView()).showToast(""); }
    @Override public void _onComplete() { ((ErrorResultView) presenter.getView()).hideLoading(); }
}
