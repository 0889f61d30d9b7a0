/*
 * Handles the date-range picker and the pull-to-refresh and load-more gestures on the card-update
 * records list. A picked range is stored on the activity and shown with dots, and an empty pick
 * clears the filter. In both cases the list is refreshed and the picker closed. Load-more advances
 * pageNum and requests the next page with requestRecords(false).
 */
package app.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import android.text.TextUtils;

import com.obvetor.changshua.merchants.ui.activity.other.UpdataCardRecordsActivity;
import app.picker.CalendarDialog;

public final class UpdataCardRecordsCallback implements CalendarDialog.DateCallback, OnRefreshListener, OnLoadMoreListener {

    private final UpdataCardRecordsActivity activity;

    public UpdataCardRecordsCallback(UpdataCardRecordsActivity activity, int num) {

        this.activity = activity;
    }

    @Override
    public void onDatesSelected(String startDate, String endDate) {

        // The filter is cleared only when both dates are empty; otherwise both are stored and
        // shown.
        if (TextUtils.isEmpty(startDate)&&TextUtils.isEmpty(endDate)) {
            activity.startTime = "";
            activity.endTime = "";
            activity.time.setText("");
            activity.refresh();
        }else {
            activity.startTime = startDate + "";
            activity.endTime = endDate + "";
            // Each dash becomes a dot, so start and end in yyyy-MM-dd show as
            // yyyy.MM.dd-yyyy.MM.dd, with the single remaining dash separating the two dates.
            activity.time.setText(activity.startTime.replaceAll("-",".") + "-" + activity.endTime.replaceAll("-","."));
            activity.refresh();
        }

        // The picker is dismissed after the refresh in both branches.
        activity.timePicker.dismiss();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        activity.loadMore = true;
        // pageNum is advanced before the request, so after page 1 the next load asks for page 2.
        activity.pageNum++;
        activity.requestRecords(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh goes through activity.refresh(), the same call made after a date pick.
        activity.refresh();
    }
}
