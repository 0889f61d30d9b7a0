package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.ErrorResultView;

/**
 * Reports OrderPresenter results under tag 100 as fastjson text. No null check on getView(), so
 * the view must stay attached throughout.
 */
public class OrderResultObserver extends RxObserver<Object> {
    public final OrderPresenter host;

    public OrderResultObserver(OrderPresenter host) {
        this.host = host;
    }

    @Override
    public void _onSubscribe(ca.b_2 disposable) {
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
        ((ErrorResultView) host.getView()).showResult(100, JSON.toJSONString(result));
    }
}
