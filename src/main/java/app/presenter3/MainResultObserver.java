/*
 * Relays a SettleQueryPresenter request to its ErrorResultView: an empty toast on subscribe, the
 * error string via onError, hideLoading on completion, and the fastjson result with code 1001.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;
import view.ErrorResultView;

public class MainResultObserver extends RxObserver<Object> {
    public final SettleQueryPresenter presenter;

    public MainResultObserver(SettleQueryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) presenter.getView()).hideLoading();
    }

    @Override
    public void _onError(String throwable) {
        ((ErrorResultView) presenter.getView()).onError(throwable);
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        ((ErrorResultView) presenter.getView()).showToast("");
    }

    /**
     * Codes 1000 to 1004 belong to five different SettleQueryPresenter observers, and this one is
     * 1001.
     */
    @Override
    public void _onNext(Object bean) {
        ((ErrorResultView) presenter.getView()).showResult(1001, JSON.toJSONString(bean));
    }
}
