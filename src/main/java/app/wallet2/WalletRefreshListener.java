package app.wallet2;

import com.obvetor.changshua.merchants.ui.activity.wallet.WalletActivity;

import app.wallet.WalletHomePresenter;
import refresh.layout.RefreshEvent;
import refresh.listener.LoadMoreCallback;
import refresh.listener.RefreshCallback;

public final class WalletRefreshListener implements LoadMoreCallback, RefreshCallback {
    public final WalletActivity activity;

    public WalletRefreshListener(WalletActivity walletActivity, int i) {
        this.activity = walletActivity;
    }

    @Override // refresh.listener.LoadMoreCallback
    public void onLoadMore(RefreshEvent refreshEvent) {
        this.activity.isLoadMore = true;
        // pageNum is advanced before the request, so the first load-more after a refresh asks for
        // page 2.
        int page = ++this.activity.pageNum;
        ((WalletHomePresenter) this.activity.presenter).getList(page, this.activity.pageSize, false);
    }

    @Override // refresh.listener.RefreshCallback
    public void onRefresh(RefreshEvent refreshEvent) {
        // Refresh reloads the wallet info as well as page 1 of the list. Load-more fetches only
        // the list.
        this.activity.isLoadMore = false;
        this.activity.pageNum = 1;
        ((WalletHomePresenter) this.activity.presenter).getWalletInfo();
        ((WalletHomePresenter) this.activity.presenter).getList(this.activity.pageNum, this.activity.pageSize, false);
    }
}
