package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

/**
 * Reports to an ErrorResultView for a BusinessLicensePresenter: the response JSON under code 1,
 * errors to onError, and hideLoading on completion.
 */
public class ShopCodeObserver extends RxObserver<Object> {

    public final BusinessLicensePresenter presenter;

    public ShopCodeObserver(BusinessLicensePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        presenter.getView().showToast("");
    }

    @Override
    public void _onNext(Object model) {
        presenter.getView().showResult(1,JSON.toJSONString(model));
    }

    @Override
    public void _onError(String errorMsg) {
        presenter.getView().onError(errorMsg);
    }

    @Override
    public void _onComplete() {
        presenter.getView().hideLoading();
    }
}
