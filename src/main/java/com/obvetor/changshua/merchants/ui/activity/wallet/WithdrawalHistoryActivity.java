/*
 * Shows a paged, pull-to-refresh list of withdrawal records. initView wires the refresh and
 * load-more listeners and item clicks, then asks the presenter for the first page. The presenter's
 * callbacks feed the results back in. showWithdrawal merges each page into rows and updates the
 * empty view and the "no more data" state. hideLoading and showError close the loading state and
 * report failures.
 */
package com.obvetor.changshua.merchants.ui.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.tools.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.model.wallet.GWithDrawalModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import adapter.WithdrawalAdapter;

import app.util.StatusBarHelper;

import app.wallet.WithdrawalPresenter;

import app.wallet2.WithdrawalHistoryListener;

import mvp.BasePresenter;

import view.WithdrawalView;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalHistoryActivity extends BaseActivity implements WithdrawalView {
    public static final int ZERO_OFFSET = 0;
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    /**
     * Page counter and size sent to the presenter; the first request asks for page 1 of 10.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * Backing list for the adapter; it is changed in place and then the adapter is notified.
     */
    public List<GWithDrawalModel.RowsDTO> rows = new ArrayList<>();
    public WithdrawalAdapter adapter;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    /**
     * When false, the next result replaces rows instead of appending to them.
     */
    public boolean isLoadMore;

    @Override
    public BasePresenter createPresenter() {
        return new WithdrawalPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_history;
    }

    @Override
    public void initView() {
        StatusBarHelper.setFullScreenStatusBar(this);
        StatusBarHelper.setStatusBarDarkMode(this, true, true);
        recycler.setLayoutManager(new LinearLayoutManager(activity));

        refreshLayout.setOnLoadMoreListener(new WithdrawalHistoryListener(this, 0));

        refreshLayout.setOnRefreshListener(new WithdrawalHistoryListener(this, 1));

        adapter = new WithdrawalAdapter(activity, R.layout.item_withdrawallist, rows);

        adapter.setOnItemClickListener(new WithdrawalHistoryListener(this, 2));

        recycler.setAdapter(adapter);
        // The empty view stays visible until the first result reports a nonzero total.
        noDataLin.setVisibility(View.VISIBLE);
        ((WithdrawalPresenter)presenter).loadWithdrawals(pageNum,pageSize,true);

        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }


    @Override
    public void showToast(String msg) {
        // Shows the message in the waiting dialog rather than as a toast.
        showWaitingDialog(msg);
    }

    @Override
    public void showWithdrawal(GWithDrawalModel gWithDrawalModel) {
       if (!isLoadMore){
           rows.clear();
       }
        rows.addAll(gWithDrawalModel.getRows());
        // Driven by the server total, not by rows.size().
        noDataLin.setVisibility(gWithDrawalModel.getTotal().intValue() == 0 ?View.VISIBLE:View.GONE);
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Load-more is disabled once the rows reach the total; e.g. with a total of 25, pages of
        // 10, 10 and 5 reach 25 and stop it.
        refreshLayout.setNoMoreData(gWithDrawalModel.getTotal().intValue() <= rows.size());///是否启用全部加载

    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
        // Ends both refresh and load-more spinners, whichever one was running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.s(activity,msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
