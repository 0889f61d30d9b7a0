/*
 * Confirm handler for the user fragment's exit dialog. Confirming closes the dialog and posts the
 * string "exit" on the default EventBus for its subscribers to act on. Cancelling does nothing.
 */
package rennefen.listeners;

import android.view.View;

import app.picker.ConfirmDialog;
import com.obvetor.changshua.merchants.rennefen.fragment.UserQBFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 退出点击事件
 */
public class UserExitDialogListener implements ConfirmDialog.OnConfirmActionListener {

    public final UserQBFragment fragment;

    public UserExitDialogListener(UserQBFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(View view) {
        fragment.confirmDialog.dialog.dismiss();
        EventBus.getDefault().post("exit");
    }

    @Override
    public void onCancel(View view) {
    }
}
