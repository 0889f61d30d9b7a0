/*
 * Opens the legal person screen's date picker for one uploaded image when a view is clicked. The
 * mode fixed at construction decides which boolean flag goes with the image.
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBLegalActivity;

/**
 * Mode 0 or 2 calls showDatePicker(image, false). Mode 1 or any other value calls it with true.
 */
public final class BasicLegalImageClickListener implements View.OnClickListener {
    /**
     * The mode is set once for each listener, so a given instance passes the same flag every time
     * its image is clicked.
     */
    public final int mode;
    public final BasicStandardQBLegalActivity activity;
    public final UploadimgDTO image;
    public BasicLegalImageClickListener(BasicStandardQBLegalActivity activity, UploadimgDTO image, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.image = image;
    }
    @Override public final void onClick(View v) {
        switch (mode) {
            case 0: {
                activity.showDatePicker(image, false);
                break;
            }
            case 1: {
                activity.showDatePicker(image, true);
                break;
            }
            case 2: {
                activity.showDatePicker(image, false);
                break;
            }
            default: {
                activity.showDatePicker(image, true);
                break;
            }
        }
    }
}
