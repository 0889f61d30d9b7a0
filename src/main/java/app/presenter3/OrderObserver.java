/*
 * Passes a ScanPresenter request's events to its ErrorResultView: an empty toast on subscribe, the
 * JSON result with code 204, the error message, and hideLoading on completion.
 */
package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import io.reactivex.disposables.Disposable;
import view.ErrorResultView;

public class OrderObserver extends RxObserver<Object> {
    public final ScanPresenter presenter;

    public OrderObserver(ScanPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The ScanPresenter observers use 201, 202, 203, 204 and 2011, one code each.
     */
    @Override
    public void _onNext(Object object) {
        ((ErrorResultView) presenter.getView()).showResult(204, JSON.toJSONString(object));
    }

    /**
     * 网络错误
     */
    @Override
    public void _onError(String e) {
        ((ErrorResultView) presenter.getView()).onError(e);
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ErrorResultView) presenter.getView()).showToast("");
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) presenter.getView()).hideLoading();
    }
}
