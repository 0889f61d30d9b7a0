/*
 * Closes the consolidated list's amount dialog when its button is tapped; taps arrive through the
 * onSingleClick hook of BaseActivity's SingleClickListener.
 */
package app.listener;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.other.ConsolidatedListActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class ConsolidatedDismissListener extends BaseActivity.SingleClickListener {

    public final ConsolidatedListActivity activity;

    public ConsolidatedDismissListener(ConsolidatedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        activity.amountDialog.dismiss();
    }
}
