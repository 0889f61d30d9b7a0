/*
 * Opens the reject screen's date picker for one UploadimgDTO image, passing a boolean argument
 * that depends on the index set at construction.
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBReject_2Activity;

public final class BasicStandardQBRejectImageClickListener implements View.OnClickListener {
    public final BasicStandardQBReject_2Activity activity;
    public final UploadimgDTO image;
    /**
     * The index is final, so each listener makes the same call on every click.
     */
    public final int index;

    public BasicStandardQBRejectImageClickListener(BasicStandardQBReject_2Activity activity, UploadimgDTO image, int index) {
        this.activity = activity;
        this.image = image;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Indexes 0 and 2 pass false; 1 and any other value, such as 5, pass true.
        switch (index) {
            case 0: activity.showDatePicker(image, false); break;
            case 1: activity.showDatePicker(image, true); break;
            case 2: activity.showDatePicker(image, false); break;
            default: activity.showDatePicker(image, true); break;
        }
    }
}
