/*
 * Drives the buttons of dialogs shown on the home fragment: the clickType fixed at construction
 * picks one action, and every action first dismisses the dialog passed in. By type, it reloads the
 * notice, opens one of several activities with the bound merchant's dmCode, requests a voucher
 * pop-up, or resumes the home load by submitting the stored dmCode. The fragment's boundBean,
 * merchantType, presenter and pendingLoad are the shared state read or written here.
 */
package merchant.ui.listeners;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import api.MerchantApi2;
import app.presenter.HomeVoucherPopObserver;
import app.presenter.NoticePresenter;
import app.util.IntentBuilder;
import app.util.PrefsHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.ui.activity.other.AddTerminalActivity;
import com.obvetor.changshua.merchants.ui.activity.other.ChooseMachinesActivity;
import com.obvetor.changshua.merchants.ui.activity.other.FreezeOrderActivity;
import com.obvetor.changshua.merchants.ui.activity.other.InvivoProtocolActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.MerchantcashCouponActivity;
import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;

public final class HomeMenuClickListener implements View.OnClickListener {
    public final int clickType;
    public final Dialog dialog;
    public final HomeFragment homeFragment;

    /**
     * The switch has only a default branch, so both fields are assigned for every clickType.
     */
    public HomeMenuClickListener(HomeFragment fragment, Dialog dialog, int clickType) {
        this.clickType = clickType;
        switch (clickType) {
            default:
                this.homeFragment = fragment;
                this.dialog = dialog;
                break;
        }
    }

    @Override
    public final void onClick(View view) {
        // Types 0, 2 and 4 reload the notice. Types 1, 6 and 7 pass boundBean's dmCode to
        // InvivoProtocolActivity, MerchantcashCouponActivity and AddTerminalActivity. Types 3 and
        // 8 open ChooseMachinesActivity and FreezeOrderActivity without extras.
        switch (clickType) {
            case 0:
                dialog.dismiss();
                ((NoticePresenter) homeFragment.presenter).loadNotice();
                break;
            case 1:
                dialog.dismiss();
                IntentBuilder builder2 = IntentBuilder.with(homeFragment.getActivity());
                builder2.targetClass = InvivoProtocolActivity.class;
                // boundBean must be set when type 1, 6 or 7 is clicked, or getDmCode throws
                // NullPointerException.
                String dmCode2 = homeFragment.boundBean.getDmCode();
                builder2.getExtras().putString("dmCode", dmCode2);
                builder2.start();
                break;
            case 2:
                dialog.dismiss();
                ((NoticePresenter) homeFragment.presenter).loadNotice();
                break;
            case 3:
                dialog.dismiss();
                IntentBuilder builder4 = IntentBuilder.with(homeFragment.getActivity());
                builder4.targetClass = ChooseMachinesActivity.class;
                builder4.start();
                break;
            case 4:
                dialog.dismiss();
                ((NoticePresenter) homeFragment.presenter).loadNotice();
                break;
            case 5:
                dialog.dismiss();
                // The voucher request runs only when a dmCode is stored; with none, the method
                // returns after the dismiss, which here has the same effect as break.
                if (!TextUtils.isEmpty(PrefsHelper.getString("dmCode"))) {
                    NoticePresenter presenter = (NoticePresenter) homeFragment.presenter;
                    MerchantApi2.voucherPop().compose(RxSchedulersHelper.io_main()).subscribe(new HomeVoucherPopObserver(presenter));
                    break;
                } else {
                    return;
                }
            case 6:
                dialog.dismiss();
                IntentBuilder builder7 = IntentBuilder.with(homeFragment.getActivity());
                builder7.targetClass = MerchantcashCouponActivity.class;
                String dmCode7 = homeFragment.boundBean.getDmCode();
                builder7.getExtras().putString("dmCode", dmCode7);
                builder7.start();
                break;
            case 7:
                dialog.dismiss();
                IntentBuilder builder8 = IntentBuilder.with(homeFragment.getActivity());
                builder8.targetClass = AddTerminalActivity.class;
                String dmCode8 = homeFragment.boundBean.getDmCode();
                builder8.getExtras().putString("dmCode", dmCode8);
                // AddTerminalActivity receives merchantType as an int extra alongside dmCode.
                int merchantType = homeFragment.merchantType;
                builder8.getExtras().putInt("merchantType", merchantType);
                builder8.start();
                break;
            case 8:
                dialog.dismiss();
                IntentBuilder builder9 = IntentBuilder.with(homeFragment.getActivity());
                builder9.targetClass = FreezeOrderActivity.class;
                builder9.start();
                break;
            default:
                dialog.dismiss();
                // Any type below 0 or above 8 clears pendingLoad and then submits the stored
                // dmCode if there is one; with none stored, nothing is sent.
                homeFragment.pendingLoad = false;
                if (!TextUtils.isEmpty(PrefsHelper.getString("dmCode"))) {
                    ((NoticePresenter) homeFragment.presenter).submitDmCode(PrefsHelper.getString("dmCode"));
                    break;
                }
                break;
        }
    }
}
