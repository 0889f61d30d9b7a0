/*
 * Shows the settled-order records as a paged list with pull-to-refresh and load-more. initData
 * asks PagedPresenter for page pageNum of pageSize rows. showResult with what 1 either replaces
 * rowList or appends to it, depending on isLoadingMore, and sets the no-data view and the
 * no-more-data flag from the server's total. Both refresh gestures go to
 * ConsolidatedRecordListListener instances that share this activity's paging fields, and onError
 * steps pageNum back after a failed load-more.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.model.SettleRecordModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.listener.ConsolidatedRecordRefreshListener;
import mvp.BasePresenter;
import app.presenter.PagedPresenter;
import app.util.StatusBarHelper;
import util.ShortToast;

import adapter.SettleRecordAdapter;

import java.util.ArrayList;
import java.util.List;

import view.ErrorResultView;

public class ConsolidatedRecordListActivity extends BaseActivity implements ErrorResultView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    /**
     * The adapter draws rowList directly, so rows are added to and cleared from this same list.
     */
    public SettleRecordAdapter adapter;
    public List<SettleRecordModel.RowsDTO> rowList = new ArrayList<>();
    /**
     * Paging starts at page 1 with 10 rows per page.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * Decides in showResult whether the new rows are appended to rowList or replace it.
     */
    public boolean isLoadingMore;

    @Override
    public int getLayoutId() {

        return R.layout.activity_consolidatedrecordlist;
    }

    @Override
    public void initData() {
        ((PagedPresenter) presenter).loadPage(pageNum,pageSize);
    }

    @Override
    public void showResult(int what, String result) {
        if (what == 1) {
            SettleRecordModel settleRecordModel = JSON.parseObject(result, SettleRecordModel.class);
            List<SettleRecordModel.RowsDTO> rows = settleRecordModel.getRows();
            if (!isLoadingMore) {
                rowList.clear();
            }
            rowList.addAll(rows);
            // The empty view depends on the server's total, not on the current list size.
            noDataLin.setVisibility(settleRecordModel.getTotal() == 0 ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // More data is allowed only while total exceeds the rows held; e.g. total 25 gives
            // more after 10 and 20 rows and stops at 25.
            refreshLayout.setNoMoreData(settleRecordModel.getTotal() > rowList.size() ? false : true);
        }

    }

    @Override
    public void onError(String error) {
        ShortToast.showToast(this, error);
        dismissWaitingDialog();
        // Only a failure during load-more rolls pageNum back by one; a failed refresh leaves it
        // unchanged.
        if (refreshLayout.isLoading()) {
            pageNum--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }


    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("已结算订单");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        refreshLayout.setEnableRefresh(true);
        adapter = new SettleRecordAdapter(this, R.layout.item_settlerecord, rowList);
        recycler.setAdapter(adapter);

        // Flag 0 marks the load-more listener and 1 the refresh listener; both get this activity.
        refreshLayout.setOnLoadMoreListener(new ConsolidatedRecordRefreshListener(this, 0));
        refreshLayout.setOnRefreshListener(new ConsolidatedRecordRefreshListener(this, 1));
    }

    @Override
    public BasePresenter createPresenter() {
        return new PagedPresenter();
    }
}
