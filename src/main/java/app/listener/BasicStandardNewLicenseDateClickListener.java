/*
 * Forwards a click to BasicStandardNewActivity.showDatePicker with the same license record each
 * time. The screen, the record and the mode are all fixed when the listener is built.
 */
package app.listener;

import android.view.View;

import com.obvetor.changshua.merchants.model.BusinessLicenseBean;
import com.obvetor.changshua.merchants.ui.activity.other.BasicStandardNewActivity;

/**
 * Click listener for the business license dialog.
 * Mode 0 opens the date picker with false, any other mode with true.
 */
public final class BasicStandardNewLicenseDateClickListener implements View.OnClickListener {

    public final int mode;
    public final BasicStandardNewActivity activity;
    public final BusinessLicenseBean.DataDTO license;

    public BasicStandardNewLicenseDateClickListener(BasicStandardNewActivity activity, BusinessLicenseBean.DataDTO license, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.license = license;
    }

    @Override
    public final void onClick(View v) {
        // For example, mode 2 reaches default and behaves the same as mode 1. The switch only
        // tests whether the mode equals 0.
        switch (mode) {
            case 0:
                activity.showDatePicker(license, false);
                break;
            default:
                activity.showDatePicker(license, true);
                break;
        }
    }
}
