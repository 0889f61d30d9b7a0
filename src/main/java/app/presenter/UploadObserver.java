/*
 * Observer for an UploadPresenter submission. It shows a "提交中..." toast on subscribe and passes
 * each item as JSON to the IndexedResultView's showIndexedResult with index 0 and code 2. Errors
 * go to onError, and completion hides loading.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import io.reactivex.disposables.Disposable;

import view.IndexedResultView;

/**
 * 提交认证结果
 */
public class UploadObserver extends RxObserver<Object> {
    public final UploadPresenter presenter;
    public UploadObserver(UploadPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void _onError(String message) {
        ((IndexedResultView) presenter.getView()).onError(message);
    }

    /**
     * The index is fixed at 0 here, whereas UploadPresenter.uploadimg reports with the caller's
     * index and code 1.
     */
    @Override
    public void _onNext(Object t) {
        ((IndexedResultView) presenter.getView()).showIndexedResult(0,2,JSON.toJSONString(t));
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((IndexedResultView) presenter.getView()).showToast("提交中...");
    }

    @Override
    public void _onComplete() {  //完成
        ((IndexedResultView) presenter.getView()).hideLoading();
    }
}
