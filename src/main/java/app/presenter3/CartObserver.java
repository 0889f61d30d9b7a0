/*
 * Passes one request's events to the ErrorResultView of a CardListPresenter: an empty toast on
 * subscribe, the JSON-serialized result with code 2, the error string, and hideLoading on
 * completion.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;
import view.ErrorResultView;

public class CartObserver extends RxObserver<Object> {
    public final CardListPresenter presenter;

    public CartObserver(CardListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * ProfileObserver, the other shown CardListPresenter observer, uses code 1, so 2 marks this
     * result.
     */
    @Override
    public void _onNext(Object object) {
        ((ErrorResultView) presenter.getView()).showResult(2, JSON.toJSONString(object));
    }

    @Override
    public void _onError(String e) {
        ((ErrorResultView) presenter.getView()).onError(e);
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
