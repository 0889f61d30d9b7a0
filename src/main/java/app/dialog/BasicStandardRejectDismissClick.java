/*
 * Button handler for the basic standard reject activity. It closes the activity's dialog and then
 * finishes every activity held by ActivityStack, so the button exits the whole flow instead of
 * going back one screen.
 */
package app.dialog;

import android.view.View;

import app.lifecycle.ActivityStack;

import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBRejectActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class BasicStandardRejectDismissClick extends BaseActivity.SingleClickListener {

    public final BasicStandardQBRejectActivity activity;

    /**
     * The activity is kept so that its dialog field is read when the click happens, not when this
     * listener is built.
     */
    public BasicStandardRejectDismissClick(BasicStandardQBRejectActivity act) {
        this.activity = act;
    }

    @Override
    public void onSingleClick(View v) {

        // ================= 关闭 Dialog =================
        activity.basicDialog.dismiss();

        // ================= 完成所有 Activity =================
        ActivityStack.finishAll();
    }
}
