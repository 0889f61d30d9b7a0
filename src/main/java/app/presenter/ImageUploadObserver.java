package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

/**
 * 业务结果观察者
 */
public class ImageUploadObserver extends RxObserver<Object> {
    /**
     * Upload observer for FileUploadTask. Success is result code 2, while uploadFile's own
     * observer uses 1 and SupplementInfoObserver uses 4 on the same view.
     */
    public final FileUploadTask presenter;
    public ImageUploadObserver(FileUploadTask presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) presenter.getView()).showToast("正在上传...");
    }

    @Override
    public void _onNext(Object t) {
        ((ErrorResultView) presenter.getView()).showResult(2, JSON.toJSONString(t));
    }

    @Override
    public void _onError(String msg) {
        ((ErrorResultView) presenter.getView()).onError(msg);
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) presenter.getView()).hideLoading();
    }
}
