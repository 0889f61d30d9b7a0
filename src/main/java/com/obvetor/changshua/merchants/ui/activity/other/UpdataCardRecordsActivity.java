/*
 * Shows a paged list of card-change records, with pull-to-refresh, load-more and a date-range
 * filter. The records list is shared directly with CardRecordsAdapter. requestRecords posts
 * pageNum, pageSize and the date range as JSON, and the reply returns through the presenter as
 * showResult(100, json) or onError. The loadMore flag decides whether showResult replaces the list
 * or appends to it. refresh() resets paging before it requests, and onError steps pageNum back
 * when a load-more fails.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.MerchantApi;
import api.PostRequestAdapter;
import api.ObjectResponseConverter;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.UpdataCardRecordsModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.picker.CalendarDialog;

import app.presenter.ConditionalResultObserver;
import app.presenter.EmptyPresenter;

import app.util.ClickDebounce;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import util.ShortToast;

import app.listener.UpdataCardRecordsCallback;

import app.request.PostRequest;

import adapter.CardRecordsAdapter;


import mvp.BasePresenter;

import view.ErrorResultView;

import java.util.ArrayList;
import java.util.List;

public class UpdataCardRecordsActivity extends BaseActivity implements ErrorResultView{
    public CardRecordsAdapter adapter;
    /**
     * The adapter holds this same list object, so each clear() or addAll() here must be followed
     * by notifyDataSetChanged().
     */
    public List<UpdataCardRecordsModel.DataDTO.RowsDTO> records = new ArrayList<>();
    public int pageNum = 1;
    public int pageSize = 20;
    /**
     * When false, the next successful response replaces the list. When true, the response is
     * appended.
     */
    public boolean loadMore;
    /**
     * Both dates stay null until they are set. requestRecords sends an empty string for a null or
     * empty value.
     */
    public String startTime, endTime;
    public static final int DEFAULT_VALUE = 0;
    public CalendarDialog timePicker;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(butterknife.R.id.time)
    public TextView time;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;

    @Override
    public int getLayoutId() {
        return R.layout.activity_updatacardrecords;
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this,true,R.color.white);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitle("更换记录");
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // Each callback gets this activity and a mode number: 1 for refresh, 2 for load-more, and
        // DEFAULT_VALUE (0) for the date picker.
        refreshLayout.setOnRefreshListener(new UpdataCardRecordsCallback(this, 1));
        refreshLayout.setOnLoadMoreListener(new UpdataCardRecordsCallback(this, 2));
        adapter = new CardRecordsAdapter(UpdataCardRecordsActivity.this,R.layout.item_updatacardrecords, records );
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void initData() {
        requestRecords(true);

    }
    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    /**
     * The message is shown in the waiting dialog, not as a toast.
     */
    @Override
    public void showToast(String message) {
        showWaitingDialog(message);
    }

    @Override
    public void showResult(int type, String json) {
        switch (type){
            case 100:
                UpdataCardRecordsModel recordsModel = JSON.parseObject(json, UpdataCardRecordsModel.class);
                // Any code other than 1 shows the server message, leaves the list unchanged and
                // ends the refresh and load-more.
                if (recordsModel.getCode() == 1){
                    List<UpdataCardRecordsModel.DataDTO.RowsDTO> rows =recordsModel.getData().getRows();
                    if (!loadMore){
                        records.clear();
                    }
                    records.addAll(rows);
                    // The empty-state view depends on the server total, not on the size of the
                    // list.
                    noDataLin.setVisibility(recordsModel.getData().getTotal()==0?View.VISIBLE:View.GONE);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // More pages remain only while total exceeds the loaded count. For example,
                    // with total 45 and pageSize 20, the list holds 20 and then 40 records, so
                    // more data is allowed. At 45 the layout is told there is no more data.
                    refreshLayout.setNoMoreData(recordsModel.getData().getTotal() > records.size()?false:true);
                    adapter.notifyDataSetChanged();
                }else {
                    ShortToast.showToast(UpdataCardRecordsActivity.this,recordsModel.getMessage());
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                break;
        }
    }

    @OnClick({R.id.time,})
    public void onClick(View v){
        // Taps that come too quickly one after another are ignored before any dialog is created.
        if (ClickDebounce.isQuickRepeat()) {
            return;
        }
        switch (v.getId()) {
            case butterknife.R.id.time:
                // The old picker is dismissed before a new one is built, so only one calendar
                // dialog is open at a time. The new one starts with the current startTime and
                // endTime.
                if (timePicker != null){
                    timePicker.dismiss();
                }
                timePicker = new CalendarDialog(activity,startTime, endTime, false, R.style.MyDialog);
                timePicker.onOnclickListener(new UpdataCardRecordsCallback(this, DEFAULT_VALUE));
                timePicker.show();
                break;
            default:

        }
    }

    // Loads one page of records for the selected date range
    public final void requestRecords(boolean showLoading) {
        // The cast holds because createPresenter() returns an EmptyPresenter.
        EmptyPresenter recordsPresenter = (EmptyPresenter) presenter;
        String host = MerchantApi.HOST;
        JSONObject object = new JSONObject();
        object.put("pageNum", pageNum);
        object.put("pageSize", pageSize);
        // A start date d is sent as "d 00:00:00" and an end date as "d 23:59:59". This makes the
        // filter cover both end days in full.
        object.put("startTime", TextUtils.isEmpty(startTime) ? "" : startTime + " 00:00:00");
        object.put("endTime", !TextUtils.isEmpty(endTime) ? endTime + " 23:59:59" : "");
        String url = MerchantApi.UPDATA_CARD_RECORDS;
        // The cookie saved in preferences is sent as a header. The showLoading flag is passed to
        // the observer, which reports back through the presenter.
        PostRequestAdapter.adaptRequest(1,
                (PostRequest) ((PostRequest) ((PostRequest) new PostRequest<>(url).upJson(object.toJSONString()))
                .headers("cookie", PrefsHelper.getString("cookie"))).converter(new ObjectResponseConverter()))
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new ConditionalResultObserver(recordsPresenter, showLoading));
    }

    /**
     * The list is reset to page 1 in replace mode and fetched without the loading dialog, which
     * suits a pull-to-refresh.
     */
    public final void refresh() {
        loadMore = false;
        pageNum = 1;
        requestRecords(false);
    }


    @Override
    public void onError(String r) {
        ShortToast.showToast(this, r);
        dismissWaitingDialog();
        // If the failure happened during a load-more, pageNum is moved back by one. Both refresh
        // and load-more are then finished so neither indicator keeps spinning.
        if (refreshLayout.isLoading()) {
            pageNum--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public BasePresenter createPresenter() {
        return new EmptyPresenter();
    }

}
