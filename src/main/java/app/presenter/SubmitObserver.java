/*
 * Observer for AgreementSignedPresenter requests that drives an UploadImageView. Subscribing shows
 * a fixed progress toast and completion hides loading. Each result goes to showInfo as a model
 * object rather than as JSON text, unlike every other observer in this package.
 */
package app.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.DataModel;
import view.UploadImageView;
import io.reactivex.disposables.Disposable;

/**
 * Raw observer for AgreementSignedPresenter. Errors go to showUrl, and each result must be a
 * DataModel or the cast throws ClassCastException.
 */
public class SubmitObserver extends RxObserver {
    public final AgreementSignedPresenter host;

    public SubmitObserver(AgreementSignedPresenter host) {
        this.host = host;
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        ((UploadImageView) host.getView()).showToast("提交中...");
    }

    @Override
    public void _onError(String errorMsg) {
        ((UploadImageView) host.getView()).showUrl(errorMsg);
    }

    @Override
    public void _onComplete() {
        ((UploadImageView) host.getView()).hideLoading();
    }

    @Override
    public void _onNext(Object result) {
        // A null result passes the cast and reaches showInfo as null.
        DataModel dataModel = (DataModel) result;
        ((UploadImageView) host.getView()).showInfo(dataModel);
    }
}
