/*
 * Observer for a submit request on a VerifiedPresenter. It shows a submitting message, casts each
 * result to DataModel for showOrderData, sends error text to showUrl and hides loading on
 * completion.
 */
package app.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.DataModel;

import view.VerifiedView;
import io.reactivex.disposables.Disposable;

/**
 * 业务结果观察者
 */
public class IdCardInfoUpdateObserver extends RxObserver {
    /**
     * The presenter's view must implement VerifiedView, since every callback casts getView() to it.
     */
    public final VerifiedPresenter presenter;
    public IdCardInfoUpdateObserver(VerifiedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((VerifiedView) presenter.getView()).showToast("正在提交...");
    }

    @Override
    public void _onNext(Object t) {
        ((VerifiedView) presenter.getView()).showOrderData((DataModel) t);
    }

    /**
     * BindObserver sends its errors to showMsg instead, so the view receives these two kinds of
     * failure through different methods.
     */
    @Override
    public void _onError(String msg) {
        ((VerifiedView) presenter.getView()).showUrl(msg);
    }

    @Override
    public void _onComplete() {
        ((VerifiedView) presenter.getView()).hideLoading();
    }
}
