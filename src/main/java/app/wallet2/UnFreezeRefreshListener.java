/*
 * Drives paging of the unfreeze history list. Load-more sets isLoadMore and asks the presenter for
 * the next page, and refresh clears isLoadMore and asks for page 1 again. The constructor's int
 * argument is not stored.
 */
package app.wallet2;

import com.obvetor.changshua.merchants.ui.activity.wallet.UnFreezeHistoryActivity;

import app.wallet.UnfreezeListPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class UnFreezeRefreshListener implements OnLoadMoreListener, OnRefreshListener {
    public final UnFreezeHistoryActivity activity;

    public UnFreezeRefreshListener(UnFreezeHistoryActivity unFreezeHistoryActivity, int i) {
        this.activity = unFreezeHistoryActivity;
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
    public void onLoadMore(RefreshLayout refreshEvent) {
        this.activity.isLoadMore = true;
        // The pre-increment advances pageNum before the request, so the first load-more after a
        // refresh asks for page 2.
        int page = ++this.activity.pageNum;
        ((UnfreezeListPresenter) this.activity.presenter).loadUnfreezeList(page, this.activity.pageSize, false);
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public void onRefresh(RefreshLayout refreshEvent) {
        this.activity.isLoadMore = false;
        this.activity.pageNum = 1;
        ((UnfreezeListPresenter) this.activity.presenter).loadUnfreezeList(1, this.activity.pageSize, false);
    }
}
