/*
 * Passes each stage of an RxJava subscription to the view of a CardManagePresenter. Each of the
 * four overridden RxObserver hooks casts that view to MerchantsView.
 */
package app.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.BaseModel;

import view.MerchantsView;
import io.reactivex.disposables.Disposable;

/**
 * Reports through showBaseResult. CardManagePresenter.loadBaseInfo uses its own observer that calls
 * showBaseInfo instead.
 */
public class BaseModelObserver extends RxObserver {

    /**
     * Only getView() is used from this presenter, so its view must implement MerchantsView or
     * every hook throws ClassCastException.
     */
    public final CardManagePresenter presenter;

    public BaseModelObserver(CardManagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object data) {
        // The cast assumes the stream emits a BaseModel; any other type throws ClassCastException
        // here, before the view is reached.
        BaseModel model = (BaseModel) data;
        ((MerchantsView) presenter.getView()).showBaseResult(model);
    }

    @Override
    public void _onError(String message) {
        ((MerchantsView) presenter.getView()).onError(message);
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((MerchantsView) presenter.getView()).showToast("");
    }

    @Override
    public void _onComplete() {
        ((MerchantsView) presenter.getView()).hideLoading();
    }
}
