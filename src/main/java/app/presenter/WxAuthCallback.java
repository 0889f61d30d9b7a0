package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;

/**
 * Forwards a MerchantQueryPresenter request to its view under result code 2. It never null-checks
 * getView(), so getView() must stay non-null throughout the request.
 */
public class WxAuthCallback extends RxObserver<Object> {
    public final MerchantQueryPresenter presenter;

    public WxAuthCallback(MerchantQueryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object response) {
        presenter.getView().showResult(2, JSON.toJSONString(response));
    }

    @Override
    public void _onError(String errorMessage) {
        presenter.getView().onError(errorMessage);

    }

    @Override
    public void _onComplete() {
        presenter.getView().hideLoading();

    }

    @Override
    public void _onSubscribe(Disposable d) {
        presenter.getView().showToast("");
    }

}
