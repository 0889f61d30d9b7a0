/*
 * Issues two requests through MerchantApi and routes each reply to the attached view, which must
 * implement ErrorResultView. Each method builds the call, applies RxSchedulersHelper.io_main(),
 * and subscribes an anonymous RxObserver that calls showToast with an empty string on subscribe,
 * showResult on each item, onError on failure and hideLoading on completion. The two methods
 * differ only in the call they make and in their result code, 2 or 1, which lets showResult tell
 * their replies apart.
 */
package app.presenter3;

import api.MerchantApi;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;

import mvp.BasePresenter;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class MultiQueryPresenter extends BasePresenter {


    /**
     * status and code are passed unchanged to MerchantApi.queryMccCodes; nothing is validated
     * here.
     */
    public void queryByCode(int status, String code) {
        MerchantApi.queryMccCodes(status, code)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    // getView() is read when each callback fires, not captured at subscribe time,
                    // so every callback sees whichever view is attached at that moment.
                    @Override
                    public void _onError(String msg) {
                        ((ErrorResultView) getView()).onError(msg);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView) getView()).showToast("");
                    }

                    @Override
                    public void _onNext(Object o) {
                        ((ErrorResultView) getView()).showResult(2, JSON.toJSONString(o));
                    }

                    @Override
                    public void _onComplete() {
                        ((ErrorResultView) getView()).hideLoading();
                    }
                });
    }

    /**
     * Sends key and type to MerchantApi.uploadImage and reports under code 1, the same call and
     * code that PhotoUploadPresenter.queryByKey uses.
     */
    public void queryByKey(String key, int type) {
        MerchantApi.uploadImage(key, type)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onError(String msg) {
                        ((ErrorResultView) getView()).onError(msg);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView) getView()).showToast("");
                    }

                    @Override
                    public void _onNext(Object o) {
                        ((ErrorResultView) getView()).showResult(1, JSON.toJSONString(o));
                    }

                    @Override
                    public void _onComplete() {
                        ((ErrorResultView) getView()).hideLoading();
                    }
                });
    }
}
