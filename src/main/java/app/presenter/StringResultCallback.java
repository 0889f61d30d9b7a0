package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

/**
 * Sends the serialized response to showTitle and the error text to showInfo, not to showResult and
 * onError. It never null-checks b().
 */
public class StringResultCallback extends RxObserver<Object> {

    public final DevicePresenter presenter;

    public StringResultCallback(DevicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object response) {
        presenter.b().showTitle(JSON.toJSONString(response));
    }

    @Override
    public void _onError(String errorMessage) {
        presenter.b().showInfo(errorMessage);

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
