/*
 * Stores the date chosen on the verified screen as year, month and day text with Chinese unit
 * characters, and shows it in the date view.
 */
package app.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.obvetor.changshua.merchants.ui.activity.other.VerifiedActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VerifiedDateSelectListener implements OnTimeSelectListener {
    public final VerifiedActivity activity;

    public VerifiedDateSelectListener(VerifiedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        activity.expiryDate = new SimpleDateFormat("yyyy年MM月dd日").format(date);
        // The text is stored even when the view is null, so the value is kept for later use
        // without a view.
        if (activity.dateView != null) {
            activity.dateView.setText(activity.expiryDate);
        }
    }
}
