/*
 * Acts as a dialog dismiss listener for three kinds of host. The constructor that is called fixes
 * kind, and onDismiss casts target back to that host and reloads its data. Kind 0 reloads unfreeze
 * info through the presenter, kind 1 triggers the refresh layout's auto refresh, and kind 2 resets
 * paging and fetches the list again.
 */
package app.wallet2;

import android.content.DialogInterface;

import app.wallet.UnfreezeInfoPresenter;
import com.obvetor.changshua.merchants.ui.activity.wallet.ActiveRedWalletActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.MemberRedenvelopeActivity;
import com.obvetor.changshua.merchants.ui.fragment.cashcoupon.CashcouponUnclaimedFragment;

public final class DismissDispatcher implements DialogInterface.OnDismissListener {
    /** Selects which kind of host {@link #target} is. */
    public final int kind;

    /**
     * Each constructor pairs this host with the kind whose branch casts it back, so the cast in
     * onDismiss matches the object stored here.
     */
    public final Object target;

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // Every branch stops its host's animators before reloading, so the reload starts from
        // the reset state.
        switch (kind) {
            case 0: {
                ActiveRedWalletActivity activeRedWalletActivity = (ActiveRedWalletActivity) this.target;
                activeRedWalletActivity.cancelAnimators();
                ((UnfreezeInfoPresenter) activeRedWalletActivity.presenter).loadUnfreezeInfo(false);
                return;
            }
            case 1: {
                MemberRedenvelopeActivity memberRedenvelopeActivity = (MemberRedenvelopeActivity) this.target;
                memberRedenvelopeActivity.releaseAnimators();
                // autoRefresh shows the refresh animation and triggers the layout's refresh
                // listener, so that listener performs the reload.
                memberRedenvelopeActivity.refreshLayout.autoRefresh();
                return;
            }
            // The default branch covers kind 2, the only other value the constructors set.
            default: {
                CashcouponUnclaimedFragment cashcouponUnclaimedFragment = (CashcouponUnclaimedFragment) this.target;
                cashcouponUnclaimedFragment.releaseAnimators();
                // Load-more is cleared and page set to 1 before fetchList, so the reload starts
                // from the first page.
                cashcouponUnclaimedFragment.isRefresh = false;
                cashcouponUnclaimedFragment.page = 1;
                cashcouponUnclaimedFragment.fetchList(false);
                return;
            }
        }
    }

    public DismissDispatcher(ActiveRedWalletActivity activeRedWalletActivity) {
        this.kind = 0;
        this.target = activeRedWalletActivity;
    }

    public DismissDispatcher(MemberRedenvelopeActivity memberRedenvelopeActivity) {
        this.kind = 1;
        this.target = memberRedenvelopeActivity;
    }

    public DismissDispatcher(CashcouponUnclaimedFragment cashcouponUnclaimedFragment) {
        this.kind = 2;
        this.target = cashcouponUnclaimedFragment;
    }
}
