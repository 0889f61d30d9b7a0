/*
 * On click, asks MachineInformationActivity's presenter to query bind information for a merchant
 * number, or shows a short toast when that number is missing.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.other.MachineInformationActivity;

import app.presenter.DevicePresenter;
import util.ShortToast;

public final class MerchantNoClickListener implements View.OnClickListener {
    public final int which;
    public final MachineInformationActivity activity;
    public final String merchantNo;

    public MerchantNoClickListener(MachineInformationActivity activity, String merchantNo, int which) {
        this.which = which;
        this.activity = activity;
        this.merchantNo = merchantNo;
    }

    @Override
    public final void onClick(View v) {
        // Both branches of the switch run the same check and the same call, so which does not
        // change the result.
        switch (which) {
            case 0:
                // TextUtils.isEmpty treats both null and "" as missing, so neither reaches the
                // presenter; the presenter is cast to DevicePresenter, so the activity must hold
                // one or the cast throws.
                if (TextUtils.isEmpty(merchantNo)) {
                    ShortToast.showToast(activity, "获取商户编号失败");
                } else {
                    ((DevicePresenter) activity.presenter).queryBindInfo(merchantNo);
                }
                return;
            default:
                if (TextUtils.isEmpty(merchantNo)) {
                    ShortToast.showToast(activity, "获取商户编号失败");
                } else {
                    ((DevicePresenter) activity.presenter).queryBindInfo(merchantNo);
                }
                return;
        }
    }
}
