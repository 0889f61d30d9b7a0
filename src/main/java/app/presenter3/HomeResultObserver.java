/*
 * Relays a MerchantInfoPresenter request to its HomeView: an empty toast on subscribe, the error
 * via onError, hideLoading on completion, and the JSON result with code 1.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;
import view.HomeView;

public class HomeResultObserver extends RxObserver<Object> {
    public final MerchantInfoPresenter presenter;

    public HomeResultObserver(MerchantInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onComplete() {
        ((HomeView) presenter.getView()).hideLoading();
    }

    @Override
    public void _onError(String throwable) {
        ((HomeView) presenter.getView()).onError(throwable);
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        ((HomeView) presenter.getView()).showToast("");
    }

    /**
     * Code 1 versus HomeLoadObserver's 100 is the only difference between the two classes.
     */
    @Override
    public void _onNext(Object bean) {
        ((HomeView) presenter.getView()).showResult(1,JSON.toJSONString(bean));
    }
}
