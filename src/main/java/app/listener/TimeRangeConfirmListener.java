/*
 * Confirm button of the transaction-details time-range dialog: closes the dialog and reloads data
 * unless timeType is 4 and no dates were chosen.
 */
package app.listener;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import util.ShortToast;
import com.obvetor.changshua.merchants.ui.activity.other.TransationDetailsActivity;

public class TimeRangeConfirmListener implements View.OnClickListener {
    public final TransationDetailsActivity activity;
    public final Dialog dialog;

    public TimeRangeConfirmListener(TransationDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The reload is blocked only when both dates are empty; with one date set it still runs.
        // Either way the dialog is dismissed.
        if (activity.timeType == 4 && TextUtils.isEmpty(activity.startDate) && TextUtils.isEmpty(activity.endDate)) {
            ShortToast.showToast(activity.activity,  "请选择开始时间与结束时间");
            dialog.dismiss();
            return;
        }
        dialog.dismiss();
        activity.reloadData();
    }
}
