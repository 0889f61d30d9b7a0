/*
 * Opens a date picker on BasicDataActivity for one uploaded image, choosing the picker's boolean
 * mode from the which index given at construction.
 */
package app.listener;

import android.view.View;

import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import com.obvetor.changshua.merchants.ui.activity.other.BasicDataActivity;

public final class BasicDataImageClickListener implements View.OnClickListener {
    public final int which;
    public final BasicDataActivity activity;
    public final UploadImageBean image;

    public BasicDataImageClickListener(BasicDataActivity activity, UploadImageBean image, int which) {
        this.which = which;
        this.activity = activity;
        this.image = image;
    }

    @Override
    public final void onClick(View v) {
        // which only chooses the flag passed to showDatePicker: 0 and 2 pass false, while 1 and
        // any other value pass true; for example, which = 3 falls to default and passes true.
        switch (which) {
            case 0:
                activity.showDatePicker(image, false);
                return;
            case 1:
                activity.showDatePicker(image, true);
                return;
            case 2:
                activity.showDatePicker(image, false);
                return;
            default:
                activity.showDatePicker(image, true);
                return;
        }
    }
}
