/*
 * Opens the activity's date picker for one upload image when clicked. The boolean flag passed
 * along is chosen from the type given at construction.
 */
package app.listener;

import android.view.View;

import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpSecendActivity;

public final class ScanCodeUploadClickListener implements View.OnClickListener {
    public final ScanCodeUpSecendActivity activity;
    public final UploadImageBean image;
    public final int type;
    public ScanCodeUploadClickListener(ScanCodeUpSecendActivity activity, UploadImageBean image, int type) {
        this.type = type;
        this.activity = activity;
        this.image = image;
    }
    @Override
    public final void onClick(View v) {
        // Types 0 and 2 pass false. Type 1, and any value other than 0, 1 or 2, passes true, so 3
        // or -1 behave like 1.
        if (type==0){
            activity.showDatePicker(image, false);
        } else if (type==1){
            activity.showDatePicker(image, true);
        } else if (type==2){
            activity.showDatePicker(image, false);
        }else {
            activity.showDatePicker(image, true);
        }
    }
}
