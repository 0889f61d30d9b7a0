/*
 * Click listener for the business license start and end date fields. One instance is built for
 * each field with an action code, and a click opens the activity's date picker for the same
 * license data, the boolean choosing which date is edited.
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.model.BusinessLicenseBean;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandard_1Activity;

public final class BasicStandardLicenseClick implements View.OnClickListener {
    public final BasicStandard_1Activity activity;
    public final BusinessLicenseBean.DataDTO licenseData;
    /**
     * Action 0 means the start date; every other value, not only 1, means the end date.
     */
    public final int action;

    public BasicStandardLicenseClick(BasicStandard_1Activity activity, BusinessLicenseBean.DataDTO licenseData, int action) {
        this.action = action;
        this.activity = activity;
        this.licenseData = licenseData;
    }

    @Override
    public final void onClick(View v) {
        // For example, action 0 calls showDatePicker(data, false), and action 1 or 7 calls
        // showDatePicker(data, true).
        switch (action) {
            case 0:
                // 选择开始时间点击事件
                activity.showDatePicker(licenseData, false);
                break;
            default:
                // 选择结束时间点击事件
                activity.showDatePicker(licenseData, true);
                break;
        }
    }
}
