/*
 * Handles the two buttons of the home fragment's notice dialog. Closing it either shows the
 * frozen-order dialog or continues the home load by submitting the stored dmCode to the
 * NoticePresenter. Viewing details opens MessageCenterDetailsActivity with the selected notice.
 * Both callbacks dismiss homeFragment.noticeDialog and read state that the fragment owns.
 */
package merchant.ui.listeners;

import android.text.TextUtils;
import android.view.View;

import app.picker.NoticeDialog;
import app.presenter.NoticePresenter;
import app.util.IntentBuilder;
import app.util.PrefsHelper;
import com.obvetor.changshua.merchants.ui.activity.msgcenter.MessageCenterDetailsActivity;
import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;

import navigation.ActivityNavigator;

public class AnnouncementItemClickListener implements NoticeDialog.NoticeClickCallback {
    public final HomeFragment homeFragment;

    public AnnouncementItemClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }
    @Override
    public void onClose(View view, int position) {
        homeFragment.noticeDialog.dismiss();
        // The frozen-order dialog wins only when freezeOrderNum is positive and
        // ActivityNavigator.isLogin() returns true; otherwise control falls through to the dmCode
        // path, so freezeOrderNum 3 while logged out still submits dmCode.
        if (homeFragment.freezeOrderNum > 0) {
            homeFragment.getActivity();
            if (ActivityNavigator.isLogin()) {
                homeFragment.showFrozenOrderDialog(homeFragment.freezeOrderNum);
                return;
            }
        }
        // pendingLoad is set even when the dmCode check below returns early with nothing
        // submitted.
        homeFragment.pendingLoad = true;
        if (TextUtils.isEmpty(PrefsHelper.getString("dmCode"))) {
            return;
        } else {
            ((NoticePresenter) homeFragment.presenter).submitDmCode(PrefsHelper.getString("dmCode"));
        }
    }

    @Override
    public void onSeeDetails(View view, int position) {
        // The stored unread count is reset to 0 before navigation starts.
        PrefsHelper.putInt("unreadAnnouncement", 0);
        IntentBuilder builder = IntentBuilder.with(homeFragment.getActivity());
        // position must be a valid index into noticeList, or get throws.
        String title = homeFragment.noticeList.get(position).getTitle();
        builder.getExtras().putString("title", title);
        String details = homeFragment.noticeList.get(position).getDetails();
        builder.getExtras().putString("details", details);
        builder.targetClass = MessageCenterDetailsActivity.class;
        builder.start();
        homeFragment.noticeDialog.dismiss();
    }
}
