/*
 * Handles the option buttons of a user-page dialog, choosing the action by the index fixed at
 * construction. Each branch first dismisses the dialog passed in. It then either requests
 * permissions or starts an activity through IntentBuilder.
 */
package merchant.ui.listeners;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.other.ChooseMachinesActivity;
import com.obvetor.changshua.merchants.ui.activity.other.InvivoProtocolActivity;
import com.obvetor.changshua.merchants.ui.fragment.UserPermissionCallback;
import com.obvetor.changshua.merchants.ui.fragment.UserFragment;

import app.util.IntentBuilder;
import app.util.PermissionHelper;

/**
 * 用户资料页面对话框处理
 */
public final class UserDialogActionListener implements View.OnClickListener{
    public final UserFragment userFragment;
    public final Dialog dialog;
    public final int index;
    public UserDialogActionListener(UserFragment fragment, Dialog dialog, int index){
        this.index = index;
        userFragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (index){
            // Index 0 requests camera and storage permissions; a UserPermissionCallback bound to the
            // fragment receives the result.
            case 0: {
                dialog.dismiss();
                PermissionHelper.requestPermissions(userFragment.getActivity(),
                        new UserPermissionCallback(userFragment),Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            }
            // Index 1 opens ChooseMachinesActivity with no extras.
            case 1: {
                dialog.dismiss();
                IntentBuilder intentBuilder = IntentBuilder.with(userFragment.getActivity());
                // targetClass must be set before start(), which launches from the fragment's
                // activity.
                intentBuilder.targetClass = ChooseMachinesActivity.class;
                intentBuilder.start();
                break;
            }
            // Every other index, including negative ones, opens InvivoProtocolActivity with the
            // dmCode of the fragment's userInfo. That value is read when the button is clicked,
            // not when the listener is built.
            default: {
                dialog.dismiss();
                IntentBuilder intentBuilder = IntentBuilder.with(userFragment.getActivity());
                intentBuilder.targetClass = InvivoProtocolActivity.class;
                intentBuilder.getExtras().putString("dmCode", userFragment.userInfo.getDmCode());
                intentBuilder.start();
                break;
            }
        }
    }
}
