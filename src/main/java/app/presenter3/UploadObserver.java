/*
 * Tracks an upload for a MineInfoPresenter: subscribing shows 正在上传... ("uploading..."), each item
 * is cast to GUploadModel and shown via showUploadResult, errors go to onError, and completion
 * hides loading.
 */
package app.presenter3;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.GUploadModel;

import upload.UploadView;
import io.reactivex.disposables.Disposable;

public class UploadObserver extends RxObserver{
    public final MineInfoPresenter presenter;

    public UploadObserver(MineInfoPresenter mineInfoPresenter) {
        this.presenter = mineInfoPresenter;
    }
    @Override
    public void _onError(String s) {
        ((UploadView) this.presenter.getView()).onError(s);
    }

    @Override
    public void _onNext(Object object) {
        // An item of another type throws ClassCastException here, before showUploadResult runs.
        GUploadModel gUploadModel=(GUploadModel)object;
        ((UploadView) this.presenter.getView()).showUploadResult(gUploadModel);
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        ((UploadView) this.presenter.getView()).showLoading("正在上传...");
    }

    @Override
    public void _onComplete() {
        ((UploadView) this.presenter.getView()).hideLoading();
    }
}
