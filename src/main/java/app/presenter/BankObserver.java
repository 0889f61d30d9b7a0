package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

/**
 * Uses code 5, and StatsObserver uses code 3 on the same MerchantQueryPresenter, so keep them
 * distinct. Every callback reaches the attached ErrorResultView.
 */
public class BankObserver extends RxObserver<Object> {
    public final MerchantQueryPresenter presenter;
    public BankObserver(MerchantQueryPresenter presenter) { this.presenter = presenter; }

    @Override public void _onNext(Object r) {
        presenter.getView().showResult(5, JSON.toJSONString(r));
    }
    @Override public void _onError(String msg) { presenter.getView().onError(msg); }
    @Override public void _onSubscribe(Disposable d) { presenter.getView().showToast(""); }
    @Override public void _onComplete() { presenter.getView().hideLoading(); }
}
