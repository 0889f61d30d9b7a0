package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.BoundResultView;

/**
 * Reports to BoundResultView with code 7. SetupJsonObserver2 and SetupJsonObserver3 send 6 and 5
 * for the same presenter, and the code is the only difference in the call.
 */
public class SetupJsonObserver extends RxObserver<Object> {
    public final MerchantsFlowPresenter presenter;

    public SetupJsonObserver(MerchantsFlowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object data) {
        ((BoundResultView) presenter.getView()).showResult(7, JSON.toJSONString(data));
    }

    @Override
    public void _onError(String message) {
        ((BoundResultView) presenter.getView()).onError(message);
    }

    @Override
    public void _onSubscribe(ca.b_2 d) {
        ((BoundResultView) presenter.getView()).showToast("");
    }

    @Override
    public void _onComplete() {
        ((BoundResultView) presenter.getView()).hideLoading();
    }
}
