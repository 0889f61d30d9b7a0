/*
 * Sends one key to MerchantApi2.uploadImageFile and reports the reply to an ErrorResultView under
 * result code 4 as JSON text. The chain applies only io_main, without handleResult, so the
 * observer sees the stream's output unchanged. No callback checks getView() for null.
 */
package app.presenter;

import api.MerchantApi2;
import mvp.BasePresenter;
import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class JsonQueryPresenter extends BasePresenter<ErrorResultView> {
    public void queryByKey(String key) {
        MerchantApi2.uploadImageFile(key)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onNext(Object response) {
                        getView().showResult(4, JSON.toJSONString(response));
                    }

                    @Override
                    public void _onError(String code) {
                        // The error arrives as a string from RxObserver and is passed on
                        // unchanged; this callback itself does not call hideLoading.
                        getView().onError(code);
                    }

                    @Override
                    public void _onComplete() {
                        getView().hideLoading();
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getView().showToast("");
                    }
                });
    }
}
