package app.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.pojo.VerifiedBean;
import view.VerifiedView;
import io.reactivex.disposables.Disposable;

/**
 * Raw RxObserver for VerifiedPresenter: _onNext casts the response to VerifiedBean, and
 * failures go to showUrl with the message rather than onError.
 */
public class RealNameObserver extends RxObserver {

    public final VerifiedPresenter presenter;

    public RealNameObserver(VerifiedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onNext(Object response) {
        ((VerifiedView) presenter.getView()).showVerified((VerifiedBean) response);
    }

    @Override
    public void _onError(String msg) {
        ((VerifiedView) presenter.getView()).showUrl(msg);
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((VerifiedView) presenter.getView()).showToast("正在提交...");
    }

    @Override
    public void _onComplete() {
        ((VerifiedView) presenter.getView()).hideLoading();
    }
}
