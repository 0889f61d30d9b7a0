/*
 * Relays a CardListPresenter request: an empty toast on subscribe, the error string via onError,
 * hideLoading on completion, and the fastjson-serialized result with code 1.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;
import view.ErrorResultView;

public class ProfileObserver extends RxObserver<Object> {
    public final CardListPresenter presenter;

    public ProfileObserver(CardListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) presenter.getView()).hideLoading();
    }

    @Override
    public void _onError(String e) {
        ((ErrorResultView) presenter.getView()).onError(e);
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) presenter.getView()).showToast("");
    }

    /**
     * Code 1 separates this result from CartObserver's code 2 on the same presenter.
     */
    @Override
    public void _onNext(Object object) {
        ((ErrorResultView) presenter.getView()).showResult(1, JSON.toJSONString(object));
    }
}
