package app.listener;

import com.obvetor.changshua.merchants.ui.activity.other.ScanCodeSettleCardRecordActivity;

import app.refresh.layout.RefreshEvent;
import app.refresh.listener.LoadMoreCallback;
import app.refresh.listener.RefreshCallback;

/**
 * Paging for the settle card record list. Load-more sets refresh to true and advances pageNum;
 * pull-to-refresh sets it to false and restarts at page 1.
 */
public final class ScanRecordRefreshListener2 implements RefreshCallback, LoadMoreCallback {
    public final ScanCodeSettleCardRecordActivity activity;
    public ScanRecordRefreshListener2(ScanCodeSettleCardRecordActivity activity, int i) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshEvent event) {
        activity.refresh = true;
        // 页码自增，下次请求下一页
        activity.pageNum++;
        activity.requestData(false);
    }

    @Override
    public void onRefresh(RefreshEvent event) {
        activity.refresh = false;
        // 重置页码，从第1页开始
        activity.pageNum = 1;
        activity.requestData(false);
    }
}
