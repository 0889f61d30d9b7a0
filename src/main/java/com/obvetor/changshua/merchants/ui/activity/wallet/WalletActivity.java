/*
 * Shows the merchant wallet: a collapsing header with balance text above a paged, pull-to-refresh
 * list of wallet detail rows, filled by WalletHomePresenter through the WalletView callbacks.
 * initView registers with EventBus, wires the refresh and load-more listeners and creates the
 * adapter over walletRows, then asks the presenter for the wallet and the first page.
 * showWalletDetails replaces or extends walletRows, then sets the empty view, paging and toolbar
 * scrolling from the reported total. Withdraw Now fetches wallet info, and showWalletInfo opens
 * WithdrawalActivity. A "reflashIncome" event reloads both requests, and onDestroy unregisters and
 * posts "coupnosStatusUpdate".
 */
package com.obvetor.changshua.merchants.ui.activity.wallet;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.luck.picture.lib.tools.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.wallet.GWalletDetailsListModel;
import com.obvetor.changshua.merchants.model.wallet.GWalletModel;
import com.obvetor.changshua.merchants.model.wallet.WalletInfoNewDTO;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import api.ApiService;

import adapter.WalletDetailsAdapter;

import app.event.EventPoster;

import app.util.ClickDebounce;
import app.util.IntentBuilder;
import app.util.Logger;

import app.wallet.WalletHomeObserver;
import app.wallet.WalletHomePresenter;

import app.wallet2.WalletRefreshListener;

import mvp.BasePresenter;

import view.WalletView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletActivity extends BaseActivity implements WalletView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.monery)
    public TextView monery;
    @BindView(R.id.freeMonery)
    public TextView freeMonery;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    @BindView(R.id.toolbarLayout)
    public CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.appbar)
    public AppBarLayout appbar;
    @BindView(R.id.RootLin)
    public LinearLayout RootLin;

    /**
     * When false, the next details page replaces walletRows; when true, the page is appended to
     * it. This class only reads the flag and never sets it.
     */
    public boolean isLoadingMore;
    public WalletDetailsAdapter adapter;

    /**
     * Page index and page size passed to loadWalletDetails; the first load asks for page 1 with 10
     * rows.
     */
    public int pageNum = 1;
    public int pageSize = 10;

    /**
     * The list handed to the adapter when the adapter is created; showWalletDetails changes it in
     * place and then calls notifyDataSetChanged.
     */
    public List<GWalletDetailsListModel.RowsDTO> walletRows = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public BasePresenter createPresenter() {
        return new WalletHomePresenter();
    }

    /**
     * Runs on the main thread for each String posted on the default EventBus while this activity
     * is registered. Only "reflashIncome" acts: it reloads the summary and the details at whatever
     * pageNum holds, passing false where initView passes true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String eventBusType) {
        if (eventBusType.equals("reflashIncome")) {
            ((WalletHomePresenter) presenter).loadWallet();
            ((WalletHomePresenter) presenter).loadWalletDetails(pageNum, pageSize, false);
        }
    }

    @Override
    public void showWallet(GWalletModel gWalletModel) {
    }

    @Override
    public void showWalletDetails(GWalletDetailsListModel gWalletDetailsListModel) {
        // A refresh, with isLoadingMore false, drops the old rows so that page 1 is not shown
        // twice.
        if (!isLoadingMore) {
            walletRows.clear();
        }

        walletRows.addAll(gWalletDetailsListModel.getRows());
        noDataLin.setVisibility(gWalletDetailsListModel.getTotal() == 0 ? View.VISIBLE : View.GONE);

        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Paging stops once the rows held reach the total. With a total of 25 and pageSize 10,
        // sizes 10 and 20 leave load-more open, and 25 closes it.
        refreshLayout.setNoMoreData(gWalletDetailsListModel.getTotal() <= walletRows.size());
        ((AppBarLayout.LayoutParams) toolbarLayout.getLayoutParams()).setScrollFlags(gWalletDetailsListModel.getTotal() == 0 ? 0 : 1);
        // Together with the scroll flag set just above, an empty result pins the header (flag 0)
        // and blocks load-more. Any rows let the header scroll away (flag 1, the scroll flag) and
        // allow paging.
        refreshLayout.setEnableLoadMore(gWalletDetailsListModel.getTotal() == 0 ? false : true);
    }

    @Override
    public void showWalletTip(String errorStr) {
        // Only messages containing "404" are acted on; any other error text is ignored here. For a
        // 404 the header is pinned and load-more is switched off, just as for an empty list.
        if (errorStr.contains("404")) {
            Logger.logDebug("404");
            ToastUtils.s(activity, errorStr);
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbarLayout.getLayoutParams();
            params.setScrollFlags(0);
            toolbarLayout.setLayoutParams(params);
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void showWalletInfo(WalletInfoNewDTO walletInfoDTO) {
        // The wallet info passed in is not read. This always opens WithdrawalActivity with
        // walletType "1", which there shows the withdrawal-record action and the single-withdrawal
        // fee texts.
        IntentBuilder builder = IntentBuilder.with(activity);
        builder.targetClass = WithdrawalActivity.class;
        builder.getExtras().putString("walletType", "1");
        builder.start();
    }


    @Override
    public void initView() {
        // Registered before the first loads, so a "reflashIncome" posted during them is delivered;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);

        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                WalletActivity.this.finish();
            }

            @Override
            public void rightClick() {
            }
        });

        Typeface mTypeface = Typeface.createFromAsset(getAssets(), "fonts/DIN Alternate Bold.ttf");

        monery.setTypeface(mTypeface);
        freeMonery.setTypeface(mTypeface);

        recycler.setLayoutManager(new LinearLayoutManager(activity));

        refreshLayout.setEnableRefresh(true);
        // One listener class serves both gestures, told apart by its second argument: 0 for
        // load-more and 1 for pull-to-refresh.
        refreshLayout.setOnLoadMoreListener(new WalletRefreshListener(this, 0));
        refreshLayout.setOnRefreshListener(new WalletRefreshListener(this, 1));

        // The adapter is created before the presenter calls below, because showWalletDetails calls
        // adapter.notifyDataSetChanged.
        adapter = new WalletDetailsAdapter(activity, R.layout.item_wallet, walletRows);
        recycler.setAdapter(adapter);

        ((WalletHomePresenter) presenter).loadWallet();

        ((WalletHomePresenter) presenter).loadWalletDetails(pageNum, pageSize, true);

    }


    @Override
    public void hideLoading() {
        // Also ends both refresh animations, so a failed request does not leave a spinner running.
        dismissWaitingDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showToast(String msg) {
        // Shows msg in the waiting dialog, not as a toast; hideLoading dismisses that dialog.
        showWaitingDialog(msg);
    }

    @Override
    public void showError(String error) {
        ToastUtils.s(activity, error);
    }


    @OnClick({R.id.unfreezeBalance, R.id.withdrawNow})
    public void onClick(View view) {
        // Drops a tap that comes too soon after the previous one, on top of the debouncing done by
        // the view binding.
        if (ClickDebounce.isDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.unfreezeBalance:
                ToastUtils.s(activity, "没有可以领取的活动余额！");
                break;
            case R.id.withdrawNow:
                // Requests wallet info on an IO thread and returns to the main thread. It then
                // unwraps the result envelope and passes it to a WalletHomeObserver built on this
                // screen's presenter.
                ApiService.getWalletInfo().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                        .subscribe(new WalletHomeObserver((WalletHomePresenter) presenter));
                break;
            default:
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Posted after unregistering, so this activity does not receive its own message.
        EventPoster.postMessage("coupnosStatusUpdate", EventBus.getDefault());
    }
}
