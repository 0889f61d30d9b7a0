package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;

/**
 * Uses RefundPresenter and shows "获取中..." on subscribe. RequestCode3Observer uses
 * RecordQueryPresenter and an empty toast. Both report tag 3.
 */
public class RequestCode3LoadingObserver extends RxObserver<Object> {
    public final RefundPresenter presenter;

    public RequestCode3LoadingObserver(RefundPresenter refundPresenter) {
        this.presenter = refundPresenter;
    }

    @Override
    public void _onError(String s) {
        ((ErrorResultView) this.presenter.b()).onError(s);
    }

    @Override
    public void _onNext(Object object) {
        ((ErrorResultView) this.presenter.b()).showResult(3, JSON.toJSONString(object));
    }

    @Override
    public void _onSubscribe(ca.b_2 disposable) {
        ((ErrorResultView) this.presenter.b()).showToast("获取中...");
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) this.presenter.b()).hideLoading();
    }
}
