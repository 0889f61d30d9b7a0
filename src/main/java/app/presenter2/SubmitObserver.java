/*
 * Drives an UploadView through a submit request: it shows a submitting toast in the subscribe
 * callback, shows the ResponseData on success, shows the error as a tip and hides loading on
 * completion. It reaches the view through MerchantPresenter without a null check, so the view must
 * stay attached while the request runs.
 */
package app.presenter2;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.ResponseData;

import view.UploadView;
import io.reactivex.disposables.Disposable;

public class SubmitObserver extends RxObserver {

    public final MerchantPresenter presenter;

    public SubmitObserver(MerchantPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object object) {
        ResponseData model = (ResponseData) object;
        ((UploadView) this.presenter.getView()).showResponse(model);
    }

    @Override
    public void _onError(String errorMsg) {
        ((UploadView) this.presenter.getView()).showTip(errorMsg);
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        ((UploadView) this.presenter.getView()).showToast("正在提交...");
    }

    @Override
    public void _onComplete() {
        ((UploadView) this.presenter.getView()).hideLoading();
    }
}
