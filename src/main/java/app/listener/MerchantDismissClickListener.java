/*
 * Closes the management screen's dialog on click. The type given at construction selects a switch
 * branch, but types 0 and 1 and any other value all call activity.dialog.dismiss().
 */
package app.listener;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.other.MerchantManagementActivity;

public final class MerchantDismissClickListener implements View.OnClickListener {
    private final MerchantManagementActivity activity;
    private final int type;
    public MerchantDismissClickListener(MerchantManagementActivity activity,int num) {
        this.type=num;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type){
            case 0:
                activity.dialog.dismiss();
                break;
            case 1:
                activity.dialog.dismiss();
                break;
            default:
                activity.dialog.dismiss();
        }
    }
}
