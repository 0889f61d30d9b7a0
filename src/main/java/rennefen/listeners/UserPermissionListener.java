/*
 * Listener for the user fragment's permission dialog. Confirming calls UriUtils.openAppSettings
 * with the fragment's activity to open the app's settings page. Cancelling does nothing.
 */
package rennefen.listeners;

import android.view.View;

import app.util.UriUtils;
import app.picker.PermissionDialog;
import com.obvetor.changshua.merchants.rennefen.fragment.UserQBFragment;

/**
 * 跳转设置监听
 */
public class UserPermissionListener implements PermissionDialog.PermissionDialogListener {

    public final UserQBFragment fragment;

    public UserPermissionListener(UserQBFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(View v) {
        UriUtils.openAppSettings(fragment.getActivity());
    }

    @Override
    public void onCancel(View v) {
    }
}
