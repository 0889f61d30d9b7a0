/*
 * Shows the merchant's wallet activity history as a pull-to-refresh list with an empty-state view.
 * initView sets up the title bar, turns off load-more, attaches the refresh listener and adapter,
 * and starts the first load. loadHistory sends a GET request carrying the stored cookie and hands
 * the response stream to a ListObserver together with the refresh flag. showResult replaces the
 * shared list that the adapter draws from, and hideLoading and onError stop the refresh indicator.
 */
package com.obvetor.changshua.merchants.ui.activity.wallet;


import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ActiveListConverter;
import api.GetRequestAdapter;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.wallet.GActiveModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.listener.ListenerDispatcher;

import mvp.BasePresenter;

import app.wallet.ListObserver;
import app.wallet.WalletPresenter;

import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import util.ShortToast;

import view.ErrorResultView;

import app.wallet2.ActiveHistoryAdapter;

import app.request.GetRequest;
/**
 * Implements the ErrorResultView callbacks: hideLoading, showToast, showResult and onError.
 */
public class ActiveWalletHistroyActivity extends BaseActivity implements ErrorResultView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.recycler)
    public RecyclerView recycler;

    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;

    public static final int INITIAL_CODE = 0;

    /**
     * The adapter holds this same list instance, so it must be changed in place with clear and
     * addAll; reassigning the field would leave the adapter showing the old list.
     */
    public List<GActiveModel> walletActivities = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_activehistory;
    }

    @Override
    public void initView() {
        StatusBarHelper.setTransparentStatusBar(this);
        StatusBarHelper.setStatusBarDarkMode(this, true, true);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // The request carries no page parameters, so only pull-to-refresh is offered.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new ListenerDispatcher(this));
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter gets walletActivities itself, which is why showResult only has to change the
        // list and call notifyDataSetChanged.
        recycler.setAdapter(new ActiveHistoryAdapter(this, activity, R.layout.item_activehistory, walletActivities));
        // Loads once on entry with isRefresh set to true.
        loadHistory(true);
    }

    @Override
    public BasePresenter createPresenter() {
        return new WalletPresenter();
    }

    public final void loadHistory(boolean isRefresh){
        // The cast assumes createPresenter has supplied a WalletPresenter; requireNonNull stops
        // the call before any request is sent if no presenter is set.
        WalletPresenter walletPresenter = (WalletPresenter) presenter;
        Objects.requireNonNull(walletPresenter);
        // The request sends the cookie saved in preferences, and ActiveListConverter parses the
        // body. The scheduler and result helpers are applied before ListObserver receives the
        // outcome along with isRefresh.
        GetRequestAdapter.adaptRequest(1,
                (GetRequest) ((GetRequest) new GetRequest<>("https://api.example/mapi/merchant/mer/activity/info/list/new")
                .headers("cookie", PrefsHelper.getString("cookie"))).converter(new ActiveListConverter()))
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult()).subscribe(new ListObserver(walletPresenter, isRefresh));
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
        // Both indicators are closed so that the refresh indicator stops once the load ends.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showToast(String message) {
        showNoticeDialog(message);
    }

    @Override
    public void showResult(int whichApi, String result) {
        // Only result id 105 is handled, and any other id is ignored. For example, with 3 rows
        // shown and an empty array returned, the list is cleared, the adapter is notified so the
        // old rows disappear, and noDataLin becomes visible.
        if (whichApi == 105) {
            List<GActiveModel> historyModels = JSON.parseArray(result, GActiveModel.class);
            // Each result replaces the current rows. A null or empty array clears the list, shows
            // the empty-state view and returns early.
            walletActivities.clear();
            if(historyModels == null || historyModels.size() == 0){
                // The adapter must be notified before returning, or it would still show the rows
                // that were just cleared.
                recycler.getAdapter().notifyDataSetChanged();
                noDataLin.setVisibility(View.VISIBLE);
                return;
            }
            noDataLin.setVisibility(View.GONE);
            // New rows replace any existing ones.
            walletActivities.addAll(historyModels);
            recycler.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String errMessage) {
        ShortToast.showToast(activity, errMessage);
        // Only the refresh indicator is stopped here, which matches load-more being turned off in
        // initView.
        refreshLayout.finishRefresh();
    }
}
