package listener;

import android.view.View;

import com.obvetor.changshua.merchants.model.pojo.UploadImageBean;
import com.obvetor.changshua.merchants.ui.activity.other.IdentityCardActivity;

/**
 * Taps in the ID card validity dialog: the start date (0) and its edit icon (2) open the date
 * picker for the start date, the end date (1) and its edit icon (3) open it for the end date.
 */
public final class DateClickListener implements View.OnClickListener {
    public final IdentityCardActivity activity;
    public final UploadImageBean data;
    public final int index;

    public DateClickListener(IdentityCardActivity activity, UploadImageBean data, int index) {
        this.activity = activity;
        this.data = data;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        activity.showDatePicker(data, index == 1 || index == 3);
    }
}
