/*
 * Click handler for the confirm dialog of the scan-code upload activity. It closes the dialog and
 * then finishes every activity in ActivityStack, so the user leaves the whole upload flow in one
 * step.
 */
package app.dialog;

import android.view.View;

import app.lifecycle.ActivityStack;

import com.obvetor.changshua.merchants.rennefen.activity.ScanCodeUpSecendQBActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class ScanCodeDismissClick extends BaseActivity.SingleClickListener {

    public final ScanCodeUpSecendQBActivity activity;

    public ScanCodeDismissClick(ScanCodeUpSecendQBActivity act) {
        this.activity = act;
    }

    /**
     * The dialog is dismissed while its activity is still alive, before finishAll ends it.
     */
    @Override
    public void onSingleClick(View v) {

        // ============= 关闭弹窗 =============
        activity.confirmDialog.dismiss();

        // ============= 结束所有Activity =============
        ActivityStack.finishAll();
    }
}
