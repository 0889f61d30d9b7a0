/*
 * Relays a request's events to the ErrorResultView behind a SettleQueryPresenter: an empty toast
 * on subscribe, the item serialized by fastjson with code 2, the error text on failure, and
 * hideLoading on completion.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;
import view.ErrorResultView;

public class AddressObserver extends RxObserver<Object> {
    public final SettleQueryPresenter presenter;

    public AddressObserver(SettleQueryPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Code 2 is distinct from the codes 98 and 1000 to 1004 used by the other SettleQueryPresenter
     * observers.
     */
    @Override
    public void _onNext(Object object) {
        ((ErrorResultView) presenter.getView()).showResult(2, JSON.toJSONString(object));
    }

    /**
     * 网络错误
     */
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
