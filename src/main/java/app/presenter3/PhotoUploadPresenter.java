/*
 * Starts one upload request and feeds its lifecycle to the view by calling MerchantApi.uploadImage
 * with the given key and type, composing it with RxSchedulersHelper.io_main(), and observing it
 * with an anonymous RxObserver.
 */
package app.presenter3;

import api.MerchantApi;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;

import mvp.BasePresenter;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

/**
 * Uploads a picked photo (MerchantApi.uploadImage) and reports the reply under code 1. The
 * presenter's view must implement ErrorResultView whenever a callback fires, because each callback
 * casts getView() afresh.
 */
public class PhotoUploadPresenter extends BasePresenter {


    /**
     * key and type reach uploadImage unchanged. Each call starts an independent request, and
     * _onSubscribe ignores the Disposable, so overlapping calls each report to the view.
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

                    // The reply is serialized with JSON.toJSONString before it reaches showResult,
                    // so the view receives text rather than the object.
                    @Override
                    public void _onNext(Object o) {
                        ((ErrorResultView) getView()).showResult(1, JSON.toJSONString(o));
                    }

                    // Only completion calls hideLoading; a failure reaches the view through
                    // onError alone.
                    @Override
                    public void _onComplete() {
                        ((ErrorResultView) getView()).hideLoading();
                    }
                });
    }
}
