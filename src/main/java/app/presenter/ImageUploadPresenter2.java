/*
 * Uploads one identity image by path and type through MerchantApi2 and reports the outcome to an
 * ErrorResultView. The stream passes io_main and then handleResult. The view gets a fixed upload
 * message on subscribe, the UploadImageBean as JSON under tag 1, onError on failure and
 * hideLoading on completion.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;

import api.MerchantApi2;
import mvp.BasePresenter;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class ImageUploadPresenter2 extends BasePresenter {

    public void uploadImage(String imagePath, int imageType) {
        MerchantApi2.uploadIdentityImage(imagePath, imageType)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView) getView()).showToast("正在上传...");
                    }

                    @Override
                    public void _onNext(Object t) {
                        // The cast expects handleResult to emit an UploadImageBean. An item of any
                        // other type throws ClassCastException before anything reaches the view.
                        UploadImageBean bean = (UploadImageBean) t;
                        ((ErrorResultView) getView()).showResult(1, JSON.toJSONString(bean));
                    }

                    @Override
                    public void _onError(String msg) {
                        ((ErrorResultView) getView()).onError(msg);
                    }

                    @Override
                    public void _onComplete() {
                        ((ErrorResultView) getView()).hideLoading();
                    }
                });
    }
}
