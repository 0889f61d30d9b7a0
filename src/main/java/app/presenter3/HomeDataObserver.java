/*
 * Also feeds a HomeBean to HomeView.showHome, but brackets the request with showFlag(true) on
 * subscribe and showFlag(false) on completion instead of a toast and hideLoading, and shows errors
 * via showLabel.
 */
package app.presenter3;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.pojo.HomeBean;
import io.reactivex.disposables.Disposable;
import view.HomeView;

public class HomeDataObserver extends RxObserver {
    public final MerchantInfoPresenter presenter;

    public HomeDataObserver(MerchantInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onComplete() {
        ((HomeView) presenter.getView()).showFlag(false);
    }

    @Override
    public void _onError(String e) {
        // If the view is gone, the error is dropped rather than shown.
        if (presenter.getView() != null) {
            ((HomeView) presenter.getView()).showLabel(e);
        }
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((HomeView) presenter.getView()).showFlag(true);
    }

    @Override
    public void _onNext(Object object) {
        // As in HomeBeanObserver, the item must be a HomeBean for this cast to succeed.
        HomeBean bean = (HomeBean) object;
        ((HomeView) presenter.getView()).showHome(bean);
    }
}
