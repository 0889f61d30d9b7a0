/*
 * Observer for DevicePresenter requests that casts the host's view to DataView and sends results
 * with code 2. SettingsTypeObserver uses 1 and SettingsResultObserver uses 3 on the same
 * presenter. Every callback dereferences getView() unchecked, so the view must stay attached until
 * the stream ends.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.DataView;
import io.reactivex.disposables.Disposable;

public class ContentObserver extends RxObserver<Object> {
    public final DevicePresenter host;

    public ContentObserver(DevicePresenter host) {
        this.host = host;
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        ((DataView) host.getView()).showToast("获取中...");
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
        ((DataView) host.getView()).showResult(2, JSON.toJSONString(result));
    }
}
