/*
 * Drives paging on the freeze-order list. Pull-to-refresh resets page to 1 and clears loadMore,
 * while load-more sets loadMore and advances page by one. Both then fetch that page with the
 * activity's pageSize through the PagedListPresenter.
 */
package app.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.obvetor.changshua.merchants.ui.activity.other.FreezeOrderActivity;
import app.presenter.PagedListPresenter;

public final class FreezeOrderRefreshListener implements OnLoadMoreListener, OnRefreshListener {
    private final FreezeOrderActivity activity;



    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        activity.loadMore = true;
        // The page is incremented before the fetch, so with page 1 loaded the next call requests
        // page 2.
        activity.page++;
        ((PagedListPresenter) this.activity.presenter).fetchPage(this.activity.page, this.activity.pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.loadMore = false;
        // Resetting to 1 restarts paging from the first page, whatever page load-more had reached.
        activity.page = 1;
        ((PagedListPresenter) this.activity.presenter).fetchPage(this.activity.page, this.activity.pageSize);
    }

    public FreezeOrderRefreshListener(FreezeOrderActivity activity, int num) {
        this.activity = activity;
    }
}
