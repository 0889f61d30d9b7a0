/*
 * Lets pull-to-refresh work alongside a nested scroll view on seven screens. Each constructor sets
 * a type code and stores its screen: 0 HomeQBFragment, 1 UserQBFragment, 2 ActiveWalletActivity, 3
 * MemberRedenvelopeActivity, 4 MerchantCashbackActivity, 5 HomeFragment and 6 UserFragment. On
 * every scroll change the screen's refreshLayout is enabled only while its scroll view is at the
 * very top. Otherwise a downward drag inside content that is already scrolled would start a
 * refresh instead of scrolling back up.
 */
package rennefen.listeners;

import android.view.ViewTreeObserver;

import com.obvetor.changshua.merchants.rennefen.fragment.HomeQBFragment;
import com.obvetor.changshua.merchants.rennefen.fragment.UserQBFragment;
import com.obvetor.changshua.merchants.ui.activity.wallet.ActiveWalletActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.MemberRedenvelopeActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.MerchantCashbackActivity;
import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;
import com.obvetor.changshua.merchants.ui.fragment.UserFragment;

/**
 * 嵌套ScrollView监听处理
 */
public final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {

    /**
     * Screen that owns both the refreshLayout and the scroll view; the switch casts it back using
     * type.
     */
    public final Object target;
    public final int type;


    public ScrollChangedListener(HomeQBFragment fragment) {
        this.type = 0;
        this.target = fragment;
    }

    public ScrollChangedListener(UserQBFragment fragment) {
        this.type = 1;
        this.target = fragment;
    }

    public ScrollChangedListener(ActiveWalletActivity activity) {
        this.type = 2;
        this.target = activity;
    }

    public ScrollChangedListener(MemberRedenvelopeActivity activity) {
        this.type = 3;
        this.target = activity;
    }

    public ScrollChangedListener(MerchantCashbackActivity activity) {
        this.type = 4;
        this.target = activity;
    }

    public ScrollChangedListener(HomeFragment fragment) {
        this.type = 5;
        this.target = fragment;
    }

    public ScrollChangedListener(UserFragment fragment) {
        this.type = 6;
        this.target = fragment;
    }

    @Override
    public final void onScrollChanged() {
        // Cases 1 and 6 read a view named scrollView, while all other cases read nestScroview.
        switch (type) {
            case 0:
                HomeQBFragment fragment1 = ((HomeQBFragment) target);
                // A getScrollY of 0 enables refresh; any offset such as 1 disables it until the
                // view is back at the top.
                fragment1.refreshLayout.setEnabled(fragment1.nestScroview.getScrollY() == 0);
                break;
            case 1:
                UserQBFragment fragment = ((UserQBFragment) target);
                fragment.refreshLayout.setEnabled(fragment.scrollView.getScrollY() == 0);
                break;
            case 2:
                ActiveWalletActivity activity1 = ((ActiveWalletActivity) target);
                activity1.refreshLayout.setEnabled(activity1.nestScroview.getScrollY() == 0);
                break;
            case 3:
                MemberRedenvelopeActivity activity2 = ((MemberRedenvelopeActivity) target);
                activity2.refreshLayout.setEnabled(activity2.nestScroview.getScrollY() == 0);
                break;
            case 4:
                MerchantCashbackActivity activity3 = ((MerchantCashbackActivity) target);
                activity3.refreshLayout.setEnabled(activity3.nestScroview.getScrollY() == 0);
                break;
            case 5:
                HomeFragment fragment5 = ((HomeFragment) target);
                fragment5.refreshLayout.setEnabled(fragment5.nestScroview.getScrollY() == 0);
                break;
            // Default handles type 6, the only code any constructor can still set once 0 to 5 are
            // taken.
            default:
                UserFragment fragment6 = ((UserFragment) target);
                fragment6.refreshLayout.setEnabled(fragment6.scrollView.getScrollY() == 0);
                break;
        }
    }
}
