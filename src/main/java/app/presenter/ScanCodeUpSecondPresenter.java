/*
 * Uploads a channel identity image for a ToastView and reports each result as a fastjson string
 * paired with the image type. The stream from MerchantApi2.uploadChannelIdentityImage gets
 * RxSchedulersHelper.io_main() and then RxResultHelper.handleResult() before the anonymous
 * observer subscribes.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import io.reactivex.disposables.Disposable;
import api.MerchantApi2;
import mvp.BasePresenter;
import view.ToastView;

public class ScanCodeUpSecondPresenter extends BasePresenter<ToastView> {

    /**
     * imageType is final so the anonymous observer can capture it; each status reaches showStatus
     * beside the type the file was uploaded under.
     */
    public void uploadFile(String filePath, final int imageType) {
        MerchantApi2.uploadChannelIdentityImage(filePath, imageType)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showToast("正在上传...");
                    }

                    @Override
                    public void _onNext(Object result) {
                        getView().showStatus(JSON.toJSONString(result), imageType);
                    }

                    @Override
                    public void _onError(String message) {
                        // An error ends the upload without _onComplete: the waiting dialog closes here.
                        getView().hideLoading();
                        // The view receives the error only after hideLoading has been called on
                        // it.
                        getView().onError(message);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });

    }
}
