package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.rennefen.activity.TinyQBpreRejectActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

/**
 * Reads activity.exitDialog on every click, so it closes whichever dialog the activity holds at
 * that moment.
 */
public class TinyQBpreRejectExitDismissClick extends BaseActivity.SingleClickListener {
    public final TinyQBpreRejectActivity activity;

    public TinyQBpreRejectExitDismissClick(TinyQBpreRejectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        activity.exitDialog.dismiss();
    }
}
