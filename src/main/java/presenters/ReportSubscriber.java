/*
 * Passes the resubmission answer to the ReportPresenter's view as JSON and hides the loading box
 * on completion. On error it hides the box before forwarding the message, and the view is cast to
 * ErrorResultView on every callback.
 */
package presenters;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import app.presenter3.ReportPresenter;
import io.reactivex.disposables.Disposable;
import view.ErrorResultView;

/**
 * Answer of the small-merchant reject resubmission (TinyQBprePicRejectActivity): the whole answer reaches the screen's showResult as JSON under code 100.
 */
public class ReportSubscriber extends RxObserver<Object> {
    public final ReportPresenter presenter;

    public ReportSubscriber(ReportPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) presenter.getView()).showToast("");
    }

    /**
     * Code 100 is the value the screen's showResult must match to recognise this answer; the whole
     * answer is serialized, not a single field.
     */
    @Override
    public void _onNext(Object o) {
        ((ErrorResultView) presenter.getView()).showResult(100, JSON.toJSONString(o));
    }

    @Override
    public void _onError(String msg) {
        ((ErrorResultView) presenter.getView()).hideLoading();
        ((ErrorResultView) presenter.getView()).onError(msg);
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) presenter.getView()).hideLoading();
    }
}
