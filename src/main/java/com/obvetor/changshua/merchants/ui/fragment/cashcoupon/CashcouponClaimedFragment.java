/*
 * Lists the merchant's claimed cash coupons in a pull-to-refresh RecyclerView, paged twenty at a
 * time. initView reads dmCode from the arguments, wires refresh and load-more listeners and binds
 * the adapter to rowList, and initData then loads the first page. fetchList sends page, pageSize,
 * dmCode, status and type as they stand. The outcome comes back through the ErrorResultView
 * callbacks: showResult rebuilds or extends rowList, and onError shows the message and rolls page
 * back after a failed load-more. Two header rows open a fixed rules dialog and the coupon history
 * screen.
 */
package com.obvetor.changshua.merchants.ui.fragment.cashcoupon;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.MerchantApi2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.UnclaimedModel;
import com.obvetor.changshua.merchants.ui.activity.wallet.CouponHistoryActivity;
import com.obvetor.linkage.merchants.R;

import coupon.ClaimedPageListener;

import app.dialog.DialogWindowHelper;

import app.presenter.ErrorResultPresenter;
import app.presenter.PresenterJsonObserver;

import mvp.BasePresenter;

import view.ErrorResultView;

import app.util.ClickDebounce;
import util.ShortToast;
import app.util.IntentBuilder;

import java.util.ArrayList;
import java.util.List;

import ui.click.DialogDismissClickListener;

import adapter.ClaimedAdapter;

import base.BaseFragment;

public class CashcouponClaimedFragment extends BaseFragment implements ErrorResultView {
    /**
     * Read only in showResult: false clears rowList before the new rows go in, and true appends
     * them to the rows already held.
     */
    public boolean isRefresh;
    public ClaimedAdapter adapter;
    /**
     * Code handed to the refresh listener; the load-more listener gets 1, and that int is the only
     * thing that tells the two ClaimedPageListener instances apart.
     */
    public static final int DEFAULT_CODE = 0;
    @BindView(R.id.ly_rule)
    public LinearLayout ly_rule;
    @BindView(R.id.ly_history)
    public LinearLayout ly_history;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;

    public int page = 1;
    public int pageSize = 20;
    /**
     * Status value sent with every query; this fragment asks with 2 where the unclaimed fragment
     * asks with 1, with the same endpoint and the same other fields.
     */
    public int status = 2;
    public String dmCode;
    public int type = 1;
    /**
     * Backing list for the adapter; showResult changes it in place and then notifies the adapter,
     * so it is filled and cleared rather than replaced.
     */
    public List<UnclaimedModel.DataDTO.RowsDTO> rowList =new ArrayList<>();

    @Override
    public BasePresenter createPresenter() {
        return new ErrorResultPresenter();
    }

    @Override
    public void initData() {
        fetchList(true);
    }
    @Override
    public void initView(View v) {
        Bundle bundle = getArguments();
        // Without arguments dmCode stays null and is sent that way to the query and to the history
        // screen.
        if (bundle != null) {
            dmCode = bundle.getString("dmCode");
        }
        refreshLayout.setOnRefreshListener(new ClaimedPageListener(this,DEFAULT_CODE));
        refreshLayout.setOnLoadMoreListener(new ClaimedPageListener(this,1));
        adapter = new ClaimedAdapter(getActivity(), R.layout.item_unclaimed, rowList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * The cast holds because createPresenter returns ErrorResultPresenter. The refresh flag goes to
     * the observer, not into the query.
     */
    public final void fetchList(boolean refresh) {
        ErrorResultPresenter presenter = (ErrorResultPresenter) this.presenter;
        // All query values are read from the fields when this runs, so page and the others must
        // already hold the wanted values.
        MerchantApi2.queryVoucherList(page, pageSize, dmCode, status, type)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new PresenterJsonObserver(presenter, refresh));
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showToast(String msg) {
        showLoading(msg);
    }

    @Override
    public void showResult(int type, String json) {
        // Only type 100 is handled; any other type falls through the switch and changes nothing.
        switch (type) {
            case 100:
                UnclaimedModel unclaimedModel = JSON.parseObject(json, UnclaimedModel.class);
                // Any code other than 1 shows the server message, ends the refresh and load-more,
                // and leaves the list and the empty view untouched.
                if (unclaimedModel.getCode() == 1) {
                    List<UnclaimedModel.DataDTO.RowsDTO> rowsDTOList = unclaimedModel.getData().getRows();
                    if (!isRefresh) {
                        rowList.clear();
                    }
                    rowList.addAll(rowsDTOList);
                    // The empty view follows the server's total rather than the size of rowList:
                    // it shows only when the total is 0.
                    noDataLin.setVisibility(unclaimedModel.getData().getTotal() == 0 ? View.VISIBLE : View.GONE);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // There is no more data once the held rows reach the total: with a total of 45
                    // and pages of 20, holding 20 or 40 rows leaves load-more on, and holding 45
                    // turns it off.
                    refreshLayout.setNoMoreData(unclaimedModel.getData().getTotal() > rowList.size() ? false : true);
                    adapter.notifyDataSetChanged();
                } else {
                    ShortToast.showToast(getActivity(), unclaimedModel.getMessage());
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                break;
        }
    }
    @OnClick({R.id.ly_rule, R.id.ly_history})
    public void onClick(View view) {
        // A quick repeat tap is dropped here, on top of the debouncing listener the view binding
        // installs.
        if (ClickDebounce.isQuickRepeat()) return;
        switch (view.getId()) {
            case R.id.ly_rule:
                String content = "1.单笔交易只能返现一张现金券；\n" +
                        "2.单笔交易符合多张券规则，优先返现面额较大的现金券。\n" +
                        " *活动最终解释归示例支付所有。";
                Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
                View dialogView = View.inflate(getActivity(), R.layout.dialog_unclaimed, null);
                dialog.setContentView(dialogView);
                // Back presses and outside taps do not close the rules dialog, so closing it is
                // left to the listener set on tv_ok.
                dialog.setCancelable(false);
                DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                TextView tx_rule = dialogView.findViewById(R.id.tx_rule);
                tx_rule.setText(content);
                TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
                tv_ok.setOnClickListener(new DialogDismissClickListener(dialog,13));
                break;
            case R.id.ly_history://查看历史
                IntentBuilder builder = IntentBuilder.with(getActivity());
                builder.targetClass = CouponHistoryActivity.class;
                // The history screen gets the same dmCode this list was opened with.
                builder.getExtras().putString("dmCode", dmCode);
                builder.start();
                break;
        }
    }

    @Override
    public void onError(String msg) {
        ShortToast.showToast(getActivity(), msg);
        dismissLoading();
        if (refreshLayout.isLoading()) {
            // Only a failure during load-more lowers page, for example from 3 to 2; a failed
            // refresh leaves page as it is.
            page--;
        }
        // Both are finished because either indicator may be running when the failure arrives.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_couponclaimed;
    }
}
