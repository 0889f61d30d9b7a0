/*
 * Delivers a version check for a MerchantInfoPresenter to HomeView: the item is cast to GVerson
 * and shown with showVersion, errors go to showHomeNotice, and completion hides loading;
 * subscribing does nothing.
 */
package app.presenter3;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.mine.GVerson;

import view.HomeView;
import io.reactivex.disposables.Disposable;

public class VersionCheckObserver extends RxObserver {
    public final MerchantInfoPresenter presenter;

    public VersionCheckObserver(MerchantInfoPresenter merchantInfoPresenter) {
        this.presenter = merchantInfoPresenter;
    }

    @Override
    public void _onError(String s) {
        ((HomeView) this.presenter.getView()).showHomeNotice(s);
    }

    @Override
    public void _onNext(Object object) {
        // Any other item type throws ClassCastException here, so showVersion is not called.
        GVerson gVerson = (GVerson) object;
        ((HomeView) this.presenter.getView()).showVersion(gVerson);
    }

    @Override
    public void _onSubscribe(Disposable disposable) {

    }

    @Override
    public void _onComplete() {
        ((HomeView) this.presenter.getView()).hideLoading();
    }
}
