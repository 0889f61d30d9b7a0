package app.presenter3;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ErrorResultView;
import io.reactivex.disposables.Disposable;

/**
 * Forwards each callback to presenter.getView() cast to ErrorResultView. Results carry tag 3, the
 * same tag RegionAddressObserver uses; the two differ in presenter and subscribe toast text.
 */
public class StoreUpdateObserver extends RxObserver<Object> {
    public final RecordQueryPresenter presenter;

    public StoreUpdateObserver(RecordQueryPresenter recordQueryPresenter) {
        this.presenter = recordQueryPresenter;
    }

    @Override
    public void _onError(String s) {
        ((ErrorResultView) this.presenter.getView()).onError(s);
    }

    @Override
    public void _onNext(Object object) {
        ((ErrorResultView) this.presenter.getView()).showResult(3, JSON.toJSONString(object));
    }

    @Override
    public void _onSubscribe(Disposable disposable) {
        ((ErrorResultView) this.presenter.getView()).showToast("");
    }

    @Override
    public void _onComplete() {
        ((ErrorResultView) this.presenter.getView()).hideLoading();
    }
}
