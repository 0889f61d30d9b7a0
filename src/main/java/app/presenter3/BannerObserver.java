/*
 * Hands banner data to the HomeView of a MerchantInfoPresenter and shows error text through
 * showLabel; it overrides no subscribe or complete handler.
 */
package app.presenter3;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.BannerData;
import view.HomeView;

public class BannerObserver extends RxObserver {
    public final MerchantInfoPresenter presenter;

    public BannerObserver(MerchantInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onError(String e) {
        // With no view present the error is dropped silently.
        if (presenter.getView() != null) {
            ((HomeView) presenter.getView()).showLabel(e);
        }
    }

    @Override
    public void _onNext(Object object) {
        // The raw RxObserver is untyped, so the item must be a BannerData or this cast fails.
        BannerData bean = (BannerData) object;
        ((HomeView) presenter.getView()).showBanner(bean);
    }
}
