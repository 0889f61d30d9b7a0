package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.FreezeOrderActivity;
import app.presenter.PagedListPresenter;

public final class FreezeOrderRefreshListener implements l5.e_2, l5.f_2 {
    private final FreezeOrderActivity activity;



    /**
     * Marks the request as loadMore and advances page before fetching, so page always names the
     * page being requested.
     */
    @Override
    public void a(j5.f_2 refreshLayout) {
        FreezeOrderActivity activity = this.activity;
        activity.loadMore = true;
        activity.page++;
        ((PagedListPresenter) this.activity.presenter).fetchPage(this.activity.page, this.activity.pageSize);
    }

    /**
     * Resets to page 1 with loadMore false; the page size stays the activity's pageSize.
     */
    @Override
    public void b(j5.f_2 refreshLayout) {
        FreezeOrderActivity activity = this.activity;
        activity.loadMore = false;
        activity.page = 1;
        ((PagedListPresenter) this.activity.presenter).fetchPage(this.activity.page, this.activity.pageSize);
    }

    public FreezeOrderRefreshListener(FreezeOrderActivity activity, int num) {
        this.activity = activity;
    }
}
