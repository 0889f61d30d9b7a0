/*
 * Lists the merchant's cash-coupon vouchers with status 3 in a pull-to-refresh list, filtered by
 * the dmCode taken from the fragment arguments. initView connects the refresh and load-more
 * gestures to CashcouponExpiredListener and builds the adapter from dataList. initData then sends
 * the first request through VoucherListPresenter. requestData reads page, pageSize, dmCode and
 * status from public fields each time it runs. showResult parses the JSON reply into
 * UnclaimedModel and replaces or extends dataList, and onError toasts the message and releases the
 * refresh layout.
 */
package com.obvetor.changshua.merchants.ui.fragment.cashcoupon;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cashcoupon.listeners.CashcouponExpiredListener;

import adapter.CashCouponExpiredAdapter;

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
 * 已过期
 */
public class CashcouponexpiredFragment extends BaseFragment implements ErrorResultView {


    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    public CashCouponExpiredAdapter adapter;
    /**
     * One-based page number sent with every request; onError lowers it by one when a load-more
     * fails.
     */
    public int page = 1;
    public int pageSize = 20;
    public String dmCode;
    public int status = 3;//3已过期
    /**
     * showResult clears and refills this list in place; the adapter is built from it in initView.
     */
    public List<UnclaimedModel.DataDTO.RowsDTO> dataList = new ArrayList<>();
    /**
     * showResult reads this field to decide whether rows replace or extend dataList; the
     * requestData parameter with the same name does not set it.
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
        // Both gestures use the same listener class, and the second argument tells the two
        // instances apart: 0 for pull-to-refresh and 1 for load-more.
        refreshLayout.setOnRefreshListener(new CashcouponExpiredListener(this,0));
        refreshLayout.setOnLoadMoreListener(new CashcouponExpiredListener(this,1));

        adapter = new CashCouponExpiredAdapter(getActivity(), R.layout.item_couponuse, dataList);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * The isLoadMore argument goes to the presenter unchanged; the other four values come from
     * fields. initData calls this with true.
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
     * The message goes to showLoading, so it appears as loading text rather than as a toast.
     */
    @Override
    public void showToast(String msg) {
        showLoading(msg);
    }

    @Override
    public void showResult(int requestId, String json) {

        // Only request id 100 is handled; replies with any other id are ignored.
        if (100 == requestId) {
            UnclaimedModel models = JSON.parseObject(json, UnclaimedModel.class);
            // Code 1 is success. Any other code toasts the server message, ends the refresh and
            // load-more, and leaves the list and the empty view as they were.
            if (models.getCode() == 1) {
                List<UnclaimedModel.DataDTO.RowsDTO> data = models.getData().getRows();
                if (!isLoadMore) {
                    dataList.clear();
                }
                dataList.addAll(data);
                // The empty view follows the server's total rather than dataList.size().
                noDataLin.setVisibility(models.getData().getTotal()==0? View.VISIBLE:View.GONE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Load-more is switched off once the list holds the whole total. For example, with
                // a total of 45 and pages of 20, sizes 20 and 40 leave it on, and the third page,
                // which brings the size to 45, turns it off.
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
        // isLoading is true only during a load-more, so a failed pull-to-refresh leaves page
        // unchanged and a failed load-more steps it back by one.
        if (refreshLayout.isLoading()) {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
