/*
 * Observer for DevicePresenter that sends results to the DataView with code 3, beside
 * SettingsTypeObserver's 1 and ContentObserver's 2. Subscribe, error and completion go to
 * showToast, onError and hideLoading. A null getView() makes any callback throw
 * NullPointerException.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.DataView;
import io.reactivex.disposables.Disposable;

public class SettingsResultObserver extends RxObserver<Object> {
    public final DevicePresenter host;

    public SettingsResultObserver(DevicePresenter host) {
        this.host = host;
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        ((DataView) host.getView()).showToast("");
    }

    @Override
    public void _onError(String errorMsg) {
        ((DataView) host.getView()).onError(errorMsg);
    }

    @Override
    public void _onComplete() {
        ((DataView) host.getView()).hideLoading();
    }

    @Override
    public void _onNext(Object result) {
        ((DataView) host.getView()).showResult(3, JSON.toJSONString(result));
    }
}
