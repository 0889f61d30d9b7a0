/*
 * Shows a merchant's vouchers and coupons in one refreshable list, filled by two presenter queries
 * run one after the other. initView starts the voucher query. showCoupnosList wraps the voucher
 * rows into one group entry at index 0 of dataList, and on the first load it then starts the
 * coupon query. showCoupnos2 appends coupon entries after that group. On a first page only the
 * first three rows of each kind go into the visible list, and a "reflashCoupnos" EventBus message
 * restarts the flow through a refresh.
 */
package com.obvetor.changshua.merchants.ui.fragment.coupnos;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.tools.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.model.coupnos.CopunosNewModel;
import com.obvetor.changshua.merchants.model.coupnos.GCoupnosModel;
import com.obvetor.changshua.merchants.model.coupnos.GCoupnosModel2;
import com.obvetor.changshua.merchants.ui.adapter.CoupnosNewlAdapter;
import com.obvetor.linkage.merchants.R;

import base.BaseFragment;

import coupons.listeners.UseCouponsListener;

import mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.picker.HintDialog;

import app.presenter.CouponPresenter;

import app.util.Logger;
import util.ShortToast;

import view.CoupnosListView;

import java.util.ArrayList;
import java.util.List;

public class CoupnosUseFragment extends BaseFragment implements CoupnosListView {
    /**
     * Page numbers passed to the voucher and coupon queries respectively; pageSize is the row
     * count asked for per page.
     */
    public int pageIndex = 1;
    public int secondPageIndex = 1;
    public int pageSize = 20;

    public boolean hasCards = true;
    public boolean hasMore = true;

    /**
     * Backing list of the adapter: index 0 holds the single voucher group entry, and each later
     * index holds one coupon entry.
     */
    public List<CopunosNewModel> dataList = new ArrayList<>();
    /**
     * Voucher rows shown inside the group entry at index 0 of dataList.
     */
    public List<CopunosNewModel.item> cardItems = new ArrayList<>();//卡券列表
    public List<CopunosNewModel> couponList = new ArrayList<>();
    /**
     * Rows of a first page past the first three collect here instead of in the visible list.
     */
    public List<CopunosNewModel> couponSecondList = new ArrayList<>();
    public List<CopunosNewModel.item> cardSecondList = new ArrayList<>();
    /**
     * Accumulates every voucher row received, shown or held back.
     */
    public List<CopunosNewModel.item> allCardItems = new ArrayList<>();

    /**
     * Server totals for coupons (totalCount) and vouchers (ACardTotal), compared with the shown
     * counts to detect the end of each list.
     */
    public int totalCount;
    public int ACardTotal;
    /**
     * initialLoad makes the first voucher response chain into the coupon query; loadingSecondPage
     * and firstPageFlag mark the next coupon or voucher response as a first page to split after
     * three rows.
     */
    public boolean initialLoad;
    public boolean loadingSecondPage;
    public boolean firstPageFlag;
    public static final int DEFAULT_VALUE = 0;

    public boolean noMoreCards;
    public boolean noMoreData;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;

    public CoupnosNewlAdapter adapter;
    public HintDialog hintDialog;

    @Override
    public BasePresenter createPresenter() {
        return new CouponPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupnos_use;
    }

    @Override
    public void initView(View view) {
        // Undone in onDestroy; without it the "reflashCoupnos" message would not reach
        // EventMessage.
        EventBus.getDefault().register(this);
        showLoading("正在加载...");
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);

        // The same listener class handles refresh (mode 0) and item clicks (mode 1).
        refreshLayout.setOnRefreshListener(new UseCouponsListener(this, 0));
        adapter = new CoupnosNewlAdapter(getActivity(), dataList);

        adapter.setOnItemClickListener(new UseCouponsListener(this, 1));
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(adapter);
        // Both flags are set before the query so its response is treated as a first page and then
        // requests coupons.
        initialLoad = true;
        firstPageFlag = true;
        ((CouponPresenter) presenter).queryVouchers(1, pageIndex, pageSize);
    }

    /**
     * Marks the last shown voucher as the end once every voucher the server reports is shown and
     * there are more than three. Example: ACardTotal 5 with 5 items sets noMoreCards and flags
     * item 4; 3 of 3 flags nothing.
     */
    public final void checkCardsEnd() {
        if (ACardTotal == dataList.get(0).getItems().size()) {
            if (dataList.get(0).getItems().size() > 3) {
                noMoreCards = true;
                if (dataList.get(0).getItems().size() == 0) {
                    return;
                }
                Logger.logDebug("没有数据了");
                dataList.get(0).getItems().get(dataList.get(0).getItems().size() - 1).setNoData(true);
            }
        }
    }

    /**
     * Coupons follow the group entry, so dataList.size() - 1 is the shown coupon count. Example:
     * totalCount 2 with dataList size 3 sets noMoreData and flags the last coupon.
     */
    public final void checkCouponsEnd() {
        if (totalCount == dataList.size() - 1) {
            noMoreData = true;
            dataList.get(dataList.size() - 1).setNodata(true);
        }
    }

    @Override
    public void showCoupnosList(GCoupnosModel result) {
        // Spinners stop before the null check, so a failed response still ends them.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        if (result == null) {
            ToastUtils.s(getActivity(), "发生意外错误，请退出重新进入该界面！");
            return;
        }
        ACardTotal = result.getTotal();
        int total2 = result.getRows().size();

        // Both split branches act alike: on a first page with at least three rows, indexes 0 to 2
        // go to cardItems and the rest to cardSecondList. Example: 20 rows gives 3 shown and 17
        // held; 2 rows, or any later page, go straight to cardItems.
        boolean full = (firstPageFlag && total2 == 20);
        for (int i = 0; i < result.getRows().size(); i++) {
            CopunosNewModel.item model = new CopunosNewModel.item();
            GCoupnosModel.RowsDTO rowsDTO = result.getRows().get(i);

            model.setViewType(0);

            model.setId(rowsDTO.getId());
            model.setCardType(rowsDTO.getCardType());
            model.setCardStatus(rowsDTO.getCardStatus());
            model.setCardVoucherNo(rowsDTO.getCardVoucherNo());//卡号
            model.setExpireTime(rowsDTO.getExpireTime());//有效期
            model.setRemarks(rowsDTO.getRemarks());//备注
            model.setOriginalAmount(rowsDTO.getOriginalAmount());
            model.setAmount(rowsDTO.getAmount());
            model.setSourceType(rowsDTO.getSourceType());

            model.setTotal(ACardTotal);
            allCardItems.add(model);

            if (firstPageFlag && full) {
                if (i <= 2) {
                    cardItems.add(model);
                } else {
                    cardSecondList.add(model);
                }
            } else if (firstPageFlag && !full && total2 >= 3) {
                //不到20条数据
                if (i <= 2) {
                    cardItems.add(model);
                } else {
                    cardSecondList.add(model);
                }
            } else {
                cardItems.add(model);
            }
        }
        Logger.logDebug("card显示多少" + cardItems.size() + "  x下次显示多少 " + cardSecondList.size());
        // The group entry is rebuilt each time and replaces index 0, so coupons at later indexes
        // keep their places.
        CopunosNewModel model = new CopunosNewModel();
        model.setItems(cardItems);
        model.setViewType(0);
        model.setSourceType(1);
        if (dataList.size() == 0) {
            dataList.add(model);
        } else {
            dataList.set(0, model); // 替换第一个元素
        }
        firstPageFlag = false;

        Logger.logDebug("数据card " + ACardTotal + "  " + dataList.get(0).getItems().size());
        Logger.logDebug("dataList=" + JSON.toJSONString(dataList));
        // hasCards feeds the empty-view check in showCoupnos2.
        hasCards = (dataList.get(0).getItems().size() != 0);
        checkCardsEnd();
        adapter.notifyDataSetChanged();
        // initialLoad is cleared before the coupon query, so each setting of it chains only one
        // coupon request.
        if (initialLoad) {
            initialLoad = false;
            loadingSecondPage = true;
            ((CouponPresenter) presenter).queryCoupons(1, secondPageIndex, pageSize);
        }
    }

    @Override
    public void showCoupnos2(GCoupnosModel2 result) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null result stops the spinners and changes nothing else, with no message.
        if (result == null) {
            return;
        }
        totalCount = result.getTotal();
        // Same split as for vouchers: on a first coupon page of at least three rows, indexes 0 to
        // 2 are appended to dataList and the rest go to couponSecondList; otherwise every row is
        // appended.
        boolean full = loadingSecondPage && result.getRows().size() == 20;
        for (int i = 0; i < result.getRows().size(); i++) {
            GCoupnosModel2.RowsDTO rowsDTO = result.getRows().get(i);
            CopunosNewModel model = new CopunosNewModel();

            model.setViewType(1);

            model.setCardStatus(1);
            model.setDeductionThreshold(rowsDTO.getDeductionThreshold());//抵扣门槛
            model.setApplyType(rowsDTO.getApplyType());
            model.setTypeOfDeduction(rowsDTO.getDeductionType());
            model.setExpireTime(rowsDTO.getExpirationPeriod());//有效期
            model.setCreateTime(rowsDTO.getEffectiveDate());//生效时间
            model.setAmount(rowsDTO.getAmount());
            model.setCardName(rowsDTO.getCouponName());
            model.setCardId(rowsDTO.getCouponId());
            model.setStatus(rowsDTO.getStatus());

            model.setTotal(totalCount);
            couponList.add(model);
            if (loadingSecondPage && full) {
                if (i <= 2) {
                    dataList.add(model);
                } else {
                    couponSecondList.add(model);
                }
            } else if (loadingSecondPage && !full && result.getRows().size() >= 3) {
                if (i <= 2) {
                    dataList.add(model);
                } else {
                    couponSecondList.add(model);
                }
            } else {
                dataList.add(model);
            }
        }
        loadingSecondPage = false;
        // hasMore is false when dataList holds only the voucher group entry, so no coupon is
        // shown.
        hasMore = (dataList.size() - 1 == 0) ? false : true;
        checkCouponsEnd();
        adapter.notifyDataSetChanged();
        // The empty view appears only when there are neither vouchers nor coupons.
        if (!hasMore && !hasCards) {
            noDataLin.setVisibility(View.VISIBLE);
        } else {
            noDataLin.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCoupnosTip(String msg) {
        ShortToast.showToast(App.appContext, msg);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String message) {
        // Only "reflashCoupnos" has an effect: autoRefresh fires the refresh listener set in
        // initView. Other strings are ignored.
        switch (message) {
            case "reflashCoupnos":
                refreshLayout.autoRefresh();
                break;
        }
    }

}
