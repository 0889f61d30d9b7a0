/*
 * Opens the activity's date picker for one uploaded image, passing a boolean flag that depends on
 * the index given at construction.
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import com.obvetor.changshua.merchants.rennefen.activity.BasicData_1Activity;

public final class BasicDataImageClickListener implements View.OnClickListener {
    public final BasicData_1Activity activity;
    public final UploadImageBean image;
    public final int index;

    public BasicDataImageClickListener(BasicData_1Activity activity, UploadImageBean image, int index) {
        this.activity = activity;
        this.image = image;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Indexes 0 and 2 pass false; 1 and every other value, such as 3 or -1, pass true.
        switch (index) {
            case 0: activity.showDatePicker(image, false); break;
            case 1: activity.showDatePicker(image, true); break;
            case 2: activity.showDatePicker(image, false); break;
            default: activity.showDatePicker(image, true); break;
        }
    }
}
