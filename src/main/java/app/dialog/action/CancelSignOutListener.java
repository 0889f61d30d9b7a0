/*
 * Click handler for the cancel button of the settings screen's sign-out dialog; it only dismisses
 * that dialog, which the activity holds.
 */
package app.dialog.action;

import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.mine.SettingsActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class CancelSignOutListener extends BaseActivity.SingleClickListener {
    public final SettingsActivity activity;

    public CancelSignOutListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        activity.signOutDialog.dismiss();
    }
}
