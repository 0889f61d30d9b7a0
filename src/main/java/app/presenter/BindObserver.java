/*
 * Observer for a bind request on a VerifiedPresenter. It shows a binding message on subscribe,
 * casts each result to DataModel for showDetailData, sends error text to showMsg and hides loading
 * on completion.
 */
package app.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.DataModel;

import view.VerifiedView;
import io.reactivex.disposables.Disposable;

public class BindObserver extends RxObserver {
    /**
     * Each hook casts getView() to VerifiedView without a null check.
     */
    public final VerifiedPresenter presenter;
    public BindObserver(VerifiedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((VerifiedView) presenter.getView()).showToast("正在绑定...");
    }

    @Override
    public void _onNext(Object t) {
        ((VerifiedView) presenter.getView()).showDetailData((DataModel) t);
    }

    @Override
    public void _onError(String msg) {
        ((VerifiedView) presenter.getView()).showMsg(msg);
    }

    @Override
    public void _onComplete() {
        ((VerifiedView) presenter.getView()).hideLoading();
    }
}
