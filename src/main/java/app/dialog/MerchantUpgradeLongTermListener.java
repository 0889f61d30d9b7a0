/*
 * Handles the long-term choice of a date picker on MerchantUpgradeQBActivity by writing the fixed
 * long-term text into one of two end dates.
 */
package app.dialog;

import com.bigkoo.pickerview.listener.LongtermListener;
import com.obvetor.changshua.merchants.rennefen.activity.MerchantUpgradeQBActivity;

public final class MerchantUpgradeLongTermListener implements LongtermListener {
    public final int action;
    public final MerchantUpgradeQBActivity activity;

    public MerchantUpgradeLongTermListener(MerchantUpgradeQBActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void longTerm() {
        // Action 0 sets licenseEndDate and edt_card_time_end. Any other value sets legalExpireDate
        // and endTimeView.
        switch (action) {
            case 0: {
                activity.licenseEndDate = "长期";
                activity.edt_card_time_end.setText(activity.licenseEndDate);
            } break;

            default: {
                activity.legalExpireDate = "长期";
                activity.endTimeView.setText(activity.legalExpireDate);
            } break;
        }
    }
}
