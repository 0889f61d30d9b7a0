/*
 * Passes the package-update check result to the presenter's view, which must implement
 * VersionView. The answer is cast to GVerson, and errors are forwarded as text.
 */
package presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.mine.GVerson;

import app.presenter3.BindCardPresenter;
import contract.VersionView;
import io.reactivex.disposables.Disposable;

/**
 * Hands the latest version (or the error) of the package-update check to the presenter's
 * VersionView.
 */
public class PackageUpdateObserver extends RxObserver {
    public final BindCardPresenter presenter;

    public PackageUpdateObserver(BindCardPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * No loading box is shown when the request starts, yet _onComplete still asks the view to hide
     * one.
     */
    @Override
    public void _onSubscribe(Disposable disposable) {
    }

    @Override
    public void _onNext(Object object) {
        ((VersionView) presenter.getView()).onVersionLoaded((GVerson) object);
    }

    @Override
    public void _onError(String msg) {
        ((VersionView) presenter.getView()).onVersionError(msg);
    }

    @Override
    public void _onComplete() {
        ((VersionView) presenter.getView()).hideLoading();
    }
}
