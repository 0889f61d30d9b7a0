/*
 * Shows home-screen notices for a MerchantInfoPresenter: each item is cast to GNoticeModel and
 * passed to HomeView.showNotice, errors go to showHomeText, and completion hides loading.
 */
package app.presenter3;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.GNoticeModel;

import view.HomeView;
import io.reactivex.disposables.Disposable;

public class NoticeObserver extends RxObserver {
    public final MerchantInfoPresenter presenter;

    public NoticeObserver(MerchantInfoPresenter merchantInfoPresenter) {
        this.presenter = merchantInfoPresenter;
    }

    @Override
    public void _onError(String s) {
        ((HomeView) this.presenter.getView()).showHomeText(s);
    }

    @Override
    public void _onNext(Object object) {
        // Any other item type throws ClassCastException here, so showNotice is skipped for it.
        GNoticeModel gNoticeModel = (GNoticeModel) object;
        ((HomeView) this.presenter.getView()).showNotice(gNoticeModel);
    }

    @Override
    public void _onSubscribe(Disposable disposable) {

    }

    @Override
    public void _onComplete() {
        ((HomeView) this.presenter.getView()).hideLoading();
    }
}
