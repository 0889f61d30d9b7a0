/*
 * Callbacks for the user fragment's PermissionDialog: confirming opens the app's settings screen
 * through UriUtils.openAppSettings, while cancelling does nothing.
 */
package merchant.ui.listeners;

import android.view.View;

import app.picker.PermissionDialog;
import app.util.UriUtils;
import com.obvetor.changshua.merchants.ui.fragment.UserFragment;

public class UserActionListener implements PermissionDialog.PermissionDialogListener {
    public final UserFragment userFragment;

    public UserActionListener(UserFragment fragment) {
        this.userFragment = fragment;
    }
    @Override
    public void onConfirm(View dialog) {
        UriUtils.openAppSettings(userFragment.getActivity());
    }

    @Override
    public void onCancel(View dialog) {

    }
}
