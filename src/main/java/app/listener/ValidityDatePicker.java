/*
 * Stores the validity date chosen on the update-verified screen as text in year, month and day
 * form with Chinese unit characters, and shows it in the expiry date view when that view exists.
 */
package app.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.LongtermListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.obvetor.changshua.merchants.ui.activity.other.UpdateVerifiedActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 有效期时间选择监听器
 */

public final class ValidityDatePicker implements OnTimeSelectListener, LongtermListener {
    public final UpdateVerifiedActivity activity;

    @Override
    public void onTimeSelect(Date date, View v) {
        // SimpleDateFormat uses the default time zone; for example, 5 March 2030 becomes
        // 2030年03月05日.
        activity.expiryDate = new SimpleDateFormat("yyyy年MM月dd日").format(date);
        if (activity.expiryDateView != null) {
            activity.expiryDateView.setText(activity.expiryDate);
        }
    }

    @Override
    public void longTerm() {
        // A long-term choice stores a fixed far-future date string but shows the long-term label,
        // so the stored value and the displayed text differ.
        activity.expiryDate = "2999年12月12日";
        if (activity.expiryDateView != null) {
            activity.expiryDateView.setText("长期");
        }
    }

    public ValidityDatePicker(UpdateVerifiedActivity activity, int variant) {
        this.activity = activity;
    }
}
