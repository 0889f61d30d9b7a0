package app.wallet2;

import com.obvetor.changshua.merchants.ui.activity.wallet.UnFreezeHistoryActivity;

import app.wallet.UnfreezeListPresenter;
import refresh.layout.RefreshEvent;
import refresh.listener.LoadMoreCallback;
import refresh.listener.RefreshCallback;

public final class UnFreezeRefreshListener implements LoadMoreCallback, RefreshCallback {
    public final UnFreezeHistoryActivity activity;

    public UnFreezeRefreshListener(UnFreezeHistoryActivity unFreezeHistoryActivity, int i) {
        this.activity = unFreezeHistoryActivity;
    }

    @Override // refresh.listener.LoadMoreCallback
    public void onLoadMore(RefreshEvent refreshEvent) {
        // Load-more mode is set and pageNum advanced before the request, so the first load-more
        // after a refresh asks for page 2.
        this.activity.isLoadMore = true;
        int page = ++this.activity.pageNum;
        ((UnfreezeListPresenter) this.activity.presenter).getList(page, this.activity.pageSize, false);
    }

    @Override // refresh.listener.RefreshCallback
    public void onRefresh(RefreshEvent refreshEvent) {
        // Refresh leaves load-more mode and asks for page 1 with the same page size.
        this.activity.isLoadMore = false;
        this.activity.pageNum = 1;
        ((UnfreezeListPresenter) this.activity.presenter).getList(1, this.activity.pageSize, false);
    }
}
