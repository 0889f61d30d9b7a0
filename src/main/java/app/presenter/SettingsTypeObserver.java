/*
 * Observer for DevicePresenter whose results reach the DataView as JSON with code 1, separating
 * them from ContentObserver's 2 and SettingsResultObserver's 3. Every callback casts and
 * dereferences getView() directly, so the view must remain attached until the request completes.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.DataView;
import io.reactivex.disposables.Disposable;

public class SettingsTypeObserver extends RxObserver<Object> {
    public final DevicePresenter host;

    public SettingsTypeObserver(DevicePresenter host) {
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
        ((DataView) host.getView()).showResult(1, JSON.toJSONString(result));
    }
}
