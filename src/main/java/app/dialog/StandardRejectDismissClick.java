/*
 * Click handler that only dismisses the activity's confirm dialog; unlike RejectDismissClick, it
 * leaves every activity open.
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBReject_4Activity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

/**
 * 点击事件
 */

public class StandardRejectDismissClick extends BaseActivity.SingleClickListener {
    public final BasicStandardQBReject_4Activity activity;

    public StandardRejectDismissClick(BasicStandardQBReject_4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        activity.confirmDialog.dismiss();
    }
}
