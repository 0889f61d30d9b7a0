/*
 * Click listener that opens the activity's date picker for a business-license record, choosing the
 * picker mode from an action code fixed at construction.
 */
package app.listener;

import android.view.View;

import com.obvetor.changshua.merchants.model.BusinessLicenseBean;
import com.obvetor.changshua.merchants.ui.activity.other.BusinesslicenseUpdateActivity;

public final  class BusinesslicenseEditClick implements View.OnClickListener {
    /**
     * Selects the boolean passed to showDatePicker: 0 gives false, and any other value gives true.
     */
    private final int action;
    private final BusinesslicenseUpdateActivity activity;
    private final BusinessLicenseBean.DataDTO licenseData;

    public BusinesslicenseEditClick(BusinesslicenseUpdateActivity activity,BusinessLicenseBean.DataDTO data, int action ) {
        this.action = action;
        this.activity = activity;
        this.licenseData = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                activity.showDatePicker(licenseData,false);
                break;
            // Every action other than 0 lands here, so 1, 2 or -1 all request the true mode.
            default:
                activity.showDatePicker(licenseData,true);
                break;
        }
    }
}
