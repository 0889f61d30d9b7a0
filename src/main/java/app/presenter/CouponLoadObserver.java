/*
 * Loads coupons for a CouponOrderPresenter and shows a loading toast when subscribed. The emitted
 * item is cast to GCoupnosModel and shown with showCoupnos. Error messages go to showCoupnosTip,
 * and completion calls hideLoading.
 */
package app.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.coupnos.GCoupnosModel;
import view.CoupnosView;
import io.reactivex.disposables.Disposable;

public class CouponLoadObserver extends RxObserver {

    public final CouponOrderPresenter presenter;

    public CouponLoadObserver(CouponOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        presenter.getView().showToast("正在加载...");
    }

    @Override
    public void _onNext(Object model) {
        // The observer is raw, so a non-GCoupnosModel item fails only at this cast.
        GCoupnosModel result =(GCoupnosModel) model;
        presenter.getView().showCoupnos(result);
    }

    @Override
    public void _onError(String errorMsg) {
        presenter.getView().showCoupnosTip(errorMsg);
    }

    @Override
    public void _onComplete() {
        presenter.getView().hideLoading();
    }
}
