/*
 * Click handler that dismisses the progressDialog of the given UpdataPhoneActivity and does
 * nothing else.
 */
package app.listener;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.other.UpdataPhoneActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class UpdataPhoneDismissClick extends BaseActivity.SingleClickListener {
    private final UpdataPhoneActivity activity;
    public UpdataPhoneDismissClick(UpdataPhoneActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSingleClick(View view) {
        // The dialog is read at click time, not captured when the listener is built.
        activity.progressDialog.dismiss();
    }
}
