/*
 * Handles the two buttons of the home announcement dialog. Seeing details resets the stored
 * unread-announcement count to 0, opens the message detail screen with the chosen notice's title
 * and details, and then closes the dialog. Closing dismisses the dialog, and only when a dmCode is
 * stored in preferences does it fetch the voucher popup. That request runs with the io_main
 * schedulers, and its result goes to a VoucherPopObserver tied to the home presenter.
 */
package rennefen.listeners;

import android.text.TextUtils;
import android.view.View;

import app.util.IntentBuilder;
import app.util.PrefsHelper;
import api.MerchantApi2;
import app.picker.NoticeDialog;
import app.presenter3.MerchantInfoPresenter;
import app.presenter3.VoucherPopObserver;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.rennefen.fragment.HomeQBFragment;
import com.obvetor.changshua.merchants.ui.activity.msgcenter.MessageCenterDetailsActivity;

/**
 * 首页公告点击事件
 */
public class HomeAnnouncementListener implements NoticeDialog.NoticeClickCallback {
    public final HomeQBFragment fragment;

    public HomeAnnouncementListener(HomeQBFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSeeDetails(View view, int position) {
        PrefsHelper.putInt("unreadAnnouncement", 0);
        IntentBuilder builder = IntentBuilder.with(fragment.getActivity());
        // position indexes fragment.notices, so it must be a valid index into that list; title and
        // details are read from the same entry.
        String title = fragment.notices.get(position).getTitle();
        builder.getExtras().putString("title", title);
        String details = fragment.notices.get(position).getDetails();
        builder.getExtras().putString("details", details);
        builder.targetClass = MessageCenterDetailsActivity.class;
        builder.start();
        fragment.noticeDialog.dismiss();
    }

    @Override
    public void onClose(View view, int position) {
        fragment.noticeDialog.dismiss();
        if (TextUtils.isEmpty(PrefsHelper.getString("dmCode"))) {
            return;
        }
        // The cast assumes that the home fragment's presenter is a MerchantInfoPresenter.
        MerchantInfoPresenter presenter = (MerchantInfoPresenter) fragment.presenter;
        MerchantApi2.fetchVoucherPop().compose(RxSchedulersHelper.io_main()).subscribe(new VoucherPopObserver(presenter));
    }
}
