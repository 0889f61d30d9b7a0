/*
 * Confirming dismisses the fragment's confirm dialog and posts the string "exit" on the default
 * EventBus, where subscribers taking a String receive it. Cancelling does nothing here.
 */
package merchant.ui.listeners;

import android.view.View;

import com.obvetor.changshua.merchants.ui.fragment.UserFragment;

import app.picker.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;

public class UserExitDialogListener implements ConfirmDialog.OnConfirmActionListener{

    public final UserFragment userFragment;

    public UserExitDialogListener(UserFragment fragment){
        userFragment = fragment;

    }

    @Override
    public void onConfirm(View v) {
        userFragment.confirmDialog.dialog.dismiss();
        EventBus.getDefault().post("exit");
    }

    @Override
    public void onCancel(View v) {

    }
}
