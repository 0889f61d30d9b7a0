/*
 * Relays MerchantInfoPresenter responses to its ErrorResultView as fastjson strings tagged 4,
 * apart from MerchantPresenterObserver's tag 3. In the result, error and complete hooks, getView
 * is read once into a local and checked for null, so a result, error or completion arriving with
 * no view is dropped.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class MerchantCountObserver extends RxObserver<Object> {

    public final MerchantInfoPresenter presenter;

    public MerchantCountObserver(MerchantInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object response) {
        // getView already returns an ErrorResultView here, so no cast is needed.
        ErrorResultView view = presenter.getView();
        if (view != null) {
            view.showResult(4, JSON.toJSONString(response));
        }
    }

    @Override
    public void _onError(String msg) {
        ErrorResultView view = presenter.getView();
        if (view != null) {
            view.onError(msg);
        }
    }

    @Override
    public void _onSubscribe(Disposable d) {
        presenter.getView().showToast("");
    }

    @Override
    public void _onComplete() {
        ErrorResultView view = presenter.getView();
        if (view != null) {
            view.hideLoading();
        }
    }
}
