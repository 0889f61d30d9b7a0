package common;

import android.text.TextUtils;
import android.view.View;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.ui.activity.coupnos.CopunosDetailsActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.picker.CalendarDialog;
import app.presenter.CouponVoucherPresenter;

/**
 * Callbacks of the card-voucher detail screen: kind 0 is the date range picked in the calendar,
 * 1 loads the next page, 2 reloads from the first page, 3 is a tap on a usage row (the rows carry
 * no id of their own, so a tap opens nothing).
 */
public class ActionListener implements CalendarDialog.DateCallback, OnLoadMoreListener, OnRefreshListener, OnItemClickListener {
    public final CopunosDetailsActivity activity;
    public final int kind;

    public ActionListener(CopunosDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * The calendar gives days ("2024-03-05"); the query takes the whole days, from the first second
     * of the start day to the last of the end day. An empty range clears the filter.
     */
    @Override
    public void onDatesSelected(String startDate, String endDate) {
        activity.startDate = TextUtils.isEmpty(startDate) ? null : startDate + " 00:00:00";
        activity.endDate = TextUtils.isEmpty(endDate) ? null : endDate + " 23:59:59";
        activity.dateDialog.dismiss();
        activity.pageNo = 1;
        activity.isLoadingMore = false;
        query();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        activity.pageNo++;
        activity.isLoadingMore = true;
        query();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.pageNo = 1;
        activity.isLoadingMore = false;
        query();
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    private void query() {
        activity.showWaitingDialog("正在加载...");
        ((CouponVoucherPresenter) activity.presenter).queryVoucherLog(activity.cardStatus, activity.cardVoucherId,
                activity.pageNo, activity.pageSize, activity.startDate, activity.endDate);
    }
}
