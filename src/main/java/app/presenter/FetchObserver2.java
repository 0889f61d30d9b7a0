/*
 * Observer for a BoundPresenter. It shows a fetching message on subscribe, passes each result to
 * BoundResultView.showResult as code 1 in fastjson form, sends errors to onError and hides loading
 * on completion.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.BoundResultView;
import io.reactivex.disposables.Disposable;

/**
 * 业务结果观察者
 */
public class FetchObserver2 extends RxObserver<Object> {
    /**
     * Every hook casts getView() without a null check, so the view must stay attached for the
     * whole request.
     */
    public final BoundPresenter presenter;
    public FetchObserver2(BoundPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((BoundResultView) presenter.getView()).showToast("获取中...");
    }

    @Override
    public void _onNext(Object t) {
        ((BoundResultView) presenter.getView()).showResult(1, JSON.toJSONString(t));
    }

    @Override
    public void _onError(String msg) {
        ((BoundResultView) presenter.getView()).onError(msg);
    }

    @Override
    public void _onComplete() {
        ((BoundResultView) presenter.getView()).hideLoading();
    }
}
