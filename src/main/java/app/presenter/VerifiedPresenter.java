/*
 * Uploads an identity image and returns the outcome to a VerifiedView. uploadImage runs
 * MerchantApi2.uploadIdentityImage through io_main and handleResult. It then casts the result to
 * UploadImageBean and hands it to showImageUpload along with the same type, so the view knows
 * which image the reply belongs to. Failures go to showUrl with the message rather than to
 * onError.
 */
package app.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import api.MerchantApi2;
import view.VerifiedView;
import io.reactivex.disposables.Disposable;

public class VerifiedPresenter extends mvp.BasePresenter {

    /**
     * type is final so the anonymous observer can capture it and pass it back in _onNext.
     */
    public void uploadImage(String imgPath, final int type) {
        MerchantApi2.uploadIdentityImage(imgPath, type)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver() {
                    @Override
                    public void _onNext(Object response) {
                        ((VerifiedView) VerifiedPresenter.this.getView()).showImageUpload((UploadImageBean) response, type);
                    }

                    @Override
                    public void _onError(String msg) {
                        ((VerifiedView) VerifiedPresenter.this.getView()).showUrl(msg);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((VerifiedView) VerifiedPresenter.this.getView()).showToast("正在上传...");
                    }

                    @Override
                    public void _onComplete() {
                        ((VerifiedView) VerifiedPresenter.this.getView()).hideLoading();
                    }
                });
    }
}
