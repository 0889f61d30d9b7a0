/*
 * Shows the merchant's cashback records in a RecyclerView, plus a cashback amount banner driven by
 * the last record. initView sets up the bars and pull-to-refresh, requests the list through
 * loadCashbackList, and attaches an adapter over cashbackList. showResult type 107 parses the
 * reply and refills that same list in place before notifying the adapter. The request carries the
 * cookie saved in preferences.
 */
package com.obvetor.changshua.merchants.ui.activity.wallet;


import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import app.request.GetRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.MerCashbackModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import adapter.CashbackAdapter;

import app.util.MoneyFormatUtils;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import util.ShortToast;

import api.ApiUrls;
import api.MerCashbackConverter;

import app.listener.ListenerDispatcher;
import app.presenter.LoadingToggleObserver;
import app.presenter.ProfileTask;

import text.StringBuilderFactory;

import rennefen.listeners.ScrollChangedListener;

import mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import view.ErrorResultView;

import api.GetRequestAdapter;
public class MerchantCashbackActivity extends BaseActivity implements ErrorResultView {
    public static final int INITIAL_ZERO = 0;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.list)
    public RecyclerView mRecyclerView;
    /**
     * Built over cashbackList, so changes made to that list show after notifyDataSetChanged.
     */
    public CashbackAdapter adapter;
    @BindView(R.id.rl_fanxian)
    public RelativeLayout rl_fanxian;
    @BindView(R.id.netScroview)
    public NestedScrollView nestScroview;
    @BindView(R.id.fanxian_money)
    public TextView fanxian_money;

    /**
     * Shared with the adapter. It is cleared and refilled rather than replaced, so the adapter
     * always reads the current rows.
     */
    public List<MerCashbackModel.DataDTO.ListDTO> cashbackList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchantcashback;
    }

    @Override
    public void initView() {
        // 沉浸式状态栏设置
        StatusBarHelper.setStatusBarColorAndDarkMode(this,false, R.color.color_fe4a47);
        // 标题栏设置
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // 下拉刷新设置
        refreshLayout.setEnableLoadMore(false);
        nestScroview.getViewTreeObserver().addOnScrollChangedListener(new ScrollChangedListener(this));
        refreshLayout.setOnRefreshListener(new ListenerDispatcher(this));
        // 首次加载数据
        loadCashbackList(true);

        // The adapter wraps the cashbackList object itself, which showResult later edits in place.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CashbackAdapter(this, cashbackList);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public BasePresenter createPresenter() {
        return new ProfileTask();
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }


    /**
     * Shows the waiting dialog with the given text instead of a toast.
     */
    @Override
    public void showToast(String toast) {
        showWaitingDialog(toast);
    }

    /**
     * Only type 107 is handled; any other type does nothing.
     */
    @Override
    public void showResult(int type, String result) {
        switch (type) {
            case 107:
                MerCashbackModel model = JSON.parseObject(result, MerCashbackModel.class);
                // Code 1 is success. Any other code toasts the server message and leaves the list
                // unchanged. The refresh is ended in every case.
                refreshLayout.finishRefresh();
                if(model.getCode() == 1) {
                    // An empty list clears the old rows and returns.
                    if( model.getData().getList().size() == 0 ) {
                        cashbackList.clear();
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // Banner visibility follows the last record's cashback method. A method of 1
                    // hides the banner and any other value shows it.
                    rl_fanxian.setVisibility(model.getData().getList().get(model.getData().getList().size()-1).getCashBackMethod() == 1 ? View.GONE : View.VISIBLE);
                    // Only method 2 rewrites the amount text, using that record's cashBackAmt. Any
                    // other value that shows the banner keeps whatever text it already had.
                    if(model.getData().getList().get(model.getData().getList().size()-1).getCashBackMethod() == 2){
                        fanxian_money.setText(StringBuilderFactory.create("返现金额：￥").append(MoneyFormatUtils.formatMoney(model.getData().getList().get(model.getData().getList().size()-1).getCashBackAmt())).toString());
                    }
                    // Rows are replaced after the banner is set. clear followed by addAll keeps
                    // the same list object the adapter holds.
                    cashbackList.clear();
                    cashbackList.addAll(model.getData().getList());
                    adapter.notifyDataSetChanged();
                }else{
                    ShortToast.showToast(activity, model.getMessage());
                }
                break;
        }
    }


    /**
     * Toasts the message and stops the waiting dialog and the refresh spinner, so a failed load
     * does not leave either running.
     */
    @Override
    public void onError(String error) {
        ShortToast.showToast(activity, error);
        dismissWaitingDialog();
        refreshLayout.finishRefresh();
    }

    // 加载返现列表
    public final void loadCashbackList(final boolean isRefresh) {
        // The cast relies on createPresenter returning a ProfileTask.
        ProfileTask profileTask = (ProfileTask) presenter;
        String url = ApiUrls.MER_CASHBACK_URL;
        // The GET sends the cookie stored in preferences and parses the reply with
        // MerCashbackConverter. The presenter and isRefresh go to LoadingToggleObserver, which
        // receives the result.
        GetRequestAdapter.adaptRequest(1,
                (GetRequest) ((GetRequest) new GetRequest<>(url).headers("cookie", PrefsHelper.getString("cookie"))).converter(new MerCashbackConverter()))
                .compose(RxSchedulersHelper.io_main()).subscribe(new LoadingToggleObserver(profileTask, isRefresh));
    }
}
