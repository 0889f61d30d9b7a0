/*
 * Uploads a local image file and reports the outcome to an IndexedResultView, tagged with the
 * caller's index. uploadimg passes the path to MerchantApi.uploadImageFile and schedules the work
 * with io_main. Each item is sent to showIndexedResult with that index, code 1 and the item
 * serialised to JSON. Errors go to onError, and subscribe shows an "上传中..." toast.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;

import api.MerchantApi;
import mvp.BasePresenter;
import io.reactivex.disposables.Disposable;
import view.IndexedResultView;

/**
 * 图片上传接口
 */
public class UploadPresenter extends BasePresenter {
    /**
     * 上传
     * @param index 索引号
     * @param filePath  本地文件绝对路径
     */
    public void uploadimg(int index,String filePath)
    {
        // The anonymous observer captures index, so results from several uploads in flight can be
        // matched to their slots. For example, uploadimg(2, path) reports as showIndexedResult(2,
        // 1, json).
        MerchantApi.uploadImageFile(filePath)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void _onNext(Object o) {
                        ((IndexedResultView)getView()).showIndexedResult(index,1,JSON.toJSONString(o));
                    }

                    @Override
                    public void _onError(String error) {
                        ((IndexedResultView)getView()).onError(error);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        ((IndexedResultView)getView()).showToast("上传中...");
                    }

                    @Override
                    public void _onComplete() {

                    }
                });
    }
}
