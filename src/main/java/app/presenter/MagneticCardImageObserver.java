/*
 * MagneticCardImageObserver relays one CardListPresenter request to that presenter's view, with no
 * cast or null check. It shows an empty toast at start, sends each value as fastjson text, and
 * hides loading on completion.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.MagneticView;
import io.reactivex.disposables.Disposable;

/**
 * Code 1 here and 2 in SettleObserver share one CardListPresenter. Errors go to
 * MagneticView.showError rather than onError.
 */
public class MagneticCardImageObserver extends RxObserver<Object> {
    public final CardListPresenter presenter;
    public MagneticCardImageObserver(CardListPresenter presenter) { this.presenter = presenter; }

    @Override public void _onNext(Object r) {
        // Each value is serialized again with fastjson, so the view parses text rather than
        // receiving the original object.
        presenter.getView().showResult(1, JSON.toJSONString(r));
    }
    @Override public void _onError(String msg) { presenter.getView().showError(msg); }
    @Override public void _onSubscribe(Disposable d) { presenter.getView().showToast(""); }
    @Override public void _onComplete() { presenter.getView().hideLoading(); }
}
