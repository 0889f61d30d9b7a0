/*
 * Shows a paged history list of unfreeze records. initView wires SmartRefreshLayout's refresh and
 * load-more to UnFreezeRefreshListener instances and asks the presenter for page 1 of 10; each
 * result comes back through showUnFreezeList, which replaces or extends the shared rows list
 * depending on isLoadMore, then updates the adapter and the spinners. Leaving the screen posts
 * "reflashFreeze", which UnFreezeActivity listens for to reload.
 */
package com.obvetor.changshua.merchants.ui.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.tools.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.model.wallet.GUnFreezeListModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import adapter.UnfreezeListAdapter;

import mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import app.wallet.UnfreezeListPresenter;

import view.UnfreezeListView;

import app.wallet2.UnFreezeRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class UnFreezeHistoryActivity extends BaseActivity implements UnfreezeListView {
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    /*刷新*/
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.recycler)
    public RecyclerView recycler;

    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    /**
     * Starts at 1, so the first request asks for page 1 with 10 rows.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * False, its default, makes the next result replace rows; true appends to them.
     */
    public boolean isLoadMore;
    public UnfreezeListAdapter adapter;
    /**
     * Handed to the adapter in initView; this class only clears and appends to it and never
     * reassigns it.
     */
    public List<GUnFreezeListModel.RowsDTO> rows = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_unfreezelist;
    }

    @Override
    public void showUnFreezeList(GUnFreezeListModel model) {
        if (!isLoadMore) {
            rows.clear();
        }
        rows.addAll(model.getRows());
        // The empty view follows the server's total, not rows, so it shows only when total is 0.
        noDataLin.setVisibility(model.getTotal() == 0 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // No more pages once rows hold the whole total: with a total of 23, 20 rows after two
        // pages leave loading on, and 23 after three turn it off.
        refreshLayout.setNoMoreData(model.getTotal() <= rows.size());
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recycler.setLayoutManager(layoutManager);
        // Load-more and refresh share the listener class and differ only in the int argument, 0
        // here and 1 below.
        refreshLayout.setOnLoadMoreListener(new UnFreezeRefreshListener(this, 0));
        refreshLayout.setOnRefreshListener(new UnFreezeRefreshListener(this, 1));
        adapter = new UnfreezeListAdapter(activity, R.layout.item_unfreezelist, rows);
        recycler.setAdapter(adapter);
        UnfreezeListPresenter presenter = (UnfreezeListPresenter) this.presenter;
        // The adapter is attached before this first request, so the result has somewhere to go.
        presenter.loadUnfreezeList(pageNum, pageSize,true);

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
    public void hideLoading() {
        dismissWaitingDialog();
        // A finished request also stops whichever spinner was running; showError leaves them
        // alone.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.s(activity, msg);
    }

    @Override
    public BasePresenter createPresenter() {
        return new UnfreezeListPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // UnFreezeActivity reloads its data when it receives this string.
        EventBus.getDefault().post("reflashFreeze");
    }
}
