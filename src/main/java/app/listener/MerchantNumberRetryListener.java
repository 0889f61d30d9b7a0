/*
 * Retries the merchant binding query in MachineInformationNewActivity. On click it checks the
 * merchant number captured at construction, then either shows a failure toast or calls
 * queryBindInfo with it on the activity's DevicePresenter. Type 0 and any other type take the same
 * steps.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.other.MachineInformationNewActivity;

import app.presenter.DevicePresenter;
import util.ShortToast;

public final class MerchantNumberRetryListener implements View.OnClickListener {
    public final MachineInformationNewActivity activity;
    public final String merchantNo;
    public final int type;

    public MerchantNumberRetryListener(MachineInformationNewActivity activity, String merchantNo, int type) {
        this.type = type;
        this.activity = activity;
        this.merchantNo = merchantNo;
    }

    @Override
    public final void onClick(View v) {
        if (type == 0) {
            // merchantNo is fixed when the listener is built, so an empty or null value fails on
            // every click until a new listener replaces this one.
            if (TextUtils.isEmpty(merchantNo)) {
                ShortToast.showToast(activity, "获取商户编号失败");
            } else {
                ((DevicePresenter) activity.presenter).queryBindInfo(merchantNo);
            }
        } else {
            if (TextUtils.isEmpty(merchantNo)) {
                ShortToast.showToast(activity, "获取商户编号失败");
            } else {
                ((DevicePresenter) activity.presenter).queryBindInfo(merchantNo);
            }
        }
    }

}
