/*
 * Drives paging for ConsolidatedRecordListActivity from a smart refresh layout: pull-to-refresh
 * resets to page 1 and load-more advances one page. Both ask the activity's presenter for that
 * page with the activity's page size. The activity's pageNum and isLoadingMore fields are shared
 * state, and its presenter must be a PagedPresenter or the cast fails.
 */
package app.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.obvetor.changshua.merchants.ui.activity.other.ConsolidatedRecordListActivity;

import app.presenter.PagedPresenter;

public final class ConsolidatedRecordRefreshListener implements OnLoadMoreListener, OnRefreshListener {
    public final ConsolidatedRecordListActivity activity;

    // Load the next page
    @Override
    public void onLoadMore(RefreshLayout refreshEvent) {
        activity.isLoadingMore = true;
        // Incremented before the request, so with pageNum 3 the call asks for page 4.
        activity.pageNum++;
        ((PagedPresenter) activity.presenter).loadPage(activity.pageNum, activity.pageSize);
    }

    // Reload from the first page
    @Override
    public void onRefresh(RefreshLayout refreshEvent) {
        activity.isLoadingMore = false;
        activity.pageNum = 1;
        ((PagedPresenter) activity.presenter).loadPage(activity.pageNum, activity.pageSize);
    }

    public ConsolidatedRecordRefreshListener(ConsolidatedRecordListActivity activity, int i) {
        this.activity = activity;
    }
}
