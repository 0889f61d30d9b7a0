/*
 * Relays MerchantInfoPresenter responses to its ErrorResultView as fastjson strings tagged 3,
 * apart from MerchantCountObserver's tag 4. The result, error and completion hooks each read
 * getView once into a local and skip the call when it is null.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class MerchantPresenterObserver extends RxObserver<Object> {

    public final MerchantInfoPresenter presenter;

    public MerchantPresenterObserver(MerchantInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object response) {
        // Reading getView once keeps the null check and the call on the same reference.
        ErrorResultView view = presenter.getView();
        if (view != null) {
            view.showResult(3, JSON.toJSONString(response));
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
