/*
 * Closes the user fragment's dialog, read from the fragment at click time. The stored index does
 * not matter, because every value reaches the same dismiss call.
 */
package merchant.ui.listeners;

import android.view.View;

import com.obvetor.changshua.merchants.ui.fragment.UserFragment;

/**
 * 用户资料页对话框关闭
 */
public final class UserDialogDismissListener implements View.OnClickListener{
    public final UserFragment userFragment;
    public final int index;
    public UserDialogDismissListener(UserFragment fragment, int index){
        this.index = index;
        userFragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (index){
            case 0:
            default:
                userFragment.dialog.dismiss();
                break;
        }
    }
}
