/*
 * Click listener whose mode, fixed at construction, picks the action. Mode 0 submits an insurance
 * order for the activity's merchant code through its BindingPresenter. Every other mode dismisses
 * the activity's closeDialog.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.other.MerchantsBiaoActivity;

import app.presenter.BindingPresenter;
import util.ShortToast;

public final  class MerchantsBiaoClickListener implements
        View.OnClickListener {

    public final int mode;
    public final MerchantsBiaoActivity activity;

    public MerchantsBiaoClickListener(MerchantsBiaoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // TextUtils.isEmpty treats null and "" alike, so either case shows a toast and
                // nothing is submitted.
                if (TextUtils.isEmpty(activity.merchantCode)) {
                    ShortToast.showToast(activity, "获取商户编号失败");
                } else {
                    // The activity's presenter must be a BindingPresenter, or this cast throws;
                    // order type 1 is sent with the code.
                    BindingPresenter presenter = (BindingPresenter) activity.presenter;
                    int orderType = 1;
                    presenter.submitInsurance(activity.merchantCode, orderType);
                }
                break;
            default:
                activity.closeDialog.dismiss();
                break;
        }
    }
}
