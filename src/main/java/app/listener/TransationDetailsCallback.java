/*
 * Refresh, load-more and date-range callback for the transaction-details screen, all writing to
 * the activity's paging and filter fields. Load-more advances pageNum and queries the
 * TransactionListPresenter with the current filters. Refresh and a non-empty date choice both go
 * through the activity's reloadData.
 */
package app.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import android.text.TextUtils;

import com.obvetor.changshua.merchants.ui.activity.other.TransationDetailsActivity;
import com.obvetor.linkage.merchants.R;

import app.picker.CalendarDialog;
import app.presenter.TransactionListPresenter;

import java.util.Objects;

public final class TransationDetailsCallback implements OnLoadMoreListener, OnRefreshListener, CalendarDialog.DateCallback {
    final  private TransationDetailsActivity activity;

    public TransationDetailsCallback(TransationDetailsActivity activity, int action) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshEvent) {
        TransationDetailsActivity activity = this.activity;
        activity.isLoadingMore = true; // 设置正在加载更多数据的标志
        // The pre-increment stores the new page on the activity before the query, so on page 1 it
        // requests page 2 and pageNum stays 2 afterwards.
        int page = ++activity.pageNum;
        ((TransactionListPresenter) activity.presenter).queryTransactions(page, activity.pageSize, activity.merchantNo, activity.filterType, activity.timeType, activity.startDate, activity.endDate);
    }

    @Override
    public void onRefresh(RefreshLayout refreshEvent) {
        TransationDetailsActivity activity = this.activity;
        activity.reloadData();
    }

    @Override
    public void onDatesSelected(String startDate, String endDate) {
        TransationDetailsActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // The dates are cleared only when both are empty; then no reload runs and timeType keeps
        // its earlier value. If just one is empty, the else branch stores both as given.
        if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
            activity.startDate = "";
            activity.endDate = "";
            activity.startTime.setText("");
            activity.endTime.setText("");
        } else {
            activity.startDate = startDate;
            activity.endDate = endDate;
            activity.startTime.setText(startDate);
            activity.endTime.setText(activity.endDate);
            // timeType is set to 4 before the reload on every non-empty selection, and both
            // calendar icons are reset with it.
            activity.timeType = 4;
            activity.startImg.setBackgroundResource(R.mipmap.calendar);
            activity.startImg2.setBackgroundResource(R.mipmap.calendar);
            activity.reloadData(); // 刷新交易记录列表
        }
        // The dialog closes in both branches.
        activity.dateDialog.dismiss();
    }
}
