/*
 * Presenter that uploads one local file. uploadFile wraps the path in a java.io.File and sends it
 * through MerchantApi2.uploadImage on the io_main transformer. An anonymous observer then reports
 * to the view: an empty toast on subscribe, the result, an error message, or hideLoading at the
 * end.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;

import api.MerchantApi2;
import mvp.BasePresenter;
import java.io.File;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

/**
 * Presenter that uploads a local file. Its view must implement ErrorResultView, because every
 * callback casts getView() to that type without a null check.
 */
public class FileUploadTask extends BasePresenter {

    /**
     * 上传文件
     * @param path 文件路径
     */
    public void uploadFile(String path) {
        // new File(path) only wraps the string, and a null path throws NullPointerException here,
        // before any request starts.
        MerchantApi2.uploadImage(new File(path))
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((ErrorResultView) getView()).showToast("");
                    }

                    // The upload response is re-serialized as code 1. ImageUploadObserver on this
                    // same presenter type reports code 2, so the view tells the two apart by code.
                    @Override
                    public void _onNext(Object t) {
                        ((ErrorResultView) getView()).showResult(1, JSON.toJSONString(t));
                    }

                    @Override
                    public void _onComplete() {
                        ((ErrorResultView) getView()).hideLoading();
                    }

                    @Override
                    public void _onError(String msg) {
                        ((ErrorResultView) getView()).onError(msg);
                    }

                });


    }
}
