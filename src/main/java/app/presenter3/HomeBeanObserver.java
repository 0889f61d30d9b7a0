/*
 * Delivers a HomeBean to the HomeView of a MerchantInfoPresenter via showHome, with an empty toast
 * on subscribe, the error string through onError, and hideLoading on completion.
 */
package app.presenter3;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.pojo.HomeBean;
import io.reactivex.disposables.Disposable;
import view.HomeView;

public class HomeBeanObserver extends RxObserver {
    public final MerchantInfoPresenter presenter;

    public HomeBeanObserver(MerchantInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onComplete() {
        ((HomeView) presenter.getView()).hideLoading();
    }

    @Override
    public void _onError(String e) {
        ((HomeView) presenter.getView()).onError(e);
    }

    @Override
    public void _onSubscribe(Disposable d) {
        ((HomeView) presenter.getView()).showToast("");
    }

    @Override
    public void _onNext(Object object) {
        // The untyped RxObserver hands over an Object, so any item that is not a HomeBean fails
        // this cast.
        HomeBean bean = (HomeBean) object;
        ((HomeView) presenter.getView()).showHome(bean);
    }
}
