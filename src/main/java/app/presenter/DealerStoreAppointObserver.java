package app.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;

import view.ResultView;
import io.reactivex.disposables.Disposable;

/**
 * 业务结果观察者
 */
public class DealerStoreAppointObserver extends RxObserver<Object> {
    /**
     * Callbacks cast this presenter's view to ResultView, so the view must implement it. Success
     * is result code 2; DealerReportChangeObserver on the same presenter type uses 1.
     */
    public final DealerPresenter presenter;
    public DealerStoreAppointObserver(DealerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((ResultView) presenter.getView()).showToast("");
    }

    @Override
    public void _onNext(Object t) {
        ((ResultView) presenter.getView()).showResult(2, JSON.toJSONString(t));
    }

    @Override
    public void _onError(String msg) {
        ((ResultView) presenter.getView()).onError(msg);
    }

    @Override
    public void _onComplete() {
        ((ResultView) presenter.getView()).hideLoading();
    }
}
