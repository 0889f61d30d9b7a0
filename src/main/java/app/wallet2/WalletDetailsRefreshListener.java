package app.wallet2;

import com.obvetor.changshua.merchants.ui.activity.wallet.ActiveWalletdetailsActivity;

import app.wallet.WalletDetailsPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class WalletDetailsRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final ActiveWalletdetailsActivity activity;

    public WalletDetailsRefreshListener(ActiveWalletdetailsActivity activeWalletdetailsActivity, int i) {
        this.activity = activeWalletdetailsActivity;
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
    public void onLoadMore(RefreshLayout refreshEvent) {
        // pageNo is incremented before the request, so the first load-more after a refresh asks
        // for page 2.
        int page = ++this.activity.pageNo;
        ((WalletDetailsPresenter) this.activity.presenter).loadDetails(page, this.activity.pageSize, false);
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public void onRefresh(RefreshLayout refreshEvent) {
        // Refresh resets to page 1 and clears the list before loadDetails. The reload therefore
        // replaces the rows instead of adding to stale ones.
        this.activity.pageNo = 1;
        this.activity.refreshLayout.setNoMoreData(false);
        this.activity.rows.clear();
        this.activity.loadDetails(false);
    }
}
