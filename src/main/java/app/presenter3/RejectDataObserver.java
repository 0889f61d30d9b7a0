/*
 * Relays a MineInfoPresenter request to its UploadView: each emitted item is serialized with
 * fastjson and shown under code 1. Subscribing calls showLoading, completion hides loading and
 * errors forward the message.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import upload.UploadView;
import io.reactivex.disposables.Disposable;

/**
 * Tag 1 here goes to UploadView through MineInfoPresenter, apart from
 * BankCardRecognizeObserver's tag 1 on ErrorResultView. Subscribe shows loading with empty text.
 */
public class RejectDataObserver extends RxObserver<Object> {
    /**
     * Cast to UploadView in every hook, so the presenter's view must implement UploadView while
     * the request runs.
     */
    public final MineInfoPresenter presenter;

    public RejectDataObserver(MineInfoPresenter mineInfoPresenter) {
        this.presenter = mineInfoPresenter;
    }

    /**
     * Loading isn't hidden on this path; only _onComplete calls hideLoading.
     */
    @Override
    public void _onError(String s) {
        ((UploadView) this.presenter.getView()).onError(s);
    }

    @Override
    public void _onNext(Object object) {
        ((UploadView) this.presenter.getView()).showResult(1, JSON.toJSONString(object));
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        ((UploadView) this.presenter.getView()).showLoading("");
    }

    @Override
    public void _onComplete() {
        ((UploadView) this.presenter.getView()).hideLoading();
    }
}
