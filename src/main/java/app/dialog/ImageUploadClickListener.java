/*
 * Click handler that opens the activity's date picker for one image record, passing the flag
 * chosen by the action code.
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.rennefen.activity.BasicDataQBpreActivity;

public final class ImageUploadClickListener implements View.OnClickListener {

    public final int action;
    public final BasicDataQBpreActivity activity;
    public final UploadimgDTO imageInfo;

    public ImageUploadClickListener(BasicDataQBpreActivity activity, UploadimgDTO imageInfo, int action) {
        this.action = action;
        this.activity = activity;
        this.imageInfo = imageInfo;
    }

    @Override
    public final void onClick(View v) {
        // Codes 0 and 2 pass false, and code 1 and every other value pass true; for example,
        // action 3 falls to default and passes true.
        switch (action) {
            case 0:
                activity.showDatePicker(imageInfo, false);
                break;
            case 1:
                activity.showDatePicker(imageInfo, true);
                break;
            case 2:
                activity.showDatePicker(imageInfo, false);
                break;
            default:
                activity.showDatePicker(imageInfo, true);
                break;
        }
    }
}
