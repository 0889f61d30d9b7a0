/*
 * Lists the merchant's cash-coupon vouchers with status 2 in a pull-to-refresh list, filtered by
 * the dmCode from the fragment arguments and shown through UnclaimedVoucherAdapter. initView
 * registers CashcouponUsedListener for the refresh and load-more gestures and connects the adapter
 * to dataList. initData sends the first VoucherListPresenter request. Replies reach showResult,
 * which turns the UnclaimedModel rows into list content and sets the empty view and the
 * no-more-data flag. Failures reach onError, which toasts the message, ends both animations and
 * may step the page back.
 */
package com.obvetor.changshua.merchants.ui.fragment.cashcoupon;

import cashcoupon.listeners.CashcouponUsedListener;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.UnclaimedVoucherAdapter;

import app.presenter.VoucherListPresenter;
import util.ShortToast;

import base.BaseFragment;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.model.UnclaimedModel;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;

import view.ErrorResultView;

import java.util.ArrayList;
import java.util.List;

/**
 * 已经核销
 */
public class CashcouponusedFragment extends BaseFragment implements ErrorResultView {


    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    public UnclaimedVoucherAdapter adapter;
    /**
     * One-based page number read by requestData; lowered by onError after a failed load-more.
     */
    public int page = 1;
    public int pageSize = 20;
    public String dmCode;
    public int status = 2;//2已使用
    /**
     * Filled and cleared in place by showResult; the adapter is created from it in initView.
     */
    public List<UnclaimedModel.DataDTO.RowsDTO> dataList = new ArrayList<>();
    /**
     * Only showResult reads this field, to choose between clearing dataList and appending to it.
     */
    public boolean isLoadMore;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_couponused;
    }
    @Override
    public BasePresenter createPresenter() {
        return new VoucherListPresenter();
    }
    @Override
    public void initData() {

        requestData(true);
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            dmCode = bundle.getString("dmCode");
        }
        // One listener class serves both gestures; mode 0 is registered for pull-to-refresh and
        // mode 1 for load-more.
        refreshLayout.setOnRefreshListener(new CashcouponUsedListener(this,0));
        refreshLayout.setOnLoadMoreListener(new CashcouponUsedListener(this,1));

        adapter = new UnclaimedVoucherAdapter(getActivity(), R.layout.item_couponuse, dataList);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds each request from the current field values; the isLoadMore argument is passed
     * straight through to the presenter.
     */
    public final void requestData(boolean isLoadMore) {
        VoucherListPresenter voucherListPresenter = (VoucherListPresenter) presenter;
        voucherListPresenter.loadVoucherList(isLoadMore, page, pageSize, dmCode, status);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * The text is handed to showLoading, not shown as a toast.
     */
    @Override
    public void showToast(String msg) {
        showLoading(msg);
    }

    @Override
    public void showResult(int requestId, String json) {

        // Replies tagged with any id other than 100 are ignored.
        if (100 == requestId) {
            UnclaimedModel models = JSON.parseObject(json, UnclaimedModel.class);
            // Code 1 is success. Any other code toasts the server message, ends the refresh and
            // load-more, and leaves the list untouched.
            if (models.getCode() == 1) {
                List<UnclaimedModel.DataDTO.RowsDTO> data = models.getData().getRows();
                if (!isLoadMore) {
                    dataList.clear();
                }
                dataList.addAll(data);
                // The empty view depends on the server total, not on how many rows dataList holds.
                noDataLin.setVisibility(models.getData().getTotal()==0? View.VISIBLE:View.GONE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // With a total of 30 and pages of 20, the first page (20 rows) keeps load-more on
                // and the second (10 more, 30 in all) turns it off.
                refreshLayout.setNoMoreData(models.getData().getTotal() <= dataList.size());
                adapter.notifyDataSetChanged();
            } else {
                ShortToast.showToast(getActivity(), models.getMessage());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onError(String msg) {
        ShortToast.showToast(getActivity(), msg);
        dismissLoading();
        // Only a failed load-more lowers page; a failed refresh leaves it unchanged.
        if (refreshLayout.isLoading()) {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
