package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

/**
 * Relays a BasicStandardPresenter result as JSON tagged 100, outside the 1 to 4 its loaders use, so
 * the view can tell it apart.
 */
public class DetailObserver extends RxObserver<Object> {

    public final BasicStandardPresenter presenter;

    public DetailObserver(BasicStandardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object response) {
        ((ErrorResultView) presenter.getView()).showResult(100, JSON.toJSONString(response));
    }

    @Override
    public void _onError(String msg) {
        ((ErrorResultView) presenter.getView()).onError(msg);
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
