/*
 * Lists the merchant's withdrawal records in pages of 20, with pull-to-refresh and load-more. The
 * merchant code comes from the "dmCode" intent extra, and initData requests page 1. page and
 * isLoadMore are shared by the refresh listener, showResult and onError, which together decide
 * whether a response replaces rows or extends it. showResult also handles a submission result
 * (flag 2), after which the list reloads from page 1.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.CollectionModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import adapter.CollectionAdapter;

import mvp.BasePresenter;
import app.presenter.MerchantListPresenter;

import app.util.StatusBarHelper;
import util.ShortToast;

import java.util.ArrayList;
import java.util.List;

import view.ErrorResultView;

//提现记录
public class CollectionWithdrawalActivity extends BaseActivity implements ErrorResultView {
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;

    /**
     * Built over the same rows list that showResult edits, so changes appear after
     * notifyDataSetChanged without passing a new list.
     */
    public CollectionAdapter adapter;

    public static final int INITIAL_INDEX = 0;

    public int page = 1;
    public int pageSize = 20;

    /**
     * Set by the listener before each request and read in showResult. True appends the response to
     * rows, and false clears rows first.
     */
    public boolean isLoadMore;

    public List<CollectionModel.RowsDTO> rows = new ArrayList<>();

    public String dmCode;

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        // If the extra is missing, dmCode stays null and every fetch sends null.
        dmCode = getIntent().getStringExtra("dmCode");

        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitle("提现记录");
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

        //recycler
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler.setLayoutManager(manager);
        refreshLayout.setEnableRefresh(true);
        adapter = new CollectionAdapter(this, R.layout.item_collectionwallet, rows);
        recycler.setAdapter(adapter);
        // One listener class serves both callbacks. The library picks onLoadMore or onRefresh, and
        // both update the activity's shared page state.
        refreshLayout.setOnLoadMoreListener(new RefreshLoadListener(this, INITIAL_INDEX));
        refreshLayout.setOnRefreshListener(new RefreshLoadListener(this, INITIAL_INDEX + 1));

        adapter.listener = new WithdrawListenerImpl(this);
    }

    /**
     * WithdrawClickListener casts the adapter's listener to this class to reach the activity.
     */
    public static class WithdrawListenerImpl implements CollectionAdapter.OnWithdrawListener {
        /**
         * Gives the adapter's callback a reference back to the screen that created it.
         */
        public final CollectionWithdrawalActivity activity;

        public WithdrawListenerImpl(CollectionWithdrawalActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new MerchantListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collectionwithdrawal;
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void showResult(int flag, String key) {
        if (flag == 1) {
            CollectionModel vo = JSON.parseObject(key, CollectionModel.class);
            List<CollectionModel.RowsDTO> rows1 = vo.getRows();
            if (!isLoadMore) {
                rows.clear();
            }
            rows.addAll(rows1);
            // Emptiness follows the server's total and not rows, so a response with total 0 shows
            // the empty view.
            noDataLin.setVisibility(vo.getTotal() == 0 ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
            // Both finish calls are made because showResult does not track whether a refresh or a
            // load-more is pending.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Loading stops once rows holds the total. With total 45, pages 1 and 2 give 40 rows
            // and loading stays on; page 3 brings 45 and turns it off.
            refreshLayout.setNoMoreData(vo.getTotal() > rows.size() ? false : true);
        } else if (flag == 2) {
            BaseModel baseModel = JSON.parseObject(key, BaseModel.class);
            // Code 1 means the submission was accepted, and the list is requested again from the
            // first page. Any other code shows the server's message.
            if (baseModel.getCode() == 1) {
                ShortToast.showToast(activity, "提交成功，请稍后查询记录");
                isLoadMore = false;
                page = 1;
                ((MerchantListPresenter) presenter).fetchMerchants(page, pageSize, dmCode);
            } else {
                ShortToast.showToast(activity, baseModel.getMessage());
            }
        }

    }

    @Override
    public void onError(String error) {
        ShortToast.showToast(activity, error);
        // A failed load-more steps page back. If loading page 3 fails, page returns to 2 and the
        // next load-more asks for 3 again. A failed refresh keeps page at 1.
        if (refreshLayout.isLoading()) {
            page -= 1;
        }
        // Passing false marks both gestures as failed, so the header and the footer stop spinning.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void initData() {
        ((MerchantListPresenter) presenter).fetchMerchants(page, pageSize, dmCode);
    }


    public class RefreshLoadListener implements OnRefreshLoadMoreListener {
        private int currentFlag;

        public RefreshLoadListener(Context context, int currentFlag) {
            this.currentFlag = currentFlag;
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // page is raised before the request, and onError restores it if the request fails.
            page += 1;
            isLoadMore = true;
            ((MerchantListPresenter) presenter).fetchMerchants(page, pageSize, dmCode);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            isLoadMore = false;
            //刷新数据
            page = 1;
            ((MerchantListPresenter) presenter).fetchMerchants(page, pageSize, dmCode);
        }
    }

}
