package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBRejectActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

/**
 * Reads activity.basicDialog on every click, so it closes whichever dialog the activity holds at that
 * moment.
 */
public class BasicStandardQBRejectClickListener extends BaseActivity.SingleClickListener {
    public final BasicStandardQBRejectActivity activity;

    public BasicStandardQBRejectClickListener(BasicStandardQBRejectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        activity.basicDialog.dismiss();
    }
}
