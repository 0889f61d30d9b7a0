/*
 * Shows the details of one settlement order that arrives in the intent under "item". It fills
 * header text from that record and shows a refreshable list of the order's records, loaded through
 * SettlePresenter. initView must run before initData, because initData reads settleRecord, which
 * initView sets. Results come back in showResult with request code 1, which replaces the list
 * contents and stops the refresh spinner. onError also stops the spinner.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.model.RecordListModel;
import com.obvetor.changshua.merchants.model.SettleRecordModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import adapter.RecordListAdapter;

import app.presenter.SettlePresenter;

import app.util.MoneyFormatUtils;
import app.util.StatusBarHelper;
import util.ShortToast;

import app.listener.ListenerDispatcher;

import mvp.BasePresenter;

import view.ErrorResultView;

import java.util.ArrayList;
import java.util.List;

public class RecordListActivity extends BaseActivity implements ErrorResultView {
    public static final int DEFAULT_TYPE = 0;

    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.tv_settleOrderId)
    public TextView tv_settleOrderId;
    @BindView(R.id.tv_mergeSettleTime)
    public TextView tv_mergeSettleTime;
    @BindView(R.id.tv_mergeSettleAmount)
    public TextView tv_mergeSettleAmount;
    @BindView(R.id.tv_mergeSettleCount)
    public TextView tv_mergeSettleCount;

    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    /**
     * This list is the same object given to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged instead of being replaced.
     */
    public List<RecordListModel.DataDTO> records = new ArrayList<>();
    public RecordListAdapter adapter;
    public SettleRecordModel.RowsDTO settleRecord;


    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        // The launching intent must carry a SettleRecordModel.RowsDTO under "item". The header
        // lines below and initData both use it.
        settleRecord = (SettleRecordModel.RowsDTO) getIntent().getSerializableExtra("item");
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("订单明细");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                RecordListActivity.this.finish();
            }

            @Override
            public void rightClick() {

            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(linearLayoutManager);
        refreshLayout.setEnableRefresh(true);
        // Load-more is off because one request returns the whole list; only pull-to-refresh is
        // enabled.
        refreshLayout.setEnableLoadMore(false);
        adapter = new RecordListAdapter(this, R.layout.item_recordlist, records);
        recycler.setAdapter(adapter);
        // Refresh gestures are handed to ListenerDispatcher, which is built with this activity.
        refreshLayout.setOnRefreshListener(new ListenerDispatcher(this));

        tv_settleOrderId.setText(settleRecord.getSettleOrderId());
        // Every "-" in the settle time becomes ".", so the separators show as dots.
        tv_mergeSettleTime.setText(settleRecord.getMergeSettleTime().replaceAll("-", "."));
        // The amount goes through MoneyFormatUtils and is wrapped as "金额：…元". The count below is
        // wrapped as "笔数：…笔".
        tv_mergeSettleAmount.setText("金额：" + MoneyFormatUtils.formatMoney(settleRecord.getMergeSettleAmount()) + "元");
        tv_mergeSettleCount.setText("笔数：" + settleRecord.getMergeSettleCount() + "笔");

    }


    @Override
    public void showResult(int requestCode, String results) {
        // Only request code 1 is handled; any other code is ignored.
        switch (requestCode) {
            case 1:
                RecordListModel model = JSON.parseObject(results, RecordListModel.class);
                // A code of 1 marks success. Any other code shows the server's message instead.
                if (model.getCode() == 1) {
                    List<RecordListModel.DataDTO> list = model.getData();
                    // An empty result shows the noDataLin placeholder, and a non-empty one hides
                    // it.
                    noDataLin.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                    // Clearing before addAll replaces the rows, so repeated refreshes do not
                    // duplicate them.
                    records.clear();
                    records.addAll(list);
                    adapter.notifyDataSetChanged();
                    // The spinner is stopped on both the success and the failure branch.
                    refreshLayout.finishRefresh();
                } else {
                    ShortToast.showToast(activity, model.getMessage());
                    refreshLayout.finishRefresh();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String message) {


    }

    @Override
    public void onError(String message) {
        // Errors only end the refresh animation; no message is shown.
        refreshLayout.finishRefresh();
    }

    @Override
    public BasePresenter createPresenter() {
        return new SettlePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recordlist;
    }


    /**
     * Requests the order's records by the settle order id, using the settleRecord that initView
     * set.
     */
    @Override
    public void initData() {
        ((SettlePresenter) this.presenter).loadSettleOrder(settleRecord.getSettleOrderId());
    }


}
