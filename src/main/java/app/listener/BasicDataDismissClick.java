/*
 * Click handler bound to a BasicDataNewActivity that closes that activity's pendingDialog when a
 * single click is delivered.
 */
package app.listener;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.other.BasicDataNewActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class BasicDataDismissClick extends BaseActivity.SingleClickListener {
    /**
     * Held for the listener's lifetime; pendingDialog is read from it at click time, so the dialog
     * must already be assigned by the first click.
     */
    private final BasicDataNewActivity activity;
    public  BasicDataDismissClick(BasicDataNewActivity activity){
        this.activity=activity;
    }
    @Override
    public void onSingleClick(View view) {
        // Closes the dialog from BasicDataNewPermissionCallback without starting live detection.
        activity.pendingDialog.dismiss();
    }
}
