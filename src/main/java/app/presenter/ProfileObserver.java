/*
 * Observer for MerchantPresenter requests that relays subscribe, error and completion events to
 * the host's ErrorResultView as showToast, onError and hideLoading. Each result is sent as JSON
 * with code 1. getView() is dereferenced without a null check in every callback, so the view must
 * outlive the request.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class ProfileObserver extends RxObserver<Object> {
    public final MerchantPresenter host;

    public ProfileObserver(MerchantPresenter host) {
        this.host = host;
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        ((ErrorResultView) host.getView()).showToast("");
    }

    @Override
    public void _onError(String errorMsg) {
        ((ErrorResultView) host.getView()).onError(errorMsg);
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) host.getView()).hideLoading();
    }

    @Override
    public void _onNext(Object result) {
        ((ErrorResultView) host.getView()).showResult(1, JSON.toJSONString(result));
    }
}
