package coupon;

import com.obvetor.changshua.merchants.ui.fragment.cashcoupon.CashcouponUnclaimedFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh and load-more of the vouchers to be claimed. A refresh asks for page 1 again
 * and replaces the list; a load-more asks for the next page and appends it.
 */
public final class UnclaimedPageListener implements OnRefreshListener, OnLoadMoreListener {
    public final CashcouponUnclaimedFragment fragment;

    public UnclaimedPageListener(CashcouponUnclaimedFragment fragment, int code) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.isRefresh = false;
        fragment.page = 1;
        fragment.fetchList(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        fragment.isRefresh = true;
        fragment.page++;
        fragment.fetchList(false);
    }
}
