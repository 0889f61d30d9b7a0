package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

/**
 * Code 2 is for this response and 1 for WalletObserver on EmptyPresenter. Keep them distinct so
 * showResult receives two different codes.
 */
public class TermsObserver extends RxObserver<Object> {
    public final EmptyPresenter presenter;
    public TermsObserver(EmptyPresenter presenter) { this.presenter = presenter; }

    @Override public void _onNext(Object r) {
        ((ErrorResultView) presenter.getView()).showResult(2, JSON.toJSONString(r));
    }
    @Override public void _onError(String msg) { ((ErrorResultView) presenter.getView()).onError(msg); }
    @Override public void _onSubscribe(Disposable d) { ((ErrorResultView) presenter.getView()).showToast(""); }
    @Override public void _onComplete() { ((ErrorResultView) presenter.getView()).hideLoading(); }
}
