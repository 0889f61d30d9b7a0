package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;

/**
 * RefundPresenter results carry tag 4. Subscribe shows an empty toast, and loading is hidden only
 * on completion, not on error.
 */
public class RequestCode4Observer extends RxObserver<Object> {
    public final RefundPresenter presenter;

    public RequestCode4Observer(RefundPresenter refundPresenter) {
        this.presenter = refundPresenter;

    }

    @Override
    public void _onError(String s) {
        ((ErrorResultView) this.presenter.b()).onError(s);
    }

    @Override
    public void _onNext(Object object) {
        ((ErrorResultView) this.presenter.b()).showResult(4, JSON.toJSONString(object));
    }

    @Override
    public void _onSubscribe(ca.b_2 disposable) {
        ((ErrorResultView) this.presenter.b()).showToast("");
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) this.presenter.b()).hideLoading();
    }
}
