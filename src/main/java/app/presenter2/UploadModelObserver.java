/*
 * Drives a MineView through an upload: it shows an uploading toast in the subscribe callback,
 * passes the GUploadModel to showUpload on success, shows the error as a hint and hides loading on
 * completion. The view comes from MinePresenter without a null check, so a detached view makes any
 * of these callbacks fail.
 */
package app.presenter2;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.GUploadModel;

import view.MineView;
import io.reactivex.disposables.Disposable;

public class UploadModelObserver extends RxObserver {

    public final MinePresenter presenter;

    public UploadModelObserver(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object object) {
        GUploadModel model = (GUploadModel) object;
        ((MineView) this.presenter.getView()).showUpload(model);
    }

    @Override
    public void _onError(String errorMsg) {
        ((MineView) this.presenter.getView()).showHint(errorMsg);
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        ((MineView) this.presenter.getView()).showToast("正在上传...");
    }

    @Override
    public void _onComplete() {
        ((MineView) this.presenter.getView()).hideLoading();
    }
}
