package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;

/**
 * Forwards a MultiQueryPresenter request to its view under result code 6. It never null-checks
 * getView(), so getView() must stay non-null throughout the request.
 */
public class PassCommitCallback extends RxObserver<Object> {
    public final MultiQueryPresenter presenter;

    public PassCommitCallback(MultiQueryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object response) {
        presenter.getView().showResult(6, JSON.toJSONString(response));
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
