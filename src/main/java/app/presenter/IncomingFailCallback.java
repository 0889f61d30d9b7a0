package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;

/**
 * Forwards a NoticePresenter request to its view under result code 100. It never null-checks
 * getView(), so getView() must stay non-null throughout the request.
 */
public class IncomingFailCallback extends RxObserver<Object> {

    public final NoticePresenter presenter;

    public IncomingFailCallback(NoticePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object response) {
        presenter.getView().showResult(100, JSON.toJSONString(response));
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
