/*
 * Observer for a WithdrawTask. It shows an empty toast on subscribe, passes each result to
 * ErrorResultView.showResult as code 1 in fastjson form, sends errors to onError and hides loading
 * on completion.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

/**
 * 业务结果观察者
 */
public class ListObserver extends RxObserver<Object> {
    /**
     * WithdrawTask declares nothing itself, so getView() comes from BasePresenter and the view
     * behind it must implement ErrorResultView.
     */
    public final WithdrawTask presenter;
    public ListObserver(WithdrawTask presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) presenter.getView()).showToast("");
    }

    @Override
    public void _onNext(Object t) {
        ((ErrorResultView) presenter.getView()).showResult(1, JSON.toJSONString(t));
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
