/*
 * Passes each lifecycle callback straight to the presenter's view without casts: onError on
 * failure, and hideLoading once the stream completes.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.HomeView;
import io.reactivex.disposables.Disposable;

/**
 * NoticePresenter observer that reports results to a HomeView as JSON under tag 115.
 */
public class OrderResultObserver extends RxObserver<Object> {
    public final NoticePresenter presenter;

    public OrderResultObserver(NoticePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        // The view is read from the presenter on every callback, so whichever view it holds at
        // that moment receives the call.
        presenter.getView().showToast("");
    }

    @Override
    public void _onNext(Object t) {
        presenter.getView().showResult(115, JSON.toJSONString(t));
    }

    @Override
    public void _onError(String msg) {
        presenter.getView().onError(msg);
    }

    @Override
    public void _onComplete() {
        presenter.getView().hideLoading();
    }
}
