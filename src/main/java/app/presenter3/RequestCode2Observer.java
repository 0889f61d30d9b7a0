package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;

/**
 * RefundPresenter results carry tag 2. The subscribe toast is an empty string, as in the tag 1, 4
 * and 5 observers.
 */
public class RequestCode2Observer extends RxObserver<Object> {
    public final RefundPresenter presenter;

    public RequestCode2Observer(RefundPresenter refundPresenter) {
        this.presenter = refundPresenter;
    }

    @Override
    public void _onError(String s) {
        ((ErrorResultView) this.presenter.b()).onError(s);
    }

    @Override
    public void _onNext(Object object) {
        ((ErrorResultView) this.presenter.b()).showResult(2, JSON.toJSONString(object));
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
