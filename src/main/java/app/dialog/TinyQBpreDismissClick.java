/*
 * Click handler that only dismisses the activity's basic dialog and keeps the screen open.
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.rennefen.activity.TinyQBpreSettleRejectActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

/**
 * 点击事件
 */
public class TinyQBpreDismissClick extends BaseActivity.SingleClickListener {
    public final TinyQBpreSettleRejectActivity activity;

    public TinyQBpreDismissClick(TinyQBpreSettleRejectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        activity.basicDialog.dismiss();
    }
}
