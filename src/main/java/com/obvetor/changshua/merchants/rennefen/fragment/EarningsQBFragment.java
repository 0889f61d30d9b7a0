/*
 * Shows a merchant's transactions, grouped by day or by one custom date range, under a header with
 * the total amount and count that can be masked. Query state lives in fields: the filter lists,
 * timeType, the custom dates, the paging counters and postTranPage. switchTimeType, refreshData
 * and the EarningScreeMessage handler each reset paging, rebuild or reuse the request and call the
 * TranPagePresenter. The presenter answers through showTranPage, showEmpty, hideLoading and
 * onError. Filters are picked in a screening screen opened from headFilter and come back as an
 * EarningScreeMessage on the event bus. initView registers with the bus and onDestroy unregisters.
 */
package com.obvetor.changshua.merchants.rennefen.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter3.TranPagePresenter;
import app.util.FormatUtils;
import app.util.IntentBuilder;
import app.util.MoneyFormatUtils;
import app.util.PrefsHelper;
import util.ShortToast;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.model.EarningScreeMessage;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.GUserInfo;
import com.obvetor.changshua.merchants.model.earning.EarningModel;
import com.obvetor.changshua.merchants.model.earning.GTranPageModel;
import com.obvetor.changshua.merchants.model.earning.GroupEntity;
import com.obvetor.changshua.merchants.model.earning.PostTranPage;
import com.obvetor.changshua.merchants.rennefen.activity.TransactionScreeningQBActivity;
import com.obvetor.changshua.merchants.widget.StickyHeaderLayout;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;

import adapter.EarningsAdapter;

import rennefen.listeners.EarningsListener;
import rennefen.listeners.GroupHeadAscComparator;
import rennefen.listeners.GroupHeadDescComparator;

import view.TranPageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EarningsQBFragment extends BaseFragment implements TranPageView {
    /**
     * Starting tab; initView passes it to switchTimeType, so the first load runs from the 1st of
     * the current month to the end of today.
     */
    public static final int defaultTimeType = 0;
    @BindView(R.id.headFilter)
    public TextView headFilter;
    @BindView(R.id.headMonery)
    public TextView headMonery;
    @BindView(R.id.headTransactionNum)
    public TextView headTransactionNum;
    @BindView(R.id.headTv1)
    public TextView headTv1;
    @BindView(R.id.headTv2)
    public TextView headTv2;
    @BindView(R.id.headTv3)
    public TextView headTv3;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.stickyLayout)
    public StickyHeaderLayout stickyLayout;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.headSee)
    public ImageView headSee;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    public EarningsAdapter adapter;
    /**
     * Raw rows gathered across pages for day grouping; cleared only when loadMore is false.
     */
    public List<GTranPageModel.DataDTO.RowsDTO> rows = new ArrayList<>();
    /**
     * The adapter's data; the day-grouping path swaps in a new list, which is why showTranPage
     * always calls adapter.setData.
     */
    public List<GroupEntity> groups = new ArrayList<>();
    public String startTime, endTime;
    public String customStartTime, customEndTime; // 自定义的开始/结束日期
    public boolean moneyVisible = true;          // 是否显示金额
    /**
     * When true, showTranPage keeps earlier rows and groups; every reset path in this class sets
     * it false.
     */
    public boolean loadMore;
    public int pageNum = 1;
    public int pageSize = 10;
    public PostTranPage postTranPage;
    public List<Integer> payTypes = new ArrayList<>();     //支付类型
    public List<Integer> settlementStatuses = new ArrayList<>();//结算状态
    /**
     * 0, and any value not listed, falls to the current month; 3 without both custom dates falls
     * there too.
     */
    public int timeType = defaultTimeType; // 时间筛选：1最近3个月 2最近半年 3自定义时间 -1不设开始时间
    /**
     * The formatted sum and count are cached so updateHeadSummary can show them again after
     * unmasking.
     */
    public String sumAmount = "0.00";
    public int totalCount = 0;           // 总数（从接口拿）
    /**
     * Recomputed in showTranPage from the group children and compared with the total to stop
     * further load-more.
     */
    public int loadedCount = 0;
    @Override
    public void showEmpty() {
        dismissLoading();
        // If a load-more failed, step the page back so the next attempt asks for the same page
        // instead of skipping it.
        if (refreshLayout.isLoading()) {
            pageNum--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ShortToast.showToast(getActivity(), "获取数据失败！");
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage messageEvent) {
        if (messageEvent.getType().equals("changeToEarning")) {
            // Reloads page one with the current filters rather than resetting them.
            refreshData();
        }
    }
    @Override
    public BasePresenter createPresenter() {
        return new TranPagePresenter();
    }

    @Override
    public void initView(View view) {
        // Paired with unregister in onDestroy; EventBus throws if the same object is registered
        // twice.
        EventBus.getDefault().register(this);
        headFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentBuilder builder = IntentBuilder.with(getActivity());
                builder.targetClass = TransactionScreeningQBActivity.class;
                builder.getExtras().putInt("timetype", timeType);
                // The casts throw ClassCastException if the filter lists were replaced by a List
                // that is not an ArrayList.
                builder.getExtras().putIntegerArrayList("payType", (ArrayList<Integer>) payTypes);
                builder.getExtras().putIntegerArrayList("settlementStatus", (ArrayList<Integer>) settlementStatuses);
                builder.getExtras().putString("startTime", customStartTime);
                builder.getExtras().putString("endTime", customEndTime);
                builder.requestCode = 100;
                builder.start();
            }
        });
        // The listener's mode selects its role: 0 for pull-to-refresh, 1 for load-more, 2 for
        // child clicks in the adapter.
        refreshLayout.setOnRefreshListener(new EarningsListener(this, 0));
        refreshLayout.setOnLoadMoreListener(new EarningsListener(this, 1));
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new EarningsAdapter(getActivity(), groups, 0);
        adapter.setOnChildClickListener(new EarningsListener(this, 2));
        recycler.setAdapter(adapter);
        // Builds the first request and highlights the matching tab.
        switchTimeType(timeType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_earning;
    }

    public final EarningModel toEarningModel(GTranPageModel.DataDTO.RowsDTO dto) {
        EarningModel earningModel = new EarningModel();
        earningModel.setOrderId(dto.getOrderId());
        earningModel.setId(dto.getDetailId());
        earningModel.setTime(dto.getTransTime());
        // parseDouble throws on a null or non-numeric amount, which would abort building the whole
        // page.
        earningModel.setMonery(Double.parseDouble(dto.getTransAmount()));
        earningModel.setPaymentTypes(dto.getPayType());
        earningModel.setSettlementType(dto.getOutState());
        earningModel.setTransSettleType(dto.getTransStatus());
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

    /**
     * 切换 timeType，更新 tab 背景/颜色并触发网络请求
     */
    public final void switchTimeType(int newTimeType) {
        // Paging is reset before the request is built so a new time range always starts from page
        // one with load-more enabled.
        highlightTimeTab(newTimeType);
        loadedCount = 0;
        refreshLayout.setNoMoreData(false);
        loadMore = false;
        pageNum = 1;
        timeType = newTimeType;
        // A fresh request object, so no date or filter left over from an earlier query is sent.
        postTranPage = new PostTranPage();
        postTranPage.setPageNum(pageNum);
        postTranPage.setPageSize(pageSize);
        // The merchant id is sent only when a userId is stored; otherwise the request has none.
        if (!TextUtils.isEmpty(PrefsHelper.getString("userId"))) {
            postTranPage.setMerId(PrefsHelper.getString("userId"));
        }
        StringBuffer payType = new StringBuffer();
        // Joins the ids with commas, for example [1, 3, 5] gives "1,3,5".
        for (int i = 0; i < payTypes.size(); i++) {
            payType.append(i == payTypes.size() - 1 ? payTypes.get(i) : payTypes.get(i) + ",");
        }
        // An empty list, or one whose first entry is -1, sends no pay-type filter, whatever
        // follows the -1.
        if (payTypes.size() == 0 || payTypes.get(0) == -1) {
        } else {
            postTranPage.setPayType(payType.toString());
        }
        StringBuffer outState = new StringBuffer();
        for (int i = 0; i < settlementStatuses.size(); i++) {
            outState.append(i == settlementStatuses.size() - 1 ? settlementStatuses.get(i) : settlementStatuses.get(i) + ",");
        }
        // Same rule as pay types: empty, or -1 first, means no settlement filter.
        if (settlementStatuses.size() == 0 || settlementStatuses.get(0) == -1) {
        } else {
            postTranPage.setOutState(outState.toString());
        }
        // Custom dates are padded to whole days, starting at midnight and ending at 23:59:59 on
        // the end date.
        if (timeType == 3 && !TextUtils.isEmpty(customStartTime) && !TextUtils.isEmpty(customEndTime)) {
            postTranPage.setStartTime(customStartTime + " 00:00:00");
            postTranPage.setEndTime(customEndTime + " 23:59:59");
        } else {
            // Default range: day 1 of the current month to the end of today; types 1 and 2 move
            // only the start back 3 or 6 months.
            startTime = FormatUtils.getCurrentYearMonth() + "-01 00:00:00";
            endTime = FormatUtils.getCurrentDate() + " 23:59:59";
            if (timeType == 1) {
                startTime = FormatUtils.getDateMonthsAgo(3) + " 00:00:00";
            } else if (timeType == 2) {
                startTime = FormatUtils.getDateMonthsAgo(6) + " 00:00:00";
            }
            postTranPage.setStartTime(startTime);
            postTranPage.setEndTime(endTime);
        }
        ((TranPagePresenter) presenter).queryTranPage(postTranPage, true); //网络请求
    }
    /**
     * 从第一页重新加载当前条件下的数据
     */
    public final void refreshData() {
        // Keeps the current filters and dates and only rewinds the page, unlike switchTimeType,
        // which rebuilds them.
        loadedCount = 0;
        refreshLayout.setNoMoreData(false);
        loadMore = false;
        pageNum = 1;
        // Null only if this runs before initView built a request; then only the dates, paging and
        // merchant id are set, with no filters.
        if (postTranPage == null) {
            postTranPage = new PostTranPage();
            postTranPage.setStartTime(startTime);
            postTranPage.setEndTime(endTime);
            postTranPage.setPageNum(pageNum);
            postTranPage.setPageSize(pageSize);
            if (!TextUtils.isEmpty(PrefsHelper.getString("userId"))) {
                postTranPage.setMerId(PrefsHelper.getString("userId"));
            }
        } else {
            postTranPage.setPageNum(1);
        }
        ((TranPagePresenter) presenter).queryTranPage(postTranPage, false);
    }
    public final void updateHeadSummary() {
        // The eye icon follows moneyVisible; when hidden, both numbers become "****" while the
        // cached values are kept.
        headSee.setImageResource(moneyVisible ? R.mipmap.eyes : R.mipmap.eyes_no);
        if (moneyVisible) {
            headMonery.setText(sumAmount);
            headTransactionNum.setText(String.valueOf(totalCount));
        } else {
            headMonery.setText("****");
            headTransactionNum.setText("****");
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
        // The presenter's message appears as the loading indicator's text, not as a toast.
        showLoading(msg);
    }

    @Override
    public void showUserInfo(GUserInfo data) {

    }

    @OnClick({R.id.headTv1, R.id.headTv2, R.id.headTv3, R.id.headSee})
    public void onClick(View view) {
        switch (view.getId()) {
            // The three tabs map to time types 0, 1 and 2 in order.
            case R.id.headTv1:
                switchTimeType(0);
                break;
            case R.id.headTv2:
                switchTimeType(1);
                break;
            case R.id.headTv3:
                switchTimeType(2);
                break;
            case R.id.headSee:
                moneyVisible = !moneyVisible;
                updateHeadSummary();
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration from initView so the bus no longer delivers events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(String err) {
        ShortToast.showToast(getActivity(), err);
    }

    @Override
    public void showTranPage(GTranPageModel model) {
        // Any code other than 1 stops the spinners and leaves the current list as it is.
        if (model.getCode() != 1) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // This one message shows the no-data view instead of a toast.
            if (model.getMessage().equals("商户号不能为空")) {
                noDataLin.setVisibility(View.VISIBLE);
            } else {
                ShortToast.showToast(getActivity(), model.getMessage());
            }
            return;
        }
        // The header is written directly and then passed through updateHeadSummary, so a masked
        // header stays masked after new data.
        sumAmount = MoneyFormatUtils.formatMoney(Double.parseDouble(model.getData().getSumAmount()));
        headMonery.setText(sumAmount);
        totalCount = model.getData().getTotal();
        headTransactionNum.setText("" + totalCount);
        updateHeadSummary();

        // Refresh and filter changes start over; a load-more page adds to what is already there.
        if (!loadMore) {
            rows.clear();
            groups.clear();
        }
        // Counted from scratch below, because groups may have just been rebuilt.
        loadedCount = 0;
        // 第一段：构建 groups
        GTranPageModel.DataDTO datas = model.getData();
        // With a total of 0, no groups are built, and the no-data view is shown below.
        if (datas.getTotal() != 0) {
            // The custom-range path puts every row into one group headed by the formatted range;
            // rows is not used here.
            if (timeType == 3 && !TextUtils.isEmpty(customStartTime) && !TextUtils.isEmpty(customEndTime)) {
                String dateRangeText = FormatUtils.formatDateChinese(customStartTime) + " - " + FormatUtils.formatDateChinese(customEndTime);
                List<EarningModel> earningModels = new ArrayList<>();
                for (GTranPageModel.DataDTO.RowsDTO dto : datas.getRows()) {
                    earningModels.add(toEarningModel(dto));
                }
                // The group is created only on the first page; later pages only append to its
                // children.
                if(groups.size() == 0){
                    groups.add(new GroupEntity(dateRangeText));
                    groups.get(0).setChildren(new ArrayList<>());
                    groups.get(0).setIsCustomTime(dateRangeText);
                }
                if (groups.size() != 0) {
                    groups.get(0).getChildren().addAll(earningModels);
                    groups.get(0).setIsCustomTime(dateRangeText);
                }
            } else {                                    //没选择自定义时间
                // The day-grouping path rebuilds every group from all accumulated rows, so earlier
                // pages are regrouped rather than appended.
                groups.clear();
                rows.addAll(datas.getRows());
                // One head per row: two rows on day A and one on day B give heads A, A, B.
                for (int i = 0; i < rows.size(); i++) {
                    String time = rows.get(i).getTransTime().split(" ")[0];
                    groups.add(new GroupEntity(time));
                }
                // The TreeSet drops entries its comparator treats as equal, turning A, A, B into
                // A, B in the comparator's order.
                List<GroupEntity> listWithoutDuplicates = new ArrayList<>(
                        new TreeSet<GroupEntity>(new GroupHeadAscComparator()) {{
                            addAll(groups);
                        }}
                );
                groups = listWithoutDuplicates;
                // Each day's rows are gathered by rescanning all rows, so this costs days times
                // rows.
                for (int i = 0; i < groups.size(); i++) {
                    List<EarningModel> models = new ArrayList<>();
                    for (GTranPageModel.DataDTO.RowsDTO dto : rows) {
                        String time = dto.getTransTime().split(" ")[0];
                        // Compares the group head with the raw day text the head was made from.
                        if (groups.get(i).getHead().equals(time)) {
                            models.add(toEarningModel(dto));
                        }
                    }
                    groups.get(i).setChildren(models);
                }
                // After filling, the groups are re-sorted with the descending comparator for
                // display.
                Collections.sort(groups, GroupHeadDescComparator.INSTANCE);
            }
        }
        // 累加已加载条数
        for (int i = 0; i < groups.size(); i++) {
            loadedCount += groups.get(i).getChildren().size();
        }
        // UI 收尾
        noDataLin.setVisibility(model.getData().getTotal() == 0 ? View.VISIBLE : View.GONE);
        adapter.setData(groups);
        // For example, with a total of 23 and a page size of 10, 20 loaded rows still allow
        // load-more and 23 rows stop it.
        refreshLayout.setNoMoreData(loadedCount >= model.getData().getTotal());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EarningScreeMessage messageEvent) {
        // 筛选条件和日期来自 EarningScreeMessage
        loadMore = false;
        loadedCount = 0;
        refreshLayout.setNoMoreData(false);
        pageNum = 1;
        // The event's lists replace the fields themselves, so later changes to those lists also
        // change these filters.
        payTypes = messageEvent.getPayType();
        settlementStatuses = messageEvent.getSettlementStatus();
        customStartTime = messageEvent.getStartTime();
        customEndTime = messageEvent.getEndTime();
        timeType = messageEvent.getTimetype();
        // Builds the request the same way switchTimeType does, but also handles the -1 type.
        postTranPage = new PostTranPage();
        postTranPage.setPageNum(pageNum);
        postTranPage.setPageSize(pageSize);
        if (!TextUtils.isEmpty(PrefsHelper.getString("userId"))) {
            postTranPage.setMerId(PrefsHelper.getString("userId"));
        }
        StringBuffer payType = new StringBuffer();
        for (int i = 0; i < payTypes.size(); i++) {
            payType.append(i == payTypes.size() - 1 ? payTypes.get(i) : payTypes.get(i) + ",");
        }
        if (payTypes.size() == 0 || payTypes.get(0) == -1) {
        } else {
            postTranPage.setPayType(payType.toString());
        }
        StringBuffer outState = new StringBuffer();
        for (int i = 0; i < settlementStatuses.size(); i++) {
            outState.append(i == settlementStatuses.size() - 1 ? settlementStatuses.get(i) : settlementStatuses.get(i) + ",");
        }
        if (settlementStatuses.size() == 0 || settlementStatuses.get(0) == -1) {
        } else {
            postTranPage.setOutState(outState.toString());
        }
        // -1 sends no start time and does not change the tab highlight, so the previous tab stays
        // selected.
        if (timeType == -1) {
            startTime = null;
            endTime = FormatUtils.getCurrentDate() + " 23:59:59";
            postTranPage.setStartTime(startTime);
            postTranPage.setEndTime(endTime);
        }
        else if (timeType == 3 && !TextUtils.isEmpty(customStartTime) && !TextUtils.isEmpty(customEndTime)) {
            // 自定义时间模式：更新 tab 显示状态
            highlightTimeTab(timeType);
            // 使用自定义日期的时间范围
            postTranPage.setStartTime(customStartTime + " 00:00:00");
            postTranPage.setEndTime(customEndTime + " 23:59:59");
        }
        else {
            // 使用默认时间范围
            startTime = FormatUtils.getCurrentYearMonth() + "-01 00:00:00";
            endTime = FormatUtils.getCurrentDate() + " 23:59:59";
            if (timeType == 1) {
                startTime = FormatUtils.getDateMonthsAgo(3) + " 00:00:00";
            }else if(timeType == 2){
                startTime = FormatUtils.getDateMonthsAgo(6) + " 00:00:00";
            }
            postTranPage.setStartTime(startTime);
            postTranPage.setEndTime(endTime);
            // A type 3 event missing a date reaches this point: it queries the current month and
            // leaves every tab unselected.
            highlightTimeTab(timeType);
        }
        ((TranPagePresenter) presenter).queryTranPage(postTranPage, true);
    }
}
