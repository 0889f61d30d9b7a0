package presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import app.presenter.ErrorResultPresenter;
import io.reactivex.disposables.Disposable;

/**
 * Answer of the simple-edition failure query (MerchantApi2.queryOnlineFail) on the audit failure
 * screen: the merchant data to edit reaches showResult as JSON under code 1 (AuditFailureCallback
 * brings the standard edition's under code 2).
 */
public class OnlineFailObserver extends RxObserver<Object> {
    public final ErrorResultPresenter presenter;

    public OnlineFailObserver(ErrorResultPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        presenter.getView().showToast("");
    }

    @Override
    public void _onNext(Object response) {
        presenter.getView().showResult(1, JSON.toJSONString(response));
    }

    @Override
    public void _onError(String errorMessage) {
        presenter.getView().onError(errorMessage);
    }

    @Override
    public void _onComplete() {
        presenter.getView().hideLoading();
    }
}
