/*
 * Observer for JsonQueryPresenter that serializes each result to JSON and passes it to the
 * ErrorResultView with code 2. HostResultObserver and HostTypeObserver use 1 and 3 on the same
 * presenter. Every callback calls host.getView() unchecked, so the view must stay attached.
 */
package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

public class HostSubmitObserver extends RxObserver<Object> {
    public final JsonQueryPresenter host;

    public HostSubmitObserver(JsonQueryPresenter host) {
        this.host = host;
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        ((ErrorResultView) host.getView()).showToast("");
    }

    @Override
    public void _onError(String errorMsg) {
        ((ErrorResultView) host.getView()).onError(errorMsg);
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) host.getView()).hideLoading();
    }

    @Override
    public void _onNext(Object result) {
        ((ErrorResultView) host.getView()).showResult(2, JSON.toJSONString(result));
    }
}
