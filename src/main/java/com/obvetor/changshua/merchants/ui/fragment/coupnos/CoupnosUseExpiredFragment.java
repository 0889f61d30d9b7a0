/*
 * Shows a paged card list with pull-to-refresh and load-more. initView wires the gestures and item
 * clicks to ExpiredCouponsListener, creates CouponCardAdapter in mode 3, and requests the first
 * page with queryVouchers(3, page, pageSize). showCoupnosList merges each reply into dataList,
 * sets the empty view and decides whether more pages exist. This class only reads the public page
 * and isLoadMore fields, so whatever sets them decides which page is requested and whether a reply
 * replaces or extends the list.
 */
package com.obvetor.changshua.merchants.ui.fragment.coupnos;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.CouponCardAdapter;

import app.presenter.CouponPresenter;

import base.BaseFragment;

import butterknife.BindView;

import coupons.listeners.ExpiredCouponsListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.model.coupnos.GCoupnosModel;
import com.obvetor.changshua.merchants.model.coupnos.GCoupnosModel2;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;

import view.CoupnosListView;

import java.util.ArrayList;
import java.util.List;

public class CoupnosUseExpiredFragment extends BaseFragment implements CoupnosListView {


    public static final int DEFAULT_TYPE = 0;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    public CouponCardAdapter adapter;
    /**
     * The adapter is built from this list, and showCoupnosList clears and refills it in place.
     */
    public List<GCoupnosModel.RowsDTO> dataList = new ArrayList<>();

    public int page = 1;
    /**
     * Ten rows per page on this screen.
     */
    public int pageSize = 10;
    /**
     * Read by showCoupnosList to choose between replacing and appending; this class never assigns
     * it.
     */
    public boolean isLoadMore;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupnos_useexpired;
    }

    @Override
    public BasePresenter createPresenter() {
        return new CouponPresenter();
    }

    @Override
    public void initView(View view) {

        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
//下拉刷新、上拉加载
        refreshLayout.setEnableRefresh(true);
        // Load-more gets mode 0, refresh gets mode 1 and item clicks get mode 2.
        refreshLayout.setOnLoadMoreListener(new ExpiredCouponsListener(this, 0));
        refreshLayout.setOnRefreshListener(new ExpiredCouponsListener(this, 1));

        adapter = new CouponCardAdapter(getActivity(), R.layout.item_coupnosend, dataList, 3);//已过期
        adapter.setOnItemClickListener(new ExpiredCouponsListener(this, 2));
        recycler.setAdapter(adapter);

        showLoading("正在加载...");
        ((CouponPresenter) presenter).queryVouchers(3, page, pageSize);

    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showCoupnosList(GCoupnosModel mCoupnosModel) {
        refreshLayout.finishRefresh();//设置刷新成功
        refreshLayout.finishLoadMore();//设置加载成功
        // With no rows, the empty view shows only on a replacing reply; an empty load-more page
        // keeps the rows already shown.
        if (mCoupnosModel.getRows().size() == 0 && !isLoadMore) {
            noDataLin.setVisibility(View.VISIBLE);
        } else {
            noDataLin.setVisibility(View.GONE);
        }
        if (!isLoadMore) {
            dataList.clear();
        }
        dataList.addAll(mCoupnosModel.getRows());
        adapter.notifyDataSetChanged();
        // With a total of 25 and pages of 10, sizes 10 and 20 keep load-more on, and the third
        // page, at 25, turns it off.
        refreshLayout.setNoMoreData(mCoupnosModel.getTotal() <= dataList.size());

    }

    /**
     * Part of CoupnosListView; this screen takes no coupon groups, so the call does nothing.
     */
    @Override
    public void showCoupnos2(GCoupnosModel2 gCoupnosModel2) {

    }

    /**
     * Tips are dropped on this screen; nothing is shown.
     */
    @Override
    public void showCoupnosTip(String msg) {
    }


}
