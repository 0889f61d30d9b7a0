/*
 * Confirm dialog callbacks for the user fragment: confirm opens the phone dialer with a fixed tel:
 * number when dial is false, and both confirm and cancel then dismiss userFragment.confirmDialog.
 */
package merchant.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.picker.ConfirmDialog;
import com.obvetor.changshua.merchants.ui.fragment.UserFragment;

public class DialServiceListener implements ConfirmDialog.OnConfirmActionListener {
    public final UserFragment userFragment;
    /**
     * Only false starts the dialer; with true, confirm just closes the dialog.
     */
    public final boolean dial;

    public DialServiceListener(UserFragment fragment, boolean dial) {
        this.userFragment = fragment;
        this.dial = dial;
    }
    @Override
    public void onConfirm(View dialog) {
        if (!dial) {
            // 点击后拨打客服电话
            Fragment fragment = userFragment;
            // ACTION_DIAL only prefills the dialer and places no call, so no call permission is
            // needed.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:400-000-0000");
            intent.setData(data);
            fragment.startActivity(intent);

        }

        userFragment.confirmDialog.dialog.dismiss();
    }

    @Override
    public void onCancel(View dialog) {
        userFragment.confirmDialog.dialog.dismiss();
    }
}
