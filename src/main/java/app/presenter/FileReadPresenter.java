/*
 * Uploads the file at the given path through MerchantApi.uploadImage. Progress, errors, completion
 * and the JSON-serialized result, tagged with code 1, go to the attached ErrorResultView. Because
 * the presenter extends the raw BasePresenter, each callback casts getView().
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import api.MerchantApi;
import mvp.BasePresenter;
import view.ErrorResultView;

import java.io.File;
import io.reactivex.disposables.Disposable;

public class FileReadPresenter extends BasePresenter {
    public void readFile(String path) {
        // A null path makes the File constructor throw NullPointerException before any request
        // starts. The chain has no RxResultHelper.handleResult() step, so whatever uploadImage
        // emits goes straight to _onNext.
        MerchantApi.uploadImage(new File(path)).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable disposable) {
                        ((ErrorResultView) getView()).showToast("");
                    }

                    @Override
                    public void _onError(String errorMsg) {
                        ((ErrorResultView) getView()).onError(errorMsg);
                    }

                    @Override
                    public void _onComplete() {
                        ((ErrorResultView) getView()).hideLoading();
                    }

                    @Override
                    public void _onNext(Object result) {
                        ((ErrorResultView) getView()).showResult(1, JSON.toJSONString(result));
                    }
                });
    }
}
