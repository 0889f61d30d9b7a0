/*
 * Relays a NameQueryPresenter request's outcome to its ErrorResultView: items go to showResult
 * under code 7 as fastjson text, and failures go to onError.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class NameQueryObserver extends RxObserver<Object> {

    public final NameQueryPresenter presenter;

    public NameQueryObserver(NameQueryPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Does nothing on subscribe, so unlike the sibling observers no showToast precedes the
     * request.
     */
    @Override
    public void _onSubscribe(Disposable d) {
    }


    @Override
    public void _onNext(Object o) {
        ((ErrorResultView) presenter.getView()).showResult(7, JSON.toJSONString(o));
    }

    /**
     * Calls hideLoading before onError, the only observer among these that does so on failure; the
     * others clear loading only in _onComplete.
     */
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
