package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.MagneticView;
import io.reactivex.disposables.Disposable;

/**
 * Delivers code 2, paired with MagneticCardImageObserver's 1. Every callback uses
 * getView() without a null check, so the MagneticView must be attached.
 */
public class SettleObserver extends RxObserver<Object> {
    public final CardListPresenter presenter;
    public SettleObserver(CardListPresenter presenter) { this.presenter = presenter; }

    @Override public void _onNext(Object r) {
        presenter.getView().showResult(2, JSON.toJSONString(r));
    }
    @Override public void _onError(String msg) { presenter.getView().showError(msg); }
    @Override public void _onSubscribe(Disposable d) { presenter.getView().showToast(""); }
    @Override public void _onComplete() { presenter.getView().hideLoading(); }
}
