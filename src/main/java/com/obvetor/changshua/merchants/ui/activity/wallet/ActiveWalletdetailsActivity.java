/*
 * Shows wallet details: two totals, one for money in and one for money out, above a paged list of
 * rows with pull-to-refresh and load-more. initView registers one WalletDetailsRefreshListener in
 * mode 0 for refresh and one in mode 1 for load-more, binds the adapter to rows, and starts the
 * first load. loadDetails always sends two requests. One fetches the totals through
 * WalletSimpleObserver, and the other asks the presenter for page pageNo of size pageSize.
 * showResult handles result id 1 for the list and id 2 for the totals, and onError steps pageNo
 * back after a failed load-more.
 */
package com.obvetor.changshua.merchants.ui.activity.wallet;


import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.MerchantApi2;
import api.ObjectResponseConverter;
import api.GetRequestAdapter;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.WalletDetailsSumModel;
import com.obvetor.changshua.merchants.model.wallet.GWalletDetailsListModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import mvp.BasePresenter;

import app.wallet.WalletDetailsPresenter;
import app.wallet.WalletSimpleObserver;

import app.util.MoneyFormatUtils;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import util.ShortToast;

import view.ErrorResultView;

import app.wallet2.WalletDetailsAdapter;
import app.wallet2.WalletDetailsRefreshListener;

import app.request.GetRequest;
public class ActiveWalletdetailsActivity extends BaseActivity implements ErrorResultView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.intoAccount)
    public IconFontTextView intoAccount;
    @BindView(R.id.outAccount)
    public IconFontTextView outAccount;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;

    public static final int UNSET_VALUE = 0;

    /**
     * The adapter shares this list instance, so rows must be changed in place for updates to show.
     */
    public List<GWalletDetailsListModel.RowsDTO> rows = new ArrayList<>();
    /**
     * Paging starts at page 1 with 10 rows per request. onError takes back a failed load-more's
     * page.
     */
    public int pageNo = 1;
    public int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_activewalletdetails;
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // 0: refresh, 1: load more
        refreshLayout.setOnRefreshListener(new WalletDetailsRefreshListener(this, 0));
        refreshLayout.setOnLoadMoreListener(new WalletDetailsRefreshListener(this, 1));
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(new WalletDetailsAdapter(this, activity, R.layout.item_activewallet, rows));
        // The first load on entry uses pageNo 1.
        loadDetails(true);
    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter createPresenter() {
        return new WalletDetailsPresenter();
    }

    public final void loadDetails(boolean isRefresh) {
        WalletDetailsPresenter detailsPresenter = (WalletDetailsPresenter) presenter;
        // The cast assumes createPresenter supplied a WalletDetailsPresenter; requireNonNull fails
        // before either request is sent.
        Objects.requireNonNull(detailsPresenter);
        // Because the totals request sits here, every refresh and every load-more also fetches the
        // totals again.
        String sumUrl = MerchantApi2.WALLET_DETAILS_SUM_URL;
        GetRequestAdapter.adaptRequest(1,
                (GetRequest) ((GetRequest) new GetRequest<>(sumUrl).headers("cookie", PrefsHelper.getString("cookie")))
                        .converter(new ObjectResponseConverter()))
                .compose(RxSchedulersHelper.io_main()).subscribe(new WalletSimpleObserver(detailsPresenter));
        ((WalletDetailsPresenter) presenter).loadDetails(pageNo, pageSize, isRefresh);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showToast(String message) {
        showNoticeDialog(message);
    }

    @Override
    public void showResult(int whichApi, String result) {
        // The page's rows are appended to those already held. For example, with total 25 and
        // pageSize 10, after pages 1 and 2 rows holds 20, and 25 <= 20 is false, so more can load.
        // After page 3 rows holds 25, and setNoMoreData(true) turns off further loading.
        if(whichApi == 1){
            GWalletDetailsListModel listModel = JSON.parseObject(result, GWalletDetailsListModel.class);
            rows.addAll(listModel.getRows());
            // The empty-state view depends on the server total, not on the size of the list.
            noDataLin.setVisibility(listModel.getTotal() == 0 ? View.VISIBLE : View.GONE);
            refreshLayout.setNoMoreData(listModel.getTotal() <= rows.size());
            recycler.getAdapter().notifyDataSetChanged();
        }else if(whichApi == 2){
            WalletDetailsSumModel sumModel = JSON.parseObject(result, WalletDetailsSumModel.class);
            // A code of 1 means success, and both totals are formatted with MoneyFormatUtils.
            // Otherwise the server message is shown and the totals keep their previous text.
            if (sumModel.getCode() == 1) {
                intoAccount.setText(MoneyFormatUtils.formatMoneyString(sumModel.getData().getAccountSummarizing()));
                outAccount.setText(MoneyFormatUtils.formatMoneyString(sumModel.getData().getBillSummarizing()));
            } else {
                ShortToast.showToast(activity, sumModel.getMessage());
            }
        }
    }

    @Override
    public void onError(String errMessage) {
        ShortToast.showToast(activity, errMessage);
        // isLoading is true only during load-more. For example, if loading page 3 fails, pageNo
        // goes back to 2, so the next load-more asks for page 3 again. A failed refresh leaves
        // pageNo as it is.
        if (refreshLayout.isLoading()) {
            pageNo--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
