/*
 * DealerReportChangeObserver passes the events of one DealerPresenter request to the view, cast to
 * ResultView. It turns the emitted value into a fastjson string before it reaches the view.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ResultView;
import io.reactivex.disposables.Disposable;

/**
 * The view must implement ResultView. Success is result code 1, distinct from
 * DealerStoreAppointObserver's 2 and ConditionalObserver's 100 on the same presenter type.
 */
public class DealerReportChangeObserver extends RxObserver<Object> {
    /**
     * The view is read again in each callback, so the presenter's current view at that moment is
     * the one updated.
     */
    public final DealerPresenter presenter;
    public DealerReportChangeObserver(DealerPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Unlike DealerStoreAppointObserver, a non-empty message is shown at subscription.
     */
    @Override
    public void _onSubscribe(Disposable d) {
        ((ResultView) presenter.getView()).showToast("获取中...");
    }

    @Override
    public void _onNext(Object t) {
        ((ResultView) presenter.getView()).showResult(1, JSON.toJSONString(t));
    }

    /**
     * An error skips _onComplete's work here, so clearing the loading state is left to the view's
     * onError.
     */
    @Override
    public void _onError(String msg) {
        ((ResultView) presenter.getView()).onError(msg);
    }

    @Override
    public void _onComplete() {
        ((ResultView) presenter.getView()).hideLoading();
    }
}
