package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

/**
 * Sends the fastjson-serialized response as code 1 to EmptyPresenter's view. That view must be
 * an ErrorResultView for the cast in every callback.
 */
public class AgreementObserver extends RxObserver<Object> {
    public final EmptyPresenter presenter;
    public AgreementObserver(EmptyPresenter presenter) { this.presenter = presenter; }

    @Override public void _onNext(Object r) {
        ((ErrorResultView) presenter.getView()).showResult(1, JSON.toJSONString(r));
    }
    @Override public void _onError(String msg) { ((ErrorResultView) presenter.getView()).onError(msg); }
    @Override public void _onSubscribe(Disposable d) { ((ErrorResultView) presenter.getView()).showToast(""); }
    @Override public void _onComplete() { ((ErrorResultView) presenter.getView()).hideLoading(); }
}
