package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;

import api.MerchantApi2;
import base.BasePresenter;
import java.io.File;
import view.ErrorResultView;

/**
 * Presenter that uploads a local file. Its view must implement ErrorResultView, because every
 * callback casts getV() to that type without a null check.
 */
public class FileUploadTask extends BasePresenter {

    /**
     * 上传文件
     * @param path 文件路径
     */
    public void uploadFile(String path) {
        // The path goes straight into a File with no existence check. Success reaches the view as
        // result code 1, with the response re-serialized to JSON text.
        MerchantApi2.uploadImage(new File(path))
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onSubscribe(ca.b_2 d) {
                        ((ErrorResultView) getV()).showToast("");
                    }

                    @Override
                    public void _onNext(Object t) {
                        ((ErrorResultView) getV()).showResult(1, JSON.toJSONString(t));
                    }

                    @Override
                    public void _onComplete() {
                        ((ErrorResultView) getV()).hideLoading();
                    }

                    @Override
                    public void _onError(String msg) {
                        ((ErrorResultView) getV()).onError(msg);
                    }

                });


    }
}
