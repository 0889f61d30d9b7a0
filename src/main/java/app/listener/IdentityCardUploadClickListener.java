/*
 * Click listener that opens the activity's date picker for one UploadImageBean. A mode fixed at
 * construction chooses the boolean flag passed to showDatePicker: modes 0 and 2 pass false, and
 * mode 1 or any other value passes true.
 */
package app.listener;

import android.view.View;

import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import com.obvetor.changshua.merchants.ui.activity.other.IdentityCardActivity;

/**
 * 上传身份证点击
 */
public final class IdentityCardUploadClickListener implements  View.OnClickListener {

    public final int mode;
    public final IdentityCardActivity activity;
    public final UploadImageBean uploadImage;

    public IdentityCardUploadClickListener(IdentityCardActivity activity, UploadImageBean uploadImage, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.uploadImage = uploadImage;
    }

    @Override
    public final void onClick(View v) {
        // Example: mode 3 reaches the default branch, so it behaves exactly like mode 1.
        switch (mode) {
            case 0:
                activity.showDatePicker(uploadImage, false);
                break;
            case 1:
                activity.showDatePicker(uploadImage, true);
                break;
            case 2:
                activity.showDatePicker(uploadImage, false);
                break;
            default:
                activity.showDatePicker(uploadImage, true);
                break;
        }
    }
}
