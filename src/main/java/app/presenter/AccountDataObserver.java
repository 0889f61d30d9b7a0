/*
 * Forwards an account data request to the AccountPresenter's BoundView. Subscription calls
 * showToast. The emitted item is cast to DataModel and handed to showData. Errors go to
 * showNotice, and completion calls hideLoading.
 */
package app.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.DataModel;
import view.BoundView;
import io.reactivex.disposables.Disposable;

/**
 * The observer is raw, so the compiler never checks the item type; the cast in _onNext is the only
 * check.
 */
public class AccountDataObserver extends RxObserver {

    public final AccountPresenter presenter;

    public AccountDataObserver(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((BoundView) presenter.getView()).showToast("");
    }

    @Override
    public void _onNext(Object list) {
        // An item that is not a DataModel throws ClassCastException here, before showData is
        // reached.
        DataModel result =(DataModel) list;
        ((BoundView) presenter.getView()).showData(result);
    }

    @Override
    public void _onError(String errorMsg) {
        ((BoundView) presenter.getView()).showNotice(errorMsg);
    }

    @Override
    public void _onComplete() {
        ((BoundView) presenter.getView()).hideLoading();
    }
}
