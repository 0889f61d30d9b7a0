/*
 * Closes the user fragment's dialog and opens AuditfailureActivity. The intent carries status,
 * dmCode, remark and merchantType taken from the user info given at construction.
 */
package merchant.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.obvetor.changshua.merchants.model.GUserInfo;
import com.obvetor.changshua.merchants.ui.activity.other.AuditfailureActivity;
import com.obvetor.changshua.merchants.ui.fragment.UserFragment;

public final class UserAuditFailureListener implements View.OnClickListener{
    public final UserFragment userFragment;
    public final GUserInfo.DataDTO userInfo;
    public final int index;

    public UserAuditFailureListener(UserFragment fragment, GUserInfo.DataDTO userInfo, int index){
        this.index = index;
        userFragment = fragment;
        this.userInfo = userInfo;
    }

    @Override
    public final void onClick(View v) {
        // Case 0 falls into default, so every index value takes this same path and index never
        // changes the outcome.
        switch (index){
            case 0:
            default:
                // Dismisses the dialog held by the fragment, read at click time.
                userFragment.dialog.dismiss();
                Intent intent=new Intent(userFragment.getActivity(), AuditfailureActivity.class);
                intent.putExtra("status",userInfo.getStatus());
                intent.putExtra("dmCode",userInfo.getDmCode());
                intent.putExtra("remark",userInfo.getRemark());
                intent.putExtra("merchantType",userInfo.getMerchantType());
                userFragment.getActivity().startActivity(intent);
                break;
        }
    }
}
