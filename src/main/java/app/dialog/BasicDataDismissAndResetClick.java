/*
 * Click handler for a button in the basic data activity's dialog: it closes that dialog and then
 * finishes every activity tracked by ActivityRegistry, leaving the whole flow in one step.
 */
package app.dialog;

import android.view.View;

import app.lifecycle.ActivityRegistry;

import com.obvetor.changshua.merchants.rennefen.activity.BasicDataQBpreActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class BasicDataDismissAndResetClick extends BaseActivity.SingleClickListener {

    public final BasicDataQBpreActivity activity;

    public BasicDataDismissAndResetClick(BasicDataQBpreActivity act) {
        this.activity = act;
    }

    @Override
    public void onSingleClick(View v) {
        // 关闭弹窗
        activity.basicDialog.dismiss();
        // The dialog is dismissed first, so it is no longer showing when its host activity is
        // finished here.
        ActivityRegistry.finishAll();
    }
}
