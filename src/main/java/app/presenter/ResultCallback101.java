package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

/**
 * Forwards an OrderPresenter request to its view under result code 101. It never null-checks b(),
 * so b() must stay non-null until the request completes.
 */
public class ResultCallback101 extends RxObserver<Object> {
    public final OrderPresenter presenter;

    public ResultCallback101(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object response) {
        presenter.b().showResult(101, JSON.toJSONString(response));
    }

    @Override
    public void _onError(String errorMessage) {
        presenter.b().onError(errorMessage);

    }

    @Override
    public void _onComplete() {
        presenter.b().hideLoading();

    }

    @Override
    public void _onSubscribe(ca.b_2 d) {
        presenter.b().showToast("");
    }

}
