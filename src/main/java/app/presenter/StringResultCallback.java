package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;

/**
 * Sends the serialized response to showTitle and the error text to showInfo, not to showResult and
 * onError. It never null-checks getView().
 */
public class StringResultCallback extends RxObserver<Object> {

    public final DevicePresenter presenter;

    public StringResultCallback(DevicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object response) {
        presenter.getView().showTitle(JSON.toJSONString(response));
    }

    @Override
    public void _onError(String errorMessage) {
        presenter.getView().showInfo(errorMessage);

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
