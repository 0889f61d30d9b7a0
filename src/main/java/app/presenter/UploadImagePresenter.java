/*
 * Uploads the image at a given path for an AreaView and reports the result as a fastjson string
 * tagged 1. It shows an empty-text toast on subscribe, calls onError on failure and calls
 * hideLoading on completion.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import io.reactivex.disposables.Disposable;
import api.MerchantApi2;
import mvp.BasePresenter;
import view.AreaView;

import java.io.File;

public class UploadImagePresenter extends BasePresenter<AreaView> {

    public void uploadImage(String path) {
        // The File is made from the path with no existence check here. Unlike
        // ScanCodeUpSecondPresenter.uploadFile, no RxResultHelper.handleResult() step is composed,
        // so whatever uploadImage emits is serialized as is.
        MerchantApi2.uploadImage(new File(path)).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showToast("");
                    }

                    @Override
                    public void _onNext(Object result) {
                        getView().showResult(1, JSON.toJSONString(result));
                    }

                    @Override
                    public void _onError(String message) {
                        getView().onError(message);

                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }
                });
    }

}
