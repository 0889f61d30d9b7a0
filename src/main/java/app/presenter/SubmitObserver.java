package app.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.DataModel;
import view.UploadImageView;

/**
 * Raw observer for FileUploadPresenter. Errors go to showUrl, and each result must be a DataModel
 * or the cast throws ClassCastException.
 */
public class SubmitObserver extends RxObserver {
    public final FileUploadPresenter host;

    public SubmitObserver(FileUploadPresenter host) {
        this.host = host;
    }

    @Override
    public void _onSubscribe(ca.b_2 disposable) {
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
        DataModel dataModel = (DataModel) result;
        ((UploadImageView) host.getView()).showInfo(dataModel);
    }
}
