/*
 * Drives paging of the record list from a pull-to-refresh layout: pulling down restarts at page 1,
 * and pulling up asks for the following page. Both paths write the activity's loadMore flag and
 * pageNum before calling loadRecords.
 */
package app.dialog;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.obvetor.changshua.merchants.rennefen.activity.ScanCodeSettleCardRecordQBActivity;

/**
 * Refreshes the record list or loads its next page
 */
public final class RecordRefreshListener implements OnRefreshListener, OnLoadMoreListener {

    public final ScanCodeSettleCardRecordQBActivity activity;

    public RecordRefreshListener(ScanCodeSettleCardRecordQBActivity activity, int flag) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // loadMore and pageNum must be set before loadRecords runs, because that call takes no
        // page argument.
        activity.loadMore = false;
        activity.pageNum = 1;
        activity.loadRecords(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        activity.loadMore = true;
        // From page 3 this moves to page 4; the counter is raised before the request, whatever the
        // request's outcome.
        activity.pageNum++;
        activity.loadRecords(false);
    }
}
