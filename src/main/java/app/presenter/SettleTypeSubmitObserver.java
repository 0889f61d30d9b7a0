/*
 * Relays a request's lifecycle for a CardManagePresenter, casting its view to MerchantsView. The
 * reply goes to showBaseData as a BaseModel rather than as JSON.
 */
package app.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.BaseModel;
import view.MerchantsView;
import io.reactivex.disposables.Disposable;

public class SettleTypeSubmitObserver extends RxObserver {

    public final CardManagePresenter presenter;

    public SettleTypeSubmitObserver(CardManagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((MerchantsView) presenter.getView()).showToast("");
    }

    @Override
    public void _onError(String msg) {
        ((MerchantsView) presenter.getView()).onError(msg);
    }

    @Override
    public void _onNext(Object t) {
        // An item that is not a BaseModel throws ClassCastException here, before the view is
        // called. Errors go to onError and completion to hideLoading.
        BaseModel replaceData = (BaseModel) t;
        ((MerchantsView) presenter.getView()).showBaseData(replaceData);
    }

    @Override
    public void _onComplete() {
        ((MerchantsView) presenter.getView()).hideLoading();
    }
}
