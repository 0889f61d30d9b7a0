/*
 * Looks up the store for a merchant number on MerchantManagementActivity. An empty number shows a
 * failure toast. Otherwise findStore is called with the number, and the result goes to the
 * activity's DealerPresenter through an AccountPresenterObserver. Mode 0 and all other modes run
 * the same steps.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.activity.other.MerchantManagementActivity;

import api.MerchantApi2;
import app.presenter.AccountPresenterObserver;
import app.presenter.DealerPresenter;
import util.ShortToast;

import java.util.Objects;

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
                Objects.requireNonNull(activity);
                // TextUtils.isEmpty is true for both null and "", so neither one starts a request.
                if (TextUtils.isEmpty(merchantNo)) {
                    ShortToast.showToast(activity, "获取商户编号失败");
                } else {
                    // The presenter must be a DealerPresenter or this cast throws. requireNonNull
                    // then throws before any request if it is null.
                    DealerPresenter presenter = (DealerPresenter) activity.presenter;
                    Objects.requireNonNull(presenter);
                    MerchantApi2.findStore(merchantNo).compose(RxSchedulersHelper.io_main()).subscribe(new AccountPresenterObserver(presenter));
                }
                break;
            default:
                Objects.requireNonNull(activity);
                if (TextUtils.isEmpty(merchantNo)) {
                    ShortToast.showToast(activity, "获取商户编号失败");
                } else {
                    DealerPresenter presenter = (DealerPresenter) activity.presenter;
                    Objects.requireNonNull(presenter);
                    MerchantApi2.findStore(merchantNo).compose(RxSchedulersHelper.io_main()).subscribe(new AccountPresenterObserver(presenter));

                }
                break;
        }
    }
}
