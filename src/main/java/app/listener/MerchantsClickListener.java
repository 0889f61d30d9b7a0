/*
 * Click listener with a mode set at construction. Mode 0 submits an insurance order with order
 * type 1 for the activity's merchant code through its BindingPresenter. Any other mode dismisses
 * the activity's bindingDialog.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.other.MerchantsActivity;

import app.presenter.BindingPresenter;
import util.ShortToast;

public final  class MerchantsClickListener implements
        View.OnClickListener {

    public final int mode;
    public final MerchantsActivity activity;

    public MerchantsClickListener(MerchantsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // A null or empty merchant code shows a toast, and no submit happens.
                if (TextUtils.isEmpty(activity.merchantCode)) {
                    ShortToast.showToast(activity, "获取商户编号失败");
                } else {
                    // The cast throws ClassCastException if the presenter is of some other type.
                    BindingPresenter presenter = (BindingPresenter) activity.presenter;
                    int orderType = 1;
                    presenter.submitInsurance(activity.merchantCode, orderType);
                }
                break;
            default:
                activity.bindingDialog.dismiss();
                break;
        }
    }
}
