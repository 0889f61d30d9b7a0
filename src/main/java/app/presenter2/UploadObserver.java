/*
 * Drives an UploadView through an upload: it shows an uploading toast in the subscribe callback,
 * passes the GUploadModel to showUpload on success, shows the error as a hint and hides loading on
 * completion. The view comes from MerchantPresenter without a null check, so it must stay attached
 * until the request ends.
 */
package app.presenter2;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.GUploadModel;

import view.UploadView;
import io.reactivex.disposables.Disposable;

public class UploadObserver extends RxObserver {

    public final MerchantPresenter presenter;

    public UploadObserver(MerchantPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object object) {
        GUploadModel model = (GUploadModel) object;
        ((UploadView) this.presenter.getView()).showUpload(model);
    }

    @Override
    public void _onError(String errorMsg) {
        ((UploadView) this.presenter.getView()).showHint(errorMsg);
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        ((UploadView) this.presenter.getView()).showToast("正在上传...");
    }

    @Override
    public void _onComplete() {
        ((UploadView) this.presenter.getView()).hideLoading();
    }
}
