/*
 * Reports a settlement submission to the ErrorResultView of a SettleQueryPresenter: subscribing
 * shows a 提交中... ("submitting...") toast, each item is serialized with fastjson and passed to
 * showResult with the fixed code 503, errors go to onError, and completion hides loading.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class SettleRejectSubmitObserver extends RxObserver<Object> {
    public final SettleQueryPresenter presenter;

    public SettleRejectSubmitObserver(SettleQueryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onError(String s) {
        ((ErrorResultView) this.presenter.getView()).onError(s);
    }

    @Override
    public void _onNext(Object object) {
        ((ErrorResultView) this.presenter.getView()).showResult(503, JSON.toJSONString(object));
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        ((ErrorResultView) this.presenter.getView()).showToast("提交中...");
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) this.presenter.getView()).hideLoading();
    }
}
