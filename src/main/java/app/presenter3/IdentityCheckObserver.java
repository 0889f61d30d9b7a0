/*
 * Relays a SettleQueryPresenter request to its view, cast to ErrorResultView on each callback: an
 * empty toast on subscribe, results as fastjson text and errors to onError.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class IdentityCheckObserver extends RxObserver<Object> {
    /**
     * Final and set once, so every callback goes through the same presenter.
     */
    public final SettleQueryPresenter presenter;

    public IdentityCheckObserver(SettleQueryPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Hides loading before showing the error. _onComplete is empty, so on success loading stays as
     * it is. Results carry tag 99.
     */
    @Override
    public void _onError(String s) {
        ((ErrorResultView) this.presenter.getView()).hideLoading();
        ((ErrorResultView) this.presenter.getView()).onError(s);
    }

    /**
     * Each emitted value gives its own showResult call with tag 99; the class keeps nothing
     * between calls.
     */
    @Override
    public void _onNext(Object object) {
        ((ErrorResultView) this.presenter.getView()).showResult(99, JSON.toJSONString(object));
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        ((ErrorResultView) this.presenter.getView()).showToast("");
    }

    @Override
    public void _onComplete() {

    }

}
