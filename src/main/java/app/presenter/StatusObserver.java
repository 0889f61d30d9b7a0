package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

/**
 * 业务结果观察者
 */
public class StatusObserver extends RxObserver<Object> {
    /**
     * Success is result code 4, while ConsolidatedListObserver on the same presenter type reports
     * 1. getView() is cast to ErrorResultView without a null check.
     */
    public final ConsolidatedListPresenter presenter;
    public StatusObserver(ConsolidatedListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) presenter.getView()).showToast("");
    }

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
