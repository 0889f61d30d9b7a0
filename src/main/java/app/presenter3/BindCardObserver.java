/*
 * Passes one request's RxJava callbacks to a CardListPresenter's view, which must implement
 * ErrorResultView. Each emitted item is shown as fastjson text.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class BindCardObserver extends RxObserver<Object> {

    public final CardListPresenter presenter;

    public BindCardObserver(CardListPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void _onComplete() {
        ((ErrorResultView) presenter.getView()).hideLoading();
    }

    @Override
    public void _onError(String errorMsg) {
        ((ErrorResultView) presenter.getView()).onError(errorMsg);
    }

    /**
     * The view tells this reply apart by code 100.
     */
    @Override
    public void _onNext(Object o) {
        ((ErrorResultView) presenter.getView()).showResult(100, JSON.toJSONString(o));
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) presenter.getView()).showToast("");
    }
}
