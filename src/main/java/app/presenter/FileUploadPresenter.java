/*
 * Uploads a local file and reports the raw result to an AreaView as a JSON string with code 1. The
 * path becomes a File and MerchantApi2.uploadImage supplies the Observable. Only the scheduler
 * transformer is applied before the inline observer.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;

import java.io.File;

import api.MerchantApi2;
import mvp.BasePresenter;
import view.AreaView;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class FileUploadPresenter extends BasePresenter {

    public void uploadFile(String path) {
        // java.io.File does not check that the path exists, and a null path throws
        // NullPointerException here before any request is made.
        Observable observable = MerchantApi2.uploadImage(new File(path));
        // No RxResultHelper.handleResult() step is applied, unlike in ImageUploadPresenter, so
        // _onNext receives whatever uploadImage emits.
        observable.compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {

                    @Override
                    public void _onNext(Object data) {
                        ((AreaView) getView()).showResult(1, JSON.toJSONString(data));
                    }

                    @Override
                    public void _onError(String message) {
                        ((AreaView) getView()).onError(message);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((AreaView) getView()).showToast("");
                    }

                    @Override
                    public void _onComplete() {
                        ((AreaView) getView()).hideLoading();
                    }
                });
    }
}
