/*
 * Click handler that dismisses the graphDialog of the given UpdataNewPhoneActivity and changes no
 * other state.
 */
package app.listener;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.other.UpdataNewPhoneActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class UpdataNewPhoneDismissClick extends BaseActivity.SingleClickListener {
    /**
     * graphDialog is read at click time, so it must exist before the first click.
     */
    private final UpdataNewPhoneActivity activity;
    public UpdataNewPhoneDismissClick(UpdataNewPhoneActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSingleClick(View view) {
        activity.graphDialog.dismiss();
    }
}
