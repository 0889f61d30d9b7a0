/*
 * Turns pull-to-refresh and load-more gestures on the scan record list into record requests on
 * ScanCodeUpRecordActivity, through that activity's loadingMore and pageNum fields.
 */
package app.listener;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpRecordActivity;

public final class ScanRecordRefreshListener implements OnLoadMoreListener, OnRefreshListener {
    public final ScanCodeUpRecordActivity activity;

    public ScanRecordRefreshListener(ScanCodeUpRecordActivity activity, int i) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout event) {
        activity.loadingMore = true;
        // The page number is advanced before requestRecords is called; for example, if it is 2 it
        // becomes 3.
        activity.pageNum++;
        activity.requestRecords();
    }

    @Override
    public void onRefresh(RefreshLayout event) {
        activity.loadingMore = false;
        // Refresh starts paging again at 1, however far load-more had advanced.
        activity.pageNum = 1;
        activity.requestRecords();
    }
}
