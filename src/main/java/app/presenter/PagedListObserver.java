/*
 * Relays PagedListPresenter responses to an ErrorResultView as fastjson strings tagged 2, while
 * fetchPage on the same presenter uses tag 1. Errors go to onError, and the subscribe and complete
 * hooks call showToast and hideLoading.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class PagedListObserver extends RxObserver<Object> {

    public final PagedListPresenter presenter;

    public PagedListObserver(PagedListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object response) {
        ((ErrorResultView) presenter.getView()).showResult(2, JSON.toJSONString(response));
    }

    @Override
    public void _onError(String msg) {
        ((ErrorResultView) presenter.getView()).onError(msg);
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) presenter.getView()).showToast("");
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) presenter.getView()).hideLoading();
    }
}
