/*
 * Delivers a home-screen response to NoticePresenter's view as a typed HomeBean through showHome.
 * Its sibling observers instead send JSON strings with result codes.
 */
package app.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.pojo.HomeBean;
import view.HomeView;
import io.reactivex.disposables.Disposable;

public class HomeObserver extends RxObserver {
    public final NoticePresenter presenter;
    public HomeObserver(NoticePresenter presenter) { this.presenter = presenter; }

    @Override public void _onNext(Object data) {
        // The raw RxObserver type passes an Object, so any payload other than a HomeBean throws
        // ClassCastException here.
        presenter.getView().showHome((HomeBean) data);
    }
    @Override public void _onError(String msg) { presenter.getView().onError(msg); }
    @Override public void _onSubscribe(Disposable d) { presenter.getView().showToast(""); }
    @Override public void _onComplete() { presenter.getView().hideLoading(); }
}
