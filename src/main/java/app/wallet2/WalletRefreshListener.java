/*
 * Pages the wallet screen's detail list. Load-more sets isLoadingMore and requests the next page
 * of details. Refresh clears the flag, resets to page 1, and reloads both the wallet summary and
 * the first page of details. The constructor's int argument is not stored.
 */
package app.wallet2;

import com.obvetor.changshua.merchants.ui.activity.wallet.WalletActivity;

import app.wallet.WalletHomePresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class WalletRefreshListener implements OnLoadMoreListener, OnRefreshListener {
    public final WalletActivity activity;

    public WalletRefreshListener(WalletActivity walletActivity, int i) {
        this.activity = walletActivity;
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
    public void onLoadMore(RefreshLayout refreshEvent) {
        this.activity.isLoadingMore = true;
        int page = ++this.activity.pageNum;
        ((WalletHomePresenter) this.activity.presenter).loadWalletDetails(page, this.activity.pageSize, false);
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public void onRefresh(RefreshLayout refreshEvent) {
        this.activity.isLoadingMore = false;
        // pageNum is reset before loadWalletDetails reads it, so the refresh request asks for page
        // 1.
        this.activity.pageNum = 1;
        ((WalletHomePresenter) this.activity.presenter).loadWallet();
        ((WalletHomePresenter) this.activity.presenter).loadWalletDetails(this.activity.pageNum, this.activity.pageSize, false);
    }
}
