package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

/**
 * Forwards a CardPresenter request to its view under result code 103. It never null-checks b(), so
 * b() must stay non-null throughout the request.
 */
public class ResultCallback103 extends RxObserver<Object> {
    public final CardPresenter presenter;

    public ResultCallback103(CardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object response) {
        presenter.b().showResult(103, JSON.toJSONString(response));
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
