/*
 * Callback for the business-scope picker that stores the chosen name and code on the activity and
 * shows the name in tv_fanwei.
 */
package app.dialog;

import com.obvetor.changshua.merchants.rennefen.activity.BasicData_1Activity;

import app.picker.MccSearchDialog;

/**
 * 经营范围选择回调
 */

public class RegionPickerCallback implements MccSearchDialog.MccSearchCallback {
    public final BasicData_1Activity activity;

    public RegionPickerCallback(BasicData_1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String mccName, String mccCode) {
        activity.mccName = mccName;
        activity.mccCode = mccCode;
        activity.tv_fanwei.setText(mccName);
        // Both confirm and cancel clear the activity's rangeDialog reference, and cancel keeps the
        // earlier choice.
        activity.rangeDialog = null;
    }

    @Override
    public void cancel() {
        activity.rangeDialog = null;
    }
}
