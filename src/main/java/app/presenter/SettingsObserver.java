/*
 * Applies a setting for a CouponOrderPresenter and shows a setting-in-progress toast when
 * subscribed. The emitted item is cast to ResponseData and passed to showResponse. Errors go to
 * showCoupnosTip and completion calls hideLoading.
 */
package app.presenter;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxObserver;
import com.obvetor.changshua.merchants.model.ResponseData;
import view.CoupnosView;
import io.reactivex.disposables.Disposable;

public class SettingsObserver extends RxObserver {

    public final CouponOrderPresenter presenter;

    public SettingsObserver(CouponOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void _onSubscribe(Disposable d) {
        presenter.getView().showToast("正在设置...");
    }

    @Override
    public void _onNext(Object model) {
        // The observer is raw, so an item of another type fails only at this cast.
        ResponseData result =(ResponseData) model;
        presenter.getView().showResponse(result);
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
