package app.wallet2;

import com.obvetor.changshua.merchants.ui.activity.wallet.ActiveWalletdetailsActivity;

import app.wallet.WalletDetailsPresenter;
import refresh.layout.RefreshEvent;
import refresh.listener.LoadMoreCallback;
import refresh.listener.RefreshCallback;

public final class WalletDetailsRefreshListener implements RefreshCallback, LoadMoreCallback {
    public final ActiveWalletdetailsActivity activity;

    public WalletDetailsRefreshListener(ActiveWalletdetailsActivity activeWalletdetailsActivity, int i) {
        this.activity = activeWalletdetailsActivity;
    }

    @Override // refresh.listener.LoadMoreCallback
    public void onLoadMore(RefreshEvent refreshEvent) {
        // pageNum is incremented before the request, so the first load-more after a refresh asks
        // for page 2.
        int page = ++this.activity.pageNum;
        ((WalletDetailsPresenter) this.activity.presenter).getList(page, this.activity.pageSize, false);
    }

    @Override // refresh.listener.RefreshCallback
    public void onRefresh(RefreshEvent refreshEvent) {
        // Refresh resets to page 1 and clears the list before loadList. The reload therefore
        // replaces the rows instead of adding to stale ones.
        this.activity.pageNum = 1;
        this.activity.refreshLayout.z(false);
        this.activity.list.clear();
        this.activity.loadList(false);
    }
}
