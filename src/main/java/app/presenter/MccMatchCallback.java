package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;

/**
 * Forwards an OrderPresenter request to its view under result code 101. It never null-checks
 * getView(), so getView() must stay non-null until the request completes.
 */
public class MccMatchCallback extends RxObserver<Object> {
    public final OrderPresenter presenter;

    public MccMatchCallback(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object response) {
        presenter.getView().showResult(101, JSON.toJSONString(response));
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
