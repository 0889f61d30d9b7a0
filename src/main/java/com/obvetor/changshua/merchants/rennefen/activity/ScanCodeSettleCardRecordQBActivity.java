/*
 * Shows a pull-to-refresh, paged list of change records for the merchant code passed in the
 * "dmCode" intent extra. initData makes the first request, and loadRecords always forwards the
 * refresh flag, the page settings and dmCode to the PagedQueryPresenter. showResult parses the
 * JSON text for load type 100, replaces or extends the shared records list, updates the empty view
 * and the no-more-data flag, and notifies the adapter.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.model.ScanCodeSettleCardRecordsModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import adapter.SettleCardAdapter;

import app.dialog.RecordRefreshListener;
import app.presenter.PagedQueryPresenter;
import app.util.StatusBarHelper;
import util.ShortToast;

import mvp.BasePresenter;

import view.ErrorResultView;

import java.util.ArrayList;
import java.util.List;

/**
 * 更换记录
 */
public class ScanCodeSettleCardRecordQBActivity extends BaseActivity implements ErrorResultView {
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    /**
     * The adapter is built over the records list, so showResult fills that same list in place and
     * then calls notifyDataSetChanged.
     */
    public SettleCardAdapter adapter;
    /**
     * Sent on every request together with pageSize, which is 20 rows per page.
     */
    public int pageNum = 1;
    public int pageSize = 20;
    public List<ScanCodeSettleCardRecordsModel.DataDTO.RowsDTO> records = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_scancode_settlecardrecord;
    }

    @Override
    public BasePresenter createPresenter() {
        return new PagedQueryPresenter();
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        // Read before the refresh listeners are attached and before initData runs, so the first
        // request already carries the merchant code.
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

        // The second argument tells the two listeners apart: 0 is used for pull-to-refresh and 1
        // for load-more.
        refreshLayout.setOnRefreshListener(new RecordRefreshListener(this,0) );
        refreshLayout.setOnLoadMoreListener(new RecordRefreshListener(this,1)) ;

        adapter = new SettleCardAdapter(this, R.layout.item_scancodesettlecardrecord_qb,records);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        loadRecords(true);
    }

    /**
     * isRefresh goes to the presenter, but in showResult it is loadMore that decides whether the
     * old rows are cleared.
     */
    public final void loadRecords(boolean isRefresh){
        ((PagedQueryPresenter) presenter).loadPage(isRefresh,pageNum,pageSize,dmCode);
    }

    public boolean loadMore;
    public String dmCode;

    /**
     * Only load type 100 is handled; any other type changes nothing and does not end the refresh
     * indicators.
     */
    @Override
    public void showResult(int loadType, String result) {
        switch (loadType){
            case 100:
                ScanCodeSettleCardRecordsModel scanCodeSettleCardRecordsModel = JSON.parseObject(result,ScanCodeSettleCardRecordsModel.class);
                // A code other than 1 shows the server's message and stops both indicators, but
                // keeps the current rows and no-more-data state.
                if (scanCodeSettleCardRecordsModel.getCode() == 1){
                    List<ScanCodeSettleCardRecordsModel.DataDTO.RowsDTO> data = scanCodeSettleCardRecordsModel.getData().getRows();
                    // When loadMore is false the list is cleared first, so a refresh replaces the
                    // rows instead of adding to them.
                    if (!loadMore){
                        records.clear();
                    }
                    records.addAll(data);
                    // The empty view depends on the server total, not on the list size; a total of
                    // 0 shows it.
                    noDataLin.setVisibility(scanCodeSettleCardRecordsModel.getData().getTotal() == 0 ? View.VISIBLE : View.GONE);

                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();

                    // No-more-data is set once the rows held reach the total: with a total of 45,
                    // holding 20 rows allows more loads, while holding 45 rows stops them.
                    refreshLayout.setNoMoreData(scanCodeSettleCardRecordsModel.getData().getTotal() > records.size() ? false : true);
                    adapter.notifyDataSetChanged();
                }else{
                    ShortToast.showToast(this, scanCodeSettleCardRecordsModel.getMessage());
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }

                break;
        }

    }

    /**
     * Shown only when the server reports a total of 0, and hidden for every other successful
     * response.
     */
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;


    /**
     * The text appears in the waiting dialog, which hideLoading later closes.
     */
    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void onError(String message) {
        // Shows a toast and ends any refresh or load-more. Closing the dialog is left to hideLoading.
        ShortToast.showToast(this, message);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

}
