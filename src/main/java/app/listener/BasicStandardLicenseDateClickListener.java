/*
 * Opens BasicStandardActivity's date picker for one business license record. The mode is fixed at
 * construction and chooses the boolean that is passed.
 */
package app.listener;

import android.view.View;

import com.obvetor.changshua.merchants.model.BusinessLicenseBean;
import com.obvetor.changshua.merchants.ui.activity.other.BasicStandardActivity;

public final class BasicStandardLicenseDateClickListener implements View.OnClickListener {
    public final int mode;
    public final BasicStandardActivity activity;
    public final BusinessLicenseBean.DataDTO license;

    @Override
    public final void onClick(View view) {
        // Mode 0 passes false; every other value, for example 1 or -1, falls to default and passes
        // true.
        switch (mode) {
            case 0:
                activity.showDatePicker(license, false);
                return;
            default:
                activity.showDatePicker(license, true);
                return;
        }
    }

    public BasicStandardLicenseDateClickListener(BasicStandardActivity activity, BusinessLicenseBean.DataDTO license, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.license = license;

    }
}
