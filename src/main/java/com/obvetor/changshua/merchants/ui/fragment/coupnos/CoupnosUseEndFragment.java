/*
 * Shows cards and coupons together in one grouped list. Group 0 holds the cards as items, and each
 * later group wraps a single coupon. initView shows a loading dialog, sets isFirstLoad and
 * isFirstPage, and calls queryVouchers. showCoupnosList turns GCoupnosModel rows into group 0 and,
 * on the first load only, sets splitPending and calls queryCoupons. showCoupnos2 turns
 * GCoupnosModel2 rows into one group per row. On the first reply of each kind, three or more rows
 * are split so that only the first three are shown. hasRows and checkNoMoreData both subtract one
 * from groups.size() for the card group.
 */
package com.obvetor.changshua.merchants.ui.fragment.coupnos;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.HintDialog;
import app.presenter.CouponPresenter;
import app.util.Logger;
import util.ShortToast;

import base.BaseFragment;

import butterknife.BindView;

import coupons.listeners.EndCouponsListener;

import com.luck.picture.lib.tools.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.model.coupnos.CopunosNewModel;
import com.obvetor.changshua.merchants.model.coupnos.GCoupnosModel;
import com.obvetor.changshua.merchants.model.coupnos.GCoupnosModel2;
import com.obvetor.changshua.merchants.ui.adapter.CoupnosNewlAdapter;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;

import view.CoupnosListView;

import java.util.ArrayList;
import java.util.List;

public class CoupnosUseEndFragment extends BaseFragment implements CoupnosListView {


    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.recycler)
    public RecyclerView recycler;

    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    //分组的适配器
    public CoupnosNewlAdapter adapter;
    //弹窗
    public HintDialog presenter3;

    //分组的实体
    public List<CopunosNewModel> groups = new ArrayList<>();
    //card
    public List<CopunosNewModel.item> firstItems = new ArrayList<>();

    /**
     * Every coupon group built by showCoupnos2, including the ones held back in laterGroups.
     */
    public List<CopunosNewModel> allGroups = new ArrayList<>();//所有组
    /**
     * Coupon groups after the first three of a split reply; they are kept out of groups, so
     * checkNoMoreData does not count them.
     */
    public List<CopunosNewModel> laterGroups = new ArrayList<>();//后续
    /**
     * Card items after the first three of the first card reply; group 0 does not contain them.
     */
    public List<CopunosNewModel.item> laterItems = new ArrayList<>();//后续card

    /**
     * Every card item built by showCoupnosList, whether shown or held back.
     */
    public List<CopunosNewModel.item> allItems = new ArrayList<>();


    //类型默认

    public static final int DEFAULT_TYPE = 0;
    public int page = 1;   //card页码
    public int page2 = 1;   //优惠券页码
    public int pageSize = 20; //页大小
    /**
     * True until the first showCoupnosList reply has been processed; only that reply is split.
     */
    public boolean isFirstPage;

    public boolean hasData = true;//card是否有数据
    public boolean hasRows = true;//是否有优惠券数据


    public boolean isFirstLoad; // 标记是否是第一次加载

    /**
     * Server total from the latest showCoupnos2 reply; checkNoMoreData compares it with the number
     * of coupon groups shown.
     */
    public int total;//组数

    //card数据总数
    public int cardTotal;
    /**
     * Set by updateFooterState; nothing in this class sets it back to false.
     */
    public boolean showFooter;
    public boolean splitPending; // 标记是否需要拆分后续数据
    public boolean noMoreData; // 是否已无更多数据


    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupnos_useend;

    }

    @Override
    public BasePresenter createPresenter() {
        return new CouponPresenter();
    }

    /**
     * Load-more is disabled, so new rows arrive only through refresh and the chained requests.
     * EndCouponsListener handles refresh with mode 0 and item clicks with mode 1.
     */
    @Override
    public void initView(View view) {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new EndCouponsListener(this,0));
        //分组的集合
        adapter = new CoupnosNewlAdapter(getActivity(), groups);
        adapter.setOnItemClickListener(new EndCouponsListener(this,1));
        recycler.setAdapter(adapter);
        showLoading("正在加载...");
        isFirstLoad = true; // 标记是第一次加载
        //查card
        isFirstPage = true;
        ((CouponPresenter) presenter).queryVouchers(2, page, pageSize);
    }

    /**
     * Ends both refresh animations before the null check, so a null reply still releases the
     * layout.
     */
    @Override
    public void showCoupnos2(GCoupnosModel2 message) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (message == null) return;

        total = message.getTotal();

        int rowsSize = message.getRows().size();
        // The full-page test compares against the literal 20, not pageSize; both are 20 here.
        boolean isFullPage = (splitPending && rowsSize == 20);
        for (int i = 0; i < message.getRows().size(); i++) {
            GCoupnosModel2.RowsDTO mData = message.getRows().get(i);

            //明细修改成组的形式 一个组包含一个item
            CopunosNewModel mModel = new CopunosNewModel();
            mModel.setViewType(1);
            mModel.setCardStatus(1);
            mModel.setDeductionThreshold(mData.getDeductionThreshold());
            mModel.setApplyType(mData.getApplyType());//适用类型
            mModel.setTypeOfDeduction(mData.getDeductionType());//抵扣类型
            mModel.setExpireTime(mData.getExpirationPeriod());//过期时间
            mModel.setCreateTime(mData.getEffectiveDate());//生效日期
            mModel.setAmount(mData.getAmount());//金额
            mModel.setCardName(mData.getCouponName());//优惠券名称
            mModel.setCardId(mData.getCouponId());//优惠券id
            mModel.setStatus(mData.getStatus());//状态
            mModel.setTotal(total);
            allGroups.add(mModel); // 所有组都加入到allGroups中
            // 需要拆分时，满页或至少3条则拆分数据
            if (splitPending && isFullPage) {
                if (i <= 2) {
                    groups.add(mModel); // 前3条加入列表
                } else {
                    laterGroups.add(mModel); // 后续数据暂存
                }
            } else if (splitPending && !isFullPage && message.getRows().size() >= 3) {
                // 不满页但至少3条，同样拆分
                if (i <= 2) {
                    groups.add(mModel);
                } else {
                    laterGroups.add(mModel);
                }
            } else {
                // 直接追加所有数据
                groups.add(mModel);
            }
        }

        // 重置拆分标记
        splitPending = false;

        // Group 0 is the card group, so hasRows is true only when at least one coupon group is
        // shown.
        hasRows = groups.size() - 1 != 0;
        checkNoMoreData();//检测无更多数据的
        adapter.notifyDataSetChanged();

        // The empty view appears only when neither coupon groups nor cards are shown.
        if (!hasRows && !hasData) {
            noDataLin.setVisibility(View.VISIBLE);
        } else {
            noDataLin.setVisibility(View.GONE);
        }
    }
    /**
     * Marks the last card as the end of the list once group 0 holds as many cards as cardTotal and
     * more than three. For example, cardTotal 5 with 5 items flags the fifth, while cardTotal 3
     * with 3 items flags nothing. It needs groups to be non-empty.
     */
    public final void  updateFooterState (){
        if (cardTotal==groups.get(0).getItems().size()&&groups.get(0).getItems().size()>3) {
            showFooter = true;
            if (groups.get(0).getItems().size()==0){
                return;
            }
            groups.get(0).getItems().get(groups.get(0).getItems().size()-1).setNoData(true);
        }
    }
    /**
     * One is subtracted for the card group. With total 4 and five groups, all four coupons are
     * shown, so noMoreData is set and the last group gets the end marker.
     */
    public final void checkNoMoreData(){
        if (total==this.groups.size()-1){
            noMoreData = true;
            groups.get(groups.size()-1).setNodata(true);//当到底是显示没有更多数据了...
        }
    }
    /**
     * 提示
     */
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

    }


    /**
     * A null reply toasts and returns without changing groups; the refresh layout has already been
     * released above it.
     */
    @Override
    public void showCoupnosList(GCoupnosModel mCoupnosModel) {

        refreshLayout.finishRefresh();//设置刷新成功
        refreshLayout.finishLoadMore();//设置加载成功
        if (mCoupnosModel == null) {
            ToastUtils.s(getActivity(), "发生意外错误，请退出重新进入该界面！");
            return;
        }
        cardTotal = mCoupnosModel.getTotal();
        int rowsSize = mCoupnosModel.getRows().size();
        boolean isFullPage = (isFirstPage && rowsSize == 20);
        for (int i = 0; i < mCoupnosModel.getRows().size(); i++) {
            GCoupnosModel.RowsDTO mData = mCoupnosModel.getRows().get(i);
            CopunosNewModel.item mItem = new CopunosNewModel.item();
            mItem.setViewType(0);
            mItem.setId(mData.getId());//id
            mItem.setCardType(mData.getCardType());//卡的类型
            mItem.setCardStatus(mData.getCardStatus());//状态
            mItem.setCardVoucherNo(mData.getCardVoucherNo());//卡号
            mItem.setExpireTime(mData.getExpireTime());//过期时间
            mItem.setRemarks(mData.getRemarks());//说明
            mItem.setOriginalAmount(mData.getOriginalAmount());//原价
            mItem.setAmount(mData.getAmount());//金额
            mItem.setSourceType(mData.getSourceType());//来源类型
            mItem.setTotal(cardTotal);
            allItems.add(mItem); // 所有card项都加入到allItems中
            // 首次加载时，满页或至少3条则拆分数据
            if (isFirstPage && isFullPage) {
                if (i <= 2) {
                    firstItems.add(mItem); // 前3条加入第一组
                } else {
                    laterItems.add(mItem); // 后续数据暂存
                }
            } else if (isFirstPage && !isFullPage && mCoupnosModel.getRows().size() >= 3) {
                // 不满页但至少3条，同样拆分
                if (i <= 2) {
                    firstItems.add(mItem);
                } else {
                    laterItems.add(mItem);
                }
            } else {
                // 其余情况直接追加
                firstItems.add(mItem);
            }
        }
        Logger.logDebug("card显示多少" + firstItems.size() + "  x下次显示多少 " + laterItems.size());


        //card的图文信息
        CopunosNewModel mMoel = new CopunosNewModel();
        // Group 0 is rebuilt from the accumulated firstItems on each reply and put in place of the
        // previous one, so groups never holds more than one card group.
        mMoel.setItems(firstItems);
        mMoel.setViewType(0);
        mMoel.setSourceType(1);

        if (groups.size() == 0) {
            groups.add(mMoel);
        } else {
            groups.set(0, mMoel);
        }
        isFirstPage = false; // 标记第一次加载完成
        Logger.logDebug("数据card " + mCoupnosModel.getTotal() + "  " + groups.get(0).getItems().size());

        // hasData is false when group 0 ends up with no cards.
        hasData = groups.get(0).getItems().size() != 0;//服务器有数据，是 0 无数据

        // 添加footer到card的items末尾
        updateFooterState();
        adapter.notifyDataSetChanged();

        // 如果是第一次加载，则触发明细数据请求
        if (isFirstLoad) {
            isFirstLoad = false;
            splitPending = true; // 标记需要拆分后续数据
            ((CouponPresenter) presenter).queryCoupons(2, page2, pageSize);
        }

    }

    public int getLayoutIdPlaceholder() {
        return 0;
    }
}
