/*
 * Passes a BoundBean emitted by an RxJava stream to the BoundStatusView behind a
 * PasswordSetupPresenter, and hides loading whether the stream fails or completes.
 */
package app.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.pojo.BoundBean;

import view.BoundStatusView;
import io.reactivex.disposables.Disposable;

public class BoundResultObserver extends RxObserver {
    public final PasswordSetupPresenter presenter;

    public BoundResultObserver(PasswordSetupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object data) {
        BoundBean boundBean = (BoundBean) data;
        ((BoundStatusView) presenter.getView()).showBound(boundBean);
    }

    @Override
    public void _onError(String message) {
        ((BoundStatusView) presenter.getView()).hideLoading();
        ((BoundStatusView) presenter.getView()).showBoundTip("您的网络开小差啦~");
    }

    @Override
    public void _onSubscribe(Disposable d) {

    }

    @Override
    public void _onComplete() {
        ((BoundStatusView) presenter.getView()).hideLoading();
    }
}
