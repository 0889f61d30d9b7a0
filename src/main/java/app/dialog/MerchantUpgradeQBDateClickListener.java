/*
 * Handles a click by opening the activity's ID card date picker for one UploadimgDTO, with the
 * boolean chosen by an action fixed when the listener is built.
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.rennefen.activity.MerchantUpgradeQBActivity;

public final class MerchantUpgradeQBDateClickListener implements View.OnClickListener {
    /**
     * Final, so each listener passes the same flag on every click; for example, action 5 reaches
     * the default branch and passes true.
     */
    public final int action;
    public final MerchantUpgradeQBActivity activity;
    /**
     * Handed to the picker as is, with no null check here.
     */
    public final UploadimgDTO uploadImage;

    public MerchantUpgradeQBDateClickListener(MerchantUpgradeQBActivity activity, UploadimgDTO uploadImage, int action) {
        this.action = action;
        this.activity = activity;
        this.uploadImage = uploadImage;
    }

    @Override
    public final void onClick(View v) {
        // Actions 0 and 2 open the ID card date picker with false; 1 and any other value pass
        // true. The branches differ only in that flag.
        switch (action) {
            case 0: {
                activity.showIdCardDatePicker(uploadImage, false);
            } break;

            case 1: {
                activity.showIdCardDatePicker(uploadImage, true);
            } break;

            case 2: {
                activity.showIdCardDatePicker(uploadImage, false);
            } break;

            // Negative actions land here as well.
            default: {
                activity.showIdCardDatePicker(uploadImage, true);
            } break;
        }
    }
}
