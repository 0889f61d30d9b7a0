/*
 * Uploads an image by path and type through MerchantApi2.uploadIdentityImage and reports to an
 * ErrorResultView. The Observable passes through the scheduler and result transformers. The inline
 * observer then shows a toast, serializes the UploadImageBean for showResult with code 1, forwards
 * errors and hides loading on completion.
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
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class ImageUploadPresenter extends BasePresenter {

    public void uploadImage(String filePath, int type) {
        Observable observable = MerchantApi2.uploadIdentityImage(filePath, type);
        observable.compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver() {

                    @Override
                    public void _onNext(Object data) {
                        // The cast checks the type before serializing: anything other than an
                        // UploadImageBean throws ClassCastException instead of reaching the view.
                        UploadImageBean model = (UploadImageBean) data;
                        ((ErrorResultView) getView()).showResult(1, JSON.toJSONString(model));
                    }

                    @Override
                    public void _onError(String message) {
                        ((ErrorResultView) getView()).onError(message);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView) getView()).showToast("正在上传...");
                    }

                    @Override
                    public void _onComplete() {
                        ((ErrorResultView) getView()).hideLoading();
                    }
                });
    }
}
