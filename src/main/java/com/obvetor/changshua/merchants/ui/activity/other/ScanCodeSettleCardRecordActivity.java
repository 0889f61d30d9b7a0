/*
 * Shows a paged list of records for one code that arrives as the intent extra "dmCode", with
 * pull-to-refresh and load-more. initData calls requestData, which hands the page number, page
 * size and code to a PagedQueryPresenter. Answers come back through showResult with request type
 * 100. There the JSON is parsed, rows is replaced or extended depending on loadMore, and the empty
 * placeholder and no-more-data state follow the reported total. The refresh and load-more
 * listeners are built with this activity and the flags 0 and 1. Every outcome, success, server
 * failure or onError, ends both the refresh and load-more animations.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;

import adapter.SettleCardAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ScanCodeSettleCardRecordRefreshListener;
import app.presenter.PagedQueryPresenter;
import app.util.StatusBarHelper;
import util.ShortToast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.model.ScanCodeSettleCardRecordsModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import view.ErrorResultView;

public class ScanCodeSettleCardRecordActivity extends BaseActivity implements ErrorResultView {
    public SettleCardAdapter adapter;
    /**
     * The adapter gets this same list instance, so each change to rows must be followed by
     * adapter.notifyDataSetChanged.
     */
    public List<ScanCodeSettleCardRecordsModel.DataDTO.RowsDTO> rows = new ArrayList<>();
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    public String dmCode;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    /**
     * When false, showResult clears rows before adding the new page (refresh). When true it
     * appends (load more).
     */
    public boolean loadMore;
    /**
     * Sent with every request: pages start at 1 and each page asks for 20 rows.
     */
    public int pageNum = 1;
    public int pageSize = 20;


    @Override
    public int getLayoutId() {
        return R.layout.activity_scancode_settlecardrecord;
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        // Null when the extra is absent; it is still passed to the presenter as is.
        dmCode = getIntent().getStringExtra("dmCode");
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

        // Both listeners hold this activity; 0 marks the pull-to-refresh listener and 1 the
        // load-more one.
        refreshLayout.setOnRefreshListener(new ScanCodeSettleCardRecordRefreshListener(this, 0));
        refreshLayout.setOnLoadMoreListener(new ScanCodeSettleCardRecordRefreshListener(this, 1));
        adapter = new SettleCardAdapter(this, R.layout.item_scancodesettlecardrecord, rows);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        requestData(true);
    }

    /**
     * The cast only works because createPresenter returns a PagedQueryPresenter. The record flag
     * is forwarded to loadPage unchanged.
     */
    public final void requestData(boolean record) {
        ((PagedQueryPresenter) presenter).loadPage(record, pageNum, pageSize, dmCode);
    }

    @Override
    public BasePresenter createPresenter() {
        return new PagedQueryPresenter();
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    /**
     * The message is shown in a waiting dialog rather than a toast; hideLoading dismisses it.
     */
    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void showResult(int requestType, String result) {
        // Only request type 100 is handled; results of any other type are ignored.
        if (requestType == 100) {
            ScanCodeSettleCardRecordsModel settlecardrecordsModel = JSON.parseObject(result, ScanCodeSettleCardRecordsModel.class);
            // A code of 1 means success; anything else takes the branch that shows the server
            // message.
            if (settlecardrecordsModel.getCode() == 1) {
                List<ScanCodeSettleCardRecordsModel.DataDTO.RowsDTO> rowsDTOS = settlecardrecordsModel.getData().getRows();
                if (!loadMore) {
                    rows.clear();
                }
                rows.addAll(rowsDTOS);
                // The placeholder depends on the server's total, not on rows.size(), so it shows
                // only when the server reports zero records.
                noDataLin.setVisibility(settlecardrecordsModel.getData().getTotal() == 0 ? View.VISIBLE : View.GONE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // For example, with a total of 45 and 20 rows per page, rows holds 40 after two
                // pages, so loading continues. After the third page it holds 45, and no-more-data
                // is set.
                refreshLayout.setNoMoreData(settlecardrecordsModel.getData().getTotal() > rows.size() ? false : true);
                adapter.notifyDataSetChanged();
            } else {
                // On failure rows stays as it was; only the animations stop and the server message
                // is shown.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ShortToast.showToast(this, settlecardrecordsModel.getMessage());
            }

        }
    }

    @Override
    public void onError(String msg) {
        ShortToast.showToast(this, msg);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
