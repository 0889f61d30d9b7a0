/*
 * Shows a merchant's paged transaction bills grouped by day, with header totals, an amount mask
 * toggle, three preset time tabs and a filter screen. Every filter change (a tab click, a
 * screening result arriving over EventBus, or reloadList) resets paging and builds a PostTranPage
 * that EarningsPresenter.loadEarnings sends. The view callbacks showTranPage, showEmpty,
 * hideLoading and showUserInfo then update the screen. showTranPage rebuilds the shared rows and
 * groups lists and hands groups to EarningsAdapter, and loadingMore decides whether earlier rows
 * are kept. initView must run first, since it registers with EventBus, creates the adapter and
 * issues the first request.
 */
package com.obvetor.changshua.merchants.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.EarningScreeMessage;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.GUserInfo;
import com.obvetor.changshua.merchants.model.earning.EarningModel;
import com.obvetor.changshua.merchants.model.earning.GTranPageModel;
import com.obvetor.changshua.merchants.model.earning.GroupEntity;
import com.obvetor.changshua.merchants.model.earning.PostTranPage;
import com.obvetor.changshua.merchants.ui.activity.mine.TransactionScreeningActivity;
import com.obvetor.changshua.merchants.ui.activity.other.FreezeOrderActivity;
import com.obvetor.changshua.merchants.widget.StickyHeaderLayout;
import com.obvetor.linkage.merchants.R;

import adapter.EarningsAdapter;

import presenter.EarningsPresenter;
import presenter.EarningsSubscriber;
import mvp.BasePresenter;

import api.ApiService;
import base.BaseFragment;
import view.TranPageView;

import app.util.FormatUtils;
import app.util.IntentBuilder;
import app.util.Logger;
import app.util.MoneyFormatUtils;
import app.util.PrefsHelper;
import util.ShortToast;

import app.camera3.ItemComparator;

import merchant.ui.listeners.EarningsListListener;
import merchant.ui.listeners.GroupHeadComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账单
 */
public class EarningsFragment extends BaseFragment implements TranPageView {
    public static final int defaultValue = 0;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.stickyLayout)
    public StickyHeaderLayout stickyLayout;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    @BindView(R.id.headMonery)
    public TextView headMonery;
    @BindView(R.id.headTransactionNum)
    public TextView headTransactionNum;
    @BindView(R.id.headSee)
    public ImageView headSee;
    @BindView(R.id.headTv1)
    public TextView headTv1;
    @BindView(R.id.headTv2)
    public TextView headTv2;
    @BindView(R.id.headTv3)
    public TextView headTv3;
    @BindView(R.id.headFilter)
    public TextView headFilter;
    /**
     * Raw rows accumulated across pages. They are cleared only when a response arrives while
     * loadingMore is false, and each non-custom response regroups all of them.
     */
    public List<GTranPageModel.DataDTO.RowsDTO> rows = new ArrayList<>();
    /**
     * Day groups shown by the adapter. showTranPage may point this field at a new list, so it
     * passes the list to the adapter again through setData.
     */
    public List<GroupEntity> groups = new ArrayList<>();
    public EarningsAdapter adapter;
    /**
     * When true, showTranPage appends to rows instead of clearing them first, and showEmpty steps
     * pageNum back. Every filter path and reloadList reset it to false.
     */
    public boolean loadingMore;
    public boolean amountVisible = true; // 金额/笔数是否可见
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * An empty list, or -1 as the first element, sends no pay type filter.
     */
    public List<Integer> payTypes = new ArrayList<>();// 支付类型
    /**
     * An empty list, or -1 as the first element, sends no outState filter.
     */
    public List<Integer> settlementStatuses = new ArrayList<>();// 结算状态
    public String startDate;
    public String endDate;
    public int timeType = 0; //0 本月 1近三个月 2近半年 3自定义
    public String customStartTime; // 自定义起始时间
    public String customEndTime; // 自定义结束时间
    /**
     * The formatted sum is kept so refreshAmountVisibility can restore it after masking.
     */
    public String totalAmount = "0.00"; // 总金额
    public int transactionCount = 0; // 交易笔数
    /**
     * The current request. reloadList reuses it, which keeps the filters while resetting to page
     * 1.
     */
    public PostTranPage postPage;
    /**
     * Child items across all groups after the last response. It is compared with the server total
     * to decide whether load-more stays enabled.
     */
    public int loadedCount = 0; // 已加载的条目数
    @BindView(R.id.tv_frozen)
    public TextView tv_frozen;
    @BindView(R.id.tv_donjie)
    public LinearLayout tv_donjie;
    @BindView(R.id.ly_frozennum)
    public LinearLayout ly_frozennum;
    @Override
    public BasePresenter createPresenter() {
        return new EarningsPresenter();
    }

    /**
     * Registers for EventBus first so screening results and changeToEarning events reach this
     * fragment; onDestroy unregisters it. The method ends with selectTimeType(timeType), so the
     * first page loads with the current-month tab by default.
     */
    @Override
    public void initView(View rootView) {

        //注册广播
        EventBus.getDefault().register(this);
         headFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentBuilder builder = IntentBuilder.with(getActivity());
                builder.targetClass = TransactionScreeningActivity.class;
                // The current filter state is passed along so the screening screen opens
                // prefilled.
                builder.getExtras().putInt("timetype", timeType);// 时间类型筛选条件传递标识
                builder.getExtras().putIntegerArrayList("payType", (ArrayList<Integer>) payTypes);// 支付方式类型筛选参数
                builder.getExtras().putIntegerArrayList("settlementStatus", (ArrayList<Integer>) settlementStatuses);// 结算状态
                builder.getExtras().putString("startTime", customStartTime);// 开始时间结算筛选字段
                builder.getExtras().putString("endTime", customEndTime);// 筛选结束时间
                builder.requestCode = 100;
                builder.start();
            }
        });
        //  上下拉刷新
        refreshLayout.setOnRefreshListener(new EarningsListListener(EarningsFragment.this,0));
        refreshLayout.setOnLoadMoreListener(new EarningsListListener(this,1));
        // 适配器
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new EarningsAdapter(getActivity(), groups,1);
        adapter.setOnChildClickListener(new EarningsListListener(this,2));
        recycler.setAdapter(adapter);
        selectTimeType(timeType);
        //账单入口冻结订单
        tv_donjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentBuilder builder = IntentBuilder.with(getActivity());
                builder.targetClass = FreezeOrderActivity.class;
                builder.start();
            }
        });
    }

    /**
     * 获取布局id
     *
     * @return
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_earning2;
    }

    /**
     * 将交易记录数据模型转换为收益数据模型
     *
     * @param rowsDTO 交易记录DTO对象
     * @return 转换后的收益数据模型
     */
    public final EarningModel toEarningModel(GTranPageModel.DataDTO.RowsDTO rowsDTO) {
        EarningModel earningModel = new EarningModel();
        earningModel.setOrderId(rowsDTO.getOrderId());//订单号
        earningModel.setId(rowsDTO.getDetailId());// 交易ID
        earningModel.setTime(rowsDTO.getTransTime());// 交易时间
        earningModel.setMonery(Double.parseDouble(rowsDTO.getTransAmount()));// 交易订单金额
        earningModel.setPaymentTypes(rowsDTO.getPayType());// 支付类型
        earningModel.setSettlementType(rowsDTO.getOutState());    // 出账状态
        earningModel.setTransSettleType(rowsDTO.getTransStatus());// 交易结算类型
        return earningModel;
    }

    /** Highlights the head tab of the given time type; types other than 0 to 2 leave all three unselected. */
    private void highlightTimeTab(int type) {
        headTv1.setBackgroundResource(type == 0 ? R.drawable.shape_earning4select : R.drawable.shape_earning4);
        headTv2.setBackgroundResource(type == 1 ? R.drawable.shape_earning4select : R.drawable.shape_earning4);
        headTv3.setBackgroundResource(type == 2 ? R.drawable.shape_earning4select : R.drawable.shape_earning4);
        headTv1.setTextColor(getActivity().getResources().getColor(type == 0 ? R.color.color_ff3c3d : R.color.white));
        headTv2.setTextColor(getActivity().getResources().getColor(type == 1 ? R.color.color_ff3c3d : R.color.white));
        headTv3.setTextColor(getActivity().getResources().getColor(type == 2 ? R.color.color_ff3c3d : R.color.white));
    }

    //时间筛选逻辑
    public final void selectTimeType(int timeType) {
        highlightTimeTab(timeType);

        // 重置加载状态，因为时间类型切换了
        loadedCount = 0;
        refreshLayout.setNoMoreData(false);
        loadingMore = false;
        pageNum = 1;

        // 重置时间类型
        this.timeType = timeType;
        postPage = new PostTranPage();
        postPage.setPageNum(pageNum);
        postPage.setPageSize(pageSize);
        if (!TextUtils.isEmpty(PrefsHelper.getString("userId"))){
            postPage.setMerId(PrefsHelper.getString("userId"));
        }
        // Joins the list with commas and no trailing comma. For example, [1, 3] gives "1,3" and
        // [2] gives "2".
        StringBuffer payTypeStr = new StringBuffer();
        for (int i = 0; i < payTypes.size(); i++) {
            payTypeStr.append(i == payTypes.size() - 1 ? payTypes.get(i) : String.valueOf(payTypes.get(i)) + ",");
        }
        // An empty list or a leading -1 leaves payType unset. For example, [-1, 2] sends no pay
        // type at all.
        if (!(payTypes.size() == 0 || payTypes.get(0) == -1)) {
            postPage.setPayType(payTypeStr.toString());
        }
        StringBuffer settlementTypeStr = new StringBuffer();
        for (int i = 0; i < settlementStatuses.size(); i++) {
            settlementTypeStr.append((i == settlementStatuses.size() - 1) ? settlementStatuses.get(i) : String.valueOf(settlementStatuses.get(i)) + ",");
        }
        if (!(settlementStatuses.size() == 0 || settlementStatuses.get(0) == -1)) {
            postPage.setOutState(settlementTypeStr.toString());
        }
        
        // 处理时间范围
        if (this.timeType == 3 && !TextUtils.isEmpty(customStartTime) && !TextUtils.isEmpty(customEndTime)) {
            // 自定义时间范围
            String startTime = customStartTime + " 00:00:00";
            String endTime = customEndTime + " 23:59:59";
            postPage.setStartTime(startTime);
            postPage.setEndTime(endTime);
        } else {
            // 时间范围选择
            startDate = FormatUtils.getCurrentYearMonth()+"-01 00:00:00";
            endDate = FormatUtils.getCurrentDate() + " 23:59:59";
            //近三个月   
            if (this.timeType == 1) {
                startDate = FormatUtils.getDateMonthsAgo(3) + " 00:00:00";
            } else if (this.timeType == 2) {
                startDate = FormatUtils.getDateMonthsAgo(6) + " 00:00:00";
            }
            postPage.setStartTime(startDate);
            postPage.setEndTime(endDate);
        }
        
        ((EarningsPresenter) presenter).loadEarnings(postPage, true);
    }

    // 初始化加载数据
    public final void reloadList() {
        loadedCount = 0;
        refreshLayout.setNoMoreData(false);
        loadingMore = false;
        pageNum = 1;
        // 确保postPage不为null
        if (postPage == null) {
            postPage = new PostTranPage();
            postPage.setStartTime(startDate);
            postPage.setEndTime(endDate);
            postPage.setPageNum(pageNum);
            postPage.setPageSize(pageSize);
            if (!TextUtils.isEmpty(PrefsHelper.getString("userId"))){
                postPage.setMerId(PrefsHelper.getString("userId"));
            }
        } else {
            postPage.setPageNum(1);
        }
        ((EarningsPresenter) presenter).loadEarnings(postPage, false);
    }

    /**
     * Reapplies the eye icon and shows either the stored totals or "****". It runs after each
     * response, so a fresh total stays masked while hidden.
     */
    public final void refreshAmountVisibility() {
        headSee.setImageResource(amountVisible ? R.mipmap.eyes : R.mipmap.eyes_no);
        if(amountVisible) {
            headMonery.setText(totalAmount);
            headTransactionNum.setText(String.valueOf(transactionCount));
        } else {
            headMonery.setText("****");
            headTransactionNum.setText("****");
        }
    }

    /**
     * The three tabs map to time types 0, 1 and 2, and each click refetches from page 1 even if
     * that tab is already selected. The eye toggle only flips visibility locally and sends no
     * request.
     */
    @OnClick({R.id.headSee, R.id.headTv1, R.id.headTv2, R.id.headTv3})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.headTv1:
                selectTimeType(0);
                break;
            case R.id.headTv2:
                selectTimeType(1);
                break;
            case R.id.headTv3:
                selectTimeType(2);
                break;
            case R.id.headSee:
                amountVisible = !amountVisible;
                refreshAmountVisibility();
                break;
        }
    }

    /**
     * Unregistering here matches the registration in initView, so a destroyed fragment receives no
     * more events.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //解绑广播
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(String msg) {
        ShortToast.showToast(getActivity(), msg);
    }

    /**
     * Fetches user info on every resume to refresh the frozen-order badge. The result goes to an
     * EarningsSubscriber built on the presenter.
     */
    @Override
    public void onResume() {
        super.onResume();
        EarningsPresenter earningsPresenter = (EarningsPresenter) presenter;
        ApiService.getUserInfo().compose(RxSchedulersHelper.io_main()).subscribe(new EarningsSubscriber(earningsPresenter));
    }

    @Override
    public void showTranPage(GTranPageModel pageModel) {
        int code = pageModel.getCode();
        if (code != 1) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (pageModel.getMessage().equals("商户号不能为空")) {
                noDataLin.setVisibility(View.VISIBLE);
            } else {
                ShortToast.showToast(getActivity(), pageModel.getMessage());
            }
            return;
        }
        Logger.logDebug("isLoadMore=" + loadingMore);

        // 设置总金额
        totalAmount = MoneyFormatUtils.formatMoney(Double.parseDouble(pageModel.getData().getSumAmount()));
        headMonery.setText(totalAmount);
        transactionCount = pageModel.getData().getTotal();
        headTransactionNum.setText("" + transactionCount);
        refreshAmountVisibility();
        // A fresh load discards earlier rows and groups, while a load-more keeps them.
        if (!loadingMore) {
            rows.clear();
            groups.clear();
        }
        // The count is recounted from the groups below rather than incremented, so it reflects
        // every item now in the list.
        loadedCount = 0; // 重置加载计数
        GTranPageModel.DataDTO pageModelData = pageModel.getData();
        if (pageModelData.getTotal() != 0) {
            // 处理自定义时间的特殊逻辑
            if (timeType == 3 && !TextUtils.isEmpty(customStartTime) && !TextUtils.isEmpty(customEndTime)) {
                // 自定义时间格式化
                String startFormatted = FormatUtils.formatDateChinese(customStartTime);
                String endFormatted = FormatUtils.formatDateChinese(customEndTime);
                String dateRange = startFormatted + " - " + endFormatted;
                
                // 确保自定义时间的分组正确
                List<EarningModel> models = new ArrayList<>();
                for (GTranPageModel.DataDTO.RowsDTO rowsDTO : pageModelData.getRows()) {
                    models.add(toEarningModel(rowsDTO));
                }
                
                // 创建自定义时间分组
                if (groups.size() == 0) {
                    groups.add(new GroupEntity(dateRange));
                    groups.get(0).setChildren(new ArrayList<>());
                    groups.get(0).setIsCustomTime(dateRange);
                }
                
                if (groups.size() != 0) {
                    groups.get(0).getChildren().addAll(models);
                    groups.get(0).setIsCustomTime(dateRange);
                }
            } else {
                // 添加数据源
                groups.clear();
                rows.addAll(pageModelData.getRows());
                
                // 创建分组
                for (int i = 0; i < rows.size(); i++) {
                    // The day key is the transaction time up to its first space, so rows from the
                    // same day produce the same head.
                    String dateStr = rows.get(i).getTransTime().split(" ")[0];
                    groups.add(new GroupEntity(dateStr));
                }
                
                // 去重排序
                TreeSet<GroupEntity> set = new TreeSet<>(new GroupHeadComparator());
                set.addAll(groups);
                groups = new ArrayList<>(set);
                
                // 子列表数据
                for (int i = 0; i < groups.size(); i++) {
                    ArrayList<EarningModel> models = new ArrayList<>();
                    for (GTranPageModel.DataDTO.RowsDTO rowsDTO : rows) {
                        String dateStr = rowsDTO.getTransTime().split(" ")[0];
                        if (groups.get(i).getHead().equals(dateStr)) {
                            models.add(toEarningModel(rowsDTO));
                        }
                    }
                    groups.get(i).setChildren(models);
                }
                // The final display order is set by ItemComparator.BY_GROUP_HEAD.
                Collections.sort(groups, ItemComparator.BY_GROUP_HEAD);
            }

        }

        for (int i = 0; i < groups.size(); i++) {
            loadedCount += groups.get(i).getChildren().size();
        }
        // The empty view follows the server total, not the size of the groups list.
        noDataLin.setVisibility(pageModel.getData().getTotal() == 0 ? View.VISIBLE : View.GONE);
        adapter.setData(groups);
        Logger.logDebug("currentData=" + loadedCount);
        // Load-more stays enabled while fewer items are loaded than the server total. For example,
        // 20 of 25 keeps it on and 25 of 25 turns it off.
        refreshLayout.setNoMoreData(loadedCount < pageModel.getData().getTotal() ? false : true);

    }

   //冻结订单数量
   @Override
    public void showUserInfo(GUserInfo data) {
       if(data.getCode()==1){
           if(data.getData().getFreezeOrderUntreatedNum()>0){
               ly_frozennum.setVisibility(View.VISIBLE);
               if(data.getData().getFreezeOrderUntreatedNum()>99){
                   tv_frozen.setText("99+");
               }else {
                   tv_frozen.setText(String.valueOf(data.getData().getFreezeOrderUntreatedNum()));
               }


           }else {
               ly_frozennum.setVisibility(View.GONE);
           }

       }else {

           ShortToast.showToast(getActivity(),data.getMessage());
       }


    }

   @Override
    public void hideLoading() {
        dismissLoading();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showToast(String msg) {
        showLoading(msg);
    }
    @Override
    public void showEmpty() {
        if (loadingMore) {
            pageNum--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ShortToast.showToast(getActivity(), "获取数据失败！");
    }

    @Subscribe( threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage eventMessage){
        if (eventMessage.getType().equals("changeToEarning")){
            EarningsPresenter earningsPresenter = (EarningsPresenter) presenter;
            ApiService.getUserInfo().compose(RxSchedulersHelper.io_main()).subscribe(new EarningsSubscriber(earningsPresenter));
            reloadList();
        }

    }
    @Subscribe( threadMode = ThreadMode.MAIN)
    public void EventMessage(EarningScreeMessage message){

        loadingMore = false;
        loadedCount = 0;
        refreshLayout.setNoMoreData(false);
        pageNum = 1;
        
        this.payTypes = message.getPayType();
        this.settlementStatuses = message.getSettlementStatus();
        this.customStartTime = message.getStartTime();
        this.customEndTime = message.getEndTime();
        this.timeType = message.getTimetype();
        
        postPage = new PostTranPage();
        postPage.setPageNum(pageNum);
        postPage.setPageSize(pageSize);
        if (!TextUtils.isEmpty(PrefsHelper.getString("userId"))) {
            postPage.setMerId(PrefsHelper.getString("userId"));
        }
        StringBuffer payTypeStr = new StringBuffer();
        for (int i = 0; i < payTypes.size(); i++) {
            payTypeStr.append(i == payTypes.size() - 1 ? payTypes.get(i) : String.valueOf(payTypes.get(i)) + ",");
        }
        if (!(payTypes.size() == 0 || payTypes.get(0) == -1)) {
            postPage.setPayType(payTypeStr.toString());
        }
        StringBuffer settlementTypeStr = new StringBuffer();
        for (int i = 0; i < settlementStatuses.size(); i++) {
            settlementTypeStr.append((i == settlementStatuses.size() - 1) ? settlementStatuses.get(i) : String.valueOf(settlementStatuses.get(i)) + ",");
        }
        if (!(settlementStatuses.size() == 0 || settlementStatuses.get(0) == -1)) {
            postPage.setOutState(settlementTypeStr.toString());
        }
        
        // -1 表示重置
        if (this.timeType == -1){
            // 重置操作，不设置开始时间
            startDate = null;
            endDate = FormatUtils.getCurrentDate() + " 23:59:59";
            postPage.setStartTime(startDate);
            postPage.setEndTime(endDate);
        } else if (this.timeType == 3 && !TextUtils.isEmpty(customStartTime) && !TextUtils.isEmpty(customEndTime)) {
            // 自定义时间范围
            highlightTimeTab(this.timeType);
            String startTime = customStartTime + " 00:00:00";
            String endTime = customEndTime + " 23:59:59";
            postPage.setStartTime(startTime);
            postPage.setEndTime(endTime);
        } else {
            // 时间范围选择
            startDate = FormatUtils.getCurrentYearMonth()+"-01 00:00:00";
            endDate = FormatUtils.getCurrentDate() + " 23:59:59";
            //近三个月
            if (this.timeType == 1) {
                startDate = FormatUtils.getDateMonthsAgo(3) + " 00:00:00";
            } else if (this.timeType == 2) {
                startDate = FormatUtils.getDateMonthsAgo(6) + " 00:00:00";
            }
            postPage.setStartTime(startDate);
            postPage.setEndTime(endDate);
            // Highlighting after the range lets a preset type chosen on the screening screen show
            // its tab. A type 3 without both dates gets the current-month range with no tab
            // selected.
            highlightTimeTab(this.timeType);
        }
        ((EarningsPresenter) presenter).loadEarnings(postPage, true);
    }

}
