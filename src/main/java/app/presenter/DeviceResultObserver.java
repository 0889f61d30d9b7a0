/*
 * Relays a request's lifecycle for a DevicePresenter, reporting the reply as JSON under tag 5 to
 * its DataView and calling hideLoading on completion.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.DataView;
import io.reactivex.disposables.Disposable;

public class DeviceResultObserver extends RxObserver<Object> {
    public final DevicePresenter presenter;

    public DeviceResultObserver(DevicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        // getView() is already typed as DataView through DevicePresenter, so no cast is needed.
        presenter.getView().showToast("");
    }

    @Override
    public void _onNext(Object t) {
        presenter.getView().showResult(5, JSON.toJSONString(t));
    }

    @Override
    public void _onError(String msg) {
        presenter.getView().onError(msg);
    }

    @Override
    public void _onComplete() {
        presenter.getView().hideLoading();
    }
}
