/*
 * Lists frozen orders page by page in a pull-to-refresh list and starts the thawing request flow.
 * showResult handles two kinds of response, told apart by action. Action 1 is a page of orders,
 * which replaces or extends dataList depending on loadMore. Action 2 is the allowed document
 * types, which opens RequestingThawingActivity. A freezeResubmit event on the EventBus resets to
 * page 1 and reloads; the subscription lasts from initView until onDestroy.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.FreezeListModel;
import com.obvetor.changshua.merchants.model.FrozenTypeDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;

import app.presenter.PagedListPresenter;

import app.util.StatusBarHelper;
import util.ShortToast;
import app.util.IntentBuilder;

import app.listener.FreezeOrderRefreshListener;

import adapter.FreezeListAdapter;

import view.ErrorResultView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FreezeOrderActivity extends BaseActivity implements ErrorResultView {
    public FreezeListAdapter adapter;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    /**
     * When true, showResult appends the rows it receives; when false, it replaces the list. The
     * resubmit event resets it to false.
     */
    public boolean loadMore = false;
    /**
     * Page number passed to fetchPage, starting at 1. onError steps it back after a failed
     * load-more.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * The adapter is built over this same list. It must therefore be changed in place and followed
     * by notifyDataSetChanged, not replaced with a new list.
     */
    public List<FreezeListModel.RowsDTO> dataList = new ArrayList<>();
    public String remark = "";
    /**
     * Both values start empty and are passed as extras to RequestingThawingActivity when an action
     * 2 response succeeds.
     */
    public String auditId = "";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage event) {
        // Other event types are ignored. loadMore is cleared before the fetch so that the response
        // clears the list instead of appending to it.
        if (event.getType().equals("freezeResubmit")) {
            this.loadMore = false;
            this.page = 1;
            ((PagedListPresenter) this.presenter).fetchPage(1, this.pageSize);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(String msg) {
        ShortToast.showToast(this, msg);
        dismissWaitingDialog();
        // Only a failure during load-more decrements page; a failed refresh leaves it unchanged.
        // Both indicators are then finished, whichever one was running.
        if (this.refreshLayout.isLoading()) {
            this.page--;
        }
        this.refreshLayout.finishRefresh();
        this.refreshLayout.finishLoadMore();
    }

    @Override
    public BasePresenter createPresenter() {
        return new PagedListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_freezeorder;
    }

    @Override
    public void initData() {
        ((PagedListPresenter) this.presenter).fetchPage(this.page, this.pageSize);
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        this.titlebarView.setTitleSize(18);
        this.titlebarView.setLeftDrawable(R.mipmap.iback_black);
        this.titlebarView.setBackgroundResource(R.color.white);
        this.titlebarView.setTitle("冻结订单");
        this.titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        this.titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                FreezeOrderActivity.this.finish();
            }

            @Override
            public void rightClick() {
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.recycler.setLayoutManager(linearLayoutManager);
        this.refreshLayout.setEnableRefresh(true);
        FreezeListAdapter freezeListAdapter = new FreezeListAdapter(this, R.layout.item_freezeorder, this.dataList);
        this.adapter = freezeListAdapter;
        this.recycler.setAdapter(freezeListAdapter);
        // 0: refresh, 1: load more
        this.refreshLayout.setOnLoadMoreListener(new FreezeOrderRefreshListener(this, 0));
        this.refreshLayout.setOnRefreshListener(new FreezeOrderRefreshListener(this, 1));
        this.adapter.orderListener = new FreezeListAdapter.FreezeOrderListener() {
        };
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String msg) {
        // Puts msg in the waiting dialog rather than a toast; hideLoading dismisses it.
        showWaitingDialog(msg);
    }

    @Override
    public void showResult(int action, String data) {
        if (action == 1) {
            FreezeListModel model = JSON.parseObject(data, FreezeListModel.class);
            List<FreezeListModel.RowsDTO> rows = model.getRows();
            // A refresh or first load discards the old rows, while a load-more keeps them and
            // appends the new ones.
            if (!this.loadMore) {
                this.dataList.clear();
            }
            this.dataList.addAll(rows);
            // The empty view shows only when the server total is zero.
            this.noDataLin.setVisibility(model.getTotal() == 0 ? View.VISIBLE : View.GONE);
            this.adapter.notifyDataSetChanged();
            this.refreshLayout.finishRefresh();
            this.refreshLayout.finishLoadMore();
            // Marks the end once the list holds at least the server total. For example, with a
            // total of 25 and pages of 10, sizes 10 and 20 leave it off and 25 turns it on.
            this.refreshLayout.setNoMoreData(model.getTotal() <= this.dataList.size());
        } else if (action == 2) {
            FrozenTypeDTO dto = JSON.parseObject(data, FrozenTypeDTO.class);
            // Code 1 is treated as success; any other code shows the server's message instead.
            if (dto.getCode() == 1) {
                // A null or empty type list stops here with a toast and no navigation.
                if (dto.getData() == null || dto.getData().size() == 0) {
                    ShortToast.showToast(this, "暂无资料类型");
                    return;
                }
                IntentBuilder builder = IntentBuilder.with(this);
                builder.targetClass = RequestingThawingActivity.class;
                builder.getExtras().putString("auditId", this.auditId);
                builder.getExtras().putString("remark", this.remark);
                ArrayList<Integer> typeList = (ArrayList) dto.getData();
                builder.getExtras().putIntegerArrayList("typeList", typeList);
                builder.start();
                return;
            }
            ShortToast.showToast(this, dto.getMessage());
        }
    }
}
