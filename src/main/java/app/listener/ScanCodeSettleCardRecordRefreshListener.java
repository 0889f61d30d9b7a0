/*
 * Serves both pull-to-refresh and load-more for ScanCodeSettleCardRecordActivity. Both paths set
 * the shared loadMore flag and pageNum on the activity, then call requestData(false).
 */
package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeSettleCardRecordActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class ScanCodeSettleCardRecordRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final ScanCodeSettleCardRecordActivity activity;
    /**
     * The int argument is not stored or used.
     */
    public ScanCodeSettleCardRecordRefreshListener(ScanCodeSettleCardRecordActivity activity, int i) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout event) {
        // The flag and the page number are set before requestData runs, so the request reads the
        // new values.
        activity.loadMore = true;
        // 页码自增，下次请求下一页
        activity.pageNum++;
        activity.requestData(false);
    }

    @Override
    public void onRefresh(RefreshLayout event) {
        // A refresh goes back to page 1; each load-more moves one page on from the current one.
        activity.loadMore = false;
        // 重置页码，从第1页开始
        activity.pageNum = 1;
        activity.requestData(false);
    }
}
