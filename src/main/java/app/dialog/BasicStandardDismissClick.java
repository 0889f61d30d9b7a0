/*
 * Click handler that closes the basic standard activity's back-confirmation dialog and does
 * nothing else, so the user stays on the current screen.
 */
package app.dialog;

import android.view.View;

import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBpreActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class BasicStandardDismissClick extends BaseActivity.SingleClickListener {

    public final BasicStandardQBpreActivity activity;

    public BasicStandardDismissClick(BasicStandardQBpreActivity act) {
        this.activity = act;
    }

    @Override
    public void onSingleClick(View v) {
        // backConfirmDialog is read at click time and must not be null by then.
        activity.backConfirmDialog.dismiss();
    }
}
