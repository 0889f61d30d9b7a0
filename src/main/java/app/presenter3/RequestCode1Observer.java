package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;

/**
 * Forwards RefundPresenter results to ErrorResultView with tag 1. The RequestCode2, 4 and 5
 * observers use the same presenter with their own tags.
 */
public class RequestCode1Observer extends RxObserver<Object> {
    public final RefundPresenter presenter;

    public RequestCode1Observer(RefundPresenter refundPresenter) {
        this.presenter = refundPresenter;
    }

    @Override
    public void _onError(String s) {
        ((ErrorResultView) this.presenter.b()).onError(s);
    }

    @Override
    public void _onNext(Object object) {
        ((ErrorResultView) this.presenter.b()).showResult(1, JSON.toJSONString(object));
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
