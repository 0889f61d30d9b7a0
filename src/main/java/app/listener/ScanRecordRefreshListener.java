package app.listener;

import app.refresh.listener.LoadMoreCallback;
import app.refresh.listener.RefreshCallback;
import app.refresh.RefreshEvent;
import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeUpRecordActivity;

public final class ScanRecordRefreshListener implements LoadMoreCallback, RefreshCallback {
    public final ScanCodeUpRecordActivity activity;

    public ScanRecordRefreshListener(ScanCodeUpRecordActivity activity, int i) {
        this.activity = activity;
    }

    /**
     * Load-more sets loadingMore and requests the next page. Refresh clears the flag and restarts
     * from page 1.
     */
    @Override
    public void onLoadMore(RefreshEvent event) {
        activity.loadingMore = true;
        activity.pageNum++;
        activity.requestRecords();
    }

    @Override
    public void onRefresh(RefreshEvent event) {
        activity.loadingMore = false;
        activity.pageNum = 1;
        activity.requestRecords();
    }
}
