package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.activity.other.MerchantManagementActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import api.MerchantApi2;
import app.presenter.AccountPresenterObserver;
import app.presenter.DealerPresenter;
import util.ShortToast;

import java.util.Objects;

/**
 * Looks up the store for a merchant number. Mode 0 and every other mode run the same steps.
 */
public final  class MerchantManagementNoClickListener implements View.OnClickListener {

    public final int mode;
    public final MerchantManagementActivity activity;
    public final String merchantNo;

    public MerchantManagementNoClickListener(MerchantManagementActivity activity, String merchantNo, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.merchantNo = merchantNo;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                BaseActivity baseActivity = activity;

                Objects.requireNonNull(baseActivity);
                // A null or empty merchant number only shows a toast and sends no request.
                if (TextUtils.isEmpty(merchantNo)) {
                    ShortToast.showToast(baseActivity, "获取商户编号失败");
                } else {
                    // The activity's presenter must be a DealerPresenter, or the cast throws
                    // ClassCastException.
                    DealerPresenter presenter = (DealerPresenter) baseActivity.presenter;
                    Objects.requireNonNull(presenter);
                    // The result reaches the presenter through AccountPresenterObserver.
                    MerchantApi2.findStore(merchantNo).compose(RxSchedulersHelper.io_main()).subscribe(new AccountPresenterObserver(presenter));
                }
                break;
            default:
                BaseActivity baseActivity1 = activity;

                // Same checks as mode 0: a null activity throws, and an empty number only shows a
                // toast.
                Objects.requireNonNull(baseActivity1);
                if (TextUtils.isEmpty(merchantNo)) {
                    ShortToast.showToast(baseActivity1, "获取商户编号失败");
                } else {
                    DealerPresenter presenter = (DealerPresenter) baseActivity1.presenter;
                    Objects.requireNonNull(presenter);
                    MerchantApi2.findStore(merchantNo).compose(RxSchedulersHelper.io_main()).subscribe(new AccountPresenterObserver(presenter));

                }
                break;
        }
    }
}
