/*
 * Relays a FileUploadTask request to an ErrorResultView, turning each success item into a fastjson
 * string under code 4.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

/**
 * 业务结果观察者
 */
public class SupplementInfoObserver extends RxObserver<Object> {
    /**
     * Success is result code 4, distinct from uploadFile's 1 and ImageUploadObserver's 2 on the
     * same view.
     */
    public final FileUploadTask presenter;
    public SupplementInfoObserver(FileUploadTask presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) presenter.getView()).showToast("");
    }

    /**
     * JSON.toJSONString accepts whatever type the stream emits. So, unlike the raw observers that
     * cast the item, this one does not throw ClassCastException on the item itself; only the view
     * cast can fail.
     */
    @Override
    public void _onNext(Object t) {
        ((ErrorResultView) presenter.getView()).showResult(4, JSON.toJSONString(t));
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
