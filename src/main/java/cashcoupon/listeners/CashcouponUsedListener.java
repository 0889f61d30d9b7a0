package cashcoupon.listeners;

import com.obvetor.changshua.merchants.ui.fragment.cashcoupon.CashcouponusedFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh and load-more of the used vouchers. A refresh asks for page 1 again and
 * replaces the list; a load-more asks for the next page and appends it.
 */
public final class CashcouponUsedListener implements OnRefreshListener, OnLoadMoreListener {
    public final CashcouponusedFragment fragment;

    public CashcouponUsedListener(CashcouponusedFragment fragment, int code) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.isLoadMore = false;
        fragment.page = 1;
        fragment.requestData(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        fragment.isLoadMore = true;
        fragment.page++;
        fragment.requestData(false);
    }
}
