/*
 * Shows a paged, pull-to-refresh list of wallet detail rows for the merchant passed in the "merNo"
 * extra. The list is filtered by a time range chosen in rg_1 and by a type chosen in a bottom
 * dialog opened from the title bar's right text. The choices live in timeType, filterType,
 * startDate and endDate; StockFilterListener updates them and calls reloadData for the preset
 * ranges. initData and reloadData ask TransactionListPresenter for a page, and the answer comes
 * back through showResult or onError. Those fill the rows list shared with the adapter and stop
 * the refresh layout's indicators.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.model.CollectionDetailsModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.picker.CalendarDialog;
import app.presenter.TransactionListPresenter;

import app.util.StatusBarHelper;
import util.ShortToast;
import app.util.PrefsHelper;

import app.dialog.DialogWindowHelper;

import app.listener.TransationDetailsDismissClickListener;
import app.listener.RadioOptionClickListener;
import app.listener.TimeRangeConfirmListener;
import app.listener.TransationDetailsCallback;

import adapter.CollectionDetailsAdapter;

import view.ErrorResultView;

import mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包明细
 */
public class TransationDetailsActivity extends BaseActivity  implements ErrorResultView {



    @BindView(R.id.timeRel)
    public LinearLayout timeRel;
    @BindView(R.id.stockToDay)
    public RadioButton stockToDay;
    @BindView(R.id.stockYesterday)
    public RadioButton stockYesterday;
    @BindView(R.id.stockWeek)
    public RadioButton stockWeek;
    @BindView(R.id.stockMouth)
    public RadioButton stockMouth;
    @BindView(R.id.stockCustom)
    public RadioButton stockCustom;
    @BindView(R.id.startImg)
    public ImageView startImg;
    @BindView(R.id.startImg2)
    public ImageView startImg2;
    @BindView(R.id.startTime)
    public TextView startTime;
    @BindView(R.id.endTime)
    public TextView endTime;
    @BindView(R.id.rg_1)
    public RadioGroup rg_1;

    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    /**
     * pageNum is the page that initData requests; reloadData resets it to 1. pageSize stays 20
     * rows per request.
     */
    public int pageNum = 1; // 当前页
    public int pageSize = 20; // 页码大小
    // 默认为本日
    public int timeType = 0;
    /**
     * 时间
     */
    // 开始时间
    public String startDate = "";
    // 结束时间
    public String endDate = "";

   /**
    * Type filter set from the dialog's radio buttons: -1 for stockAll, 0 for stockshoukuan, 1 for
    * stocktixian. It is sent with every query, but changing it does not reload by itself.
    */
   public int filterType = -1;

    /**
     * The adapter holds this same list, so showResult and the custom-range case change it in place
     * and then the adapter must be notified.
     */
    public List<CollectionDetailsModel.RowsDTO> rows = new ArrayList<>();

    public CollectionDetailsAdapter adapter;

    public String merchantNo;

    @Override
    public BasePresenter createPresenter() {
         return new TransactionListPresenter();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_transationdetails;
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this,true,R.color.white);
         // Read once here and passed unchanged with every query.
         merchantNo = getIntent().getStringExtra("merNo");
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setRightText("筛选");
        titlebarView.setRightTextSize(15);
        titlebarView.setRightTextColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitle("钱包明细");
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            /**
             * 左边点击事件
             */
            @Override
            public void leftClick() {
                finish();
            }

            /**
             * 右边点击事件  过滤
             */
            @Override
            public void rightClick() {
                TransationDetailsActivity activity = TransationDetailsActivity.this;

                // A new dialog is built on each tap. setCancelable(false) keeps back presses from
                // closing it, so it closes through the buttons wired below.
                Dialog mCameraDialog = new Dialog(activity, R.style.DialogTheme);
                View root = View.inflate(activity, R.layout.dialog_collect, null); // 布局
                mCameraDialog.setContentView(root);
                mCameraDialog.setCancelable(false);
                DialogWindowHelper.showDialogWindow(mCameraDialog, Gravity.BOTTOM, R.style.main_menu_animStyle,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                RadioGroup rg = root.findViewById(R.id.dialogrg_1);
                RadioButton stockAll = root.findViewById(R.id.stockAll);
                RadioButton stockshoukuan = root.findViewById(R.id.stockshoukuan);
                RadioButton stocktixian = root.findViewById(R.id.stocktixian);

                if (filterType == -1) {
                    stockAll.setChecked(true);
                } else if (filterType == 0) {
                    stockshoukuan.setChecked(true);
                } else if (filterType == 1) {
                    stocktixian.setChecked(true);
                }
                // The listener is attached only after the preselection above, so checking a button
                // there does not run StockFilterListener. A filterType outside -1, 0 and 1 leaves
                // no button checked.
                rg.setOnCheckedChangeListener(new StockFilterListener());

                // Picking a button in the dialog writes filterType at once, so the value from
                // before the dialog opened is captured and restored on img_close. Example: filter
                // was 0, the user taps stockAll (-1) then closes; filterType returns to 0.
                final int previousFilterType = filterType;
                final View.OnClickListener closeListener = new TransationDetailsDismissClickListener(activity, mCameraDialog);
                mCameraDialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        filterType = previousFilterType;
                        closeListener.onClick(v);
                    }
                });

                mCameraDialog.findViewById(R.id.reset).setOnClickListener(new RadioOptionClickListener(activity, stockAll));

                mCameraDialog.findViewById(R.id.submit).setOnClickListener(new TimeRangeConfirmListener(activity, mCameraDialog));
            }
        });
        // One listener class serves both this time-range group and the dialog's type group,
        // because their radio ids fall into different cases.
        rg_1.setOnCheckedChangeListener(new StockFilterListener());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler.setLayoutManager(manager);
        refreshLayout.setEnableRefresh(true);
        // The adapter is built over rows itself, so later clear and addAll calls appear after
        // notifyDataSetChanged.
        adapter = new CollectionDetailsAdapter(this, R.layout.item_collectiondetails, rows);
        recycler.setAdapter(adapter);
        // Load-more and refresh events both go to TransationDetailsCallback, told apart by the
        // second argument.
        refreshLayout.setOnLoadMoreListener(new TransationDetailsCallback(this,0));
        refreshLayout.setOnRefreshListener(new TransationDetailsCallback(this,1));
    }



    @OnClick({  R.id.timeRel})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.timeRel:
                // Any calendar still open is dismissed before a new one is made, so only one is on
                // screen.
                if (dateDialog != null) {
                    dateDialog.dismiss();
                }
                // The calendar opens on the current startDate and endDate, and it also gets the
                // stored createTime cut to the text before its first space.
                dateDialog = new CalendarDialog(activity, startDate, endDate, PrefsHelper.getString("createTime").split(" ")[0], false, R.style.MyDialog);
                // Calendar clicks go to a TransationDetailsCallback built with 2, separate from
                // the refresh and load-more callbacks.
                dateDialog.onOnclickListener(new TransationDetailsCallback(this,2));
                dateDialog.show();
                break;

        }
    }

    // 初始化监听类
    public class StockFilterListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // The type cases only record filterType. The time cases also reset the custom-date UI
            // and reload, except stockCustom.
            switch (i) {
                case R.id.stockAll:
                    filterType = (-1);
                    break;
                case R.id.stockshoukuan:
                    filterType = (0);
                    break;
                case R.id.stocktixian:
                    filterType = (1);
                    break;

                // 今天
                case R.id.stockToDay:
                    // Each preset range does the same steps: hide the custom-date row, empty both
                    // dates and their labels, reset both calendar icons, then reload page 1 so the
                    // list matches the range.
                    timeType = 0;
                    timeRel.setVisibility(View.GONE);
                    startDate = "";
                    endDate = "";
                    startImg.setBackgroundResource(R.mipmap.calendar_unclick);
                    startImg2.setBackgroundResource(R.mipmap.calendar_unclick);
                    startTime.setText("");
                    endTime.setText("");
                    reloadData();
                    break;
                // 昨天
                case R.id.stockYesterday:
                    timeType = 1;
                    timeRel.setVisibility(View.GONE);
                    startDate = "";
                    endDate = "";
                    startImg.setBackgroundResource(R.mipmap.calendar_unclick);
                    startImg2.setBackgroundResource(R.mipmap.calendar_unclick);
                    startTime.setText("");
                    endTime.setText("");
                    reloadData();
                    break;
                // 本周
                case R.id.stockWeek:
                    timeType = 2;
                    timeRel.setVisibility(View.GONE);
                    startDate = "";
                    endDate = "";
                    startImg.setBackgroundResource(R.mipmap.calendar_unclick);
                    startImg2.setBackgroundResource(R.mipmap.calendar_unclick);
                    startTime.setText("");
                    endTime.setText("");
                    reloadData();
                    break;
                // 当月
                case R.id.stockMouth:
                    timeType = 3;
                    timeRel.setVisibility(View.GONE);
                    startDate = "";
                    endDate = "";
                    startImg.setBackgroundResource(R.mipmap.calendar_unclick);
                    startImg2.setBackgroundResource(R.mipmap.calendar_unclick);
                    startTime.setText("");
                    endTime.setText("");
                    reloadData();
                    break;
                // 自定义
                case R.id.stockCustom:
                    // The custom range sends no query. It shows the date row and the empty-state
                    // view, clears rows and sets a fresh adapter over the same list, so the list
                    // stays empty until a range is picked through timeRel.
                    timeType = 4;
                    timeRel.setVisibility(View.VISIBLE);
                    noDataLin.setVisibility(View.VISIBLE);
                    rows.clear();
                    adapter = new CollectionDetailsAdapter(TransationDetailsActivity.this, R.layout.item_collectiondetails, rows);
                    recycler.setAdapter(adapter);
                    break;
            }
        }
    }

    public CalendarDialog dateDialog;

    /**
     * Uses the current pageNum and filters, whereas reloadData always asks for page 1.
     */
    @Override
    public void initData() {
        ((TransactionListPresenter) presenter).queryTransactions(pageNum,pageSize,merchantNo,filterType,timeType,startDate,endDate);
    }


    /**
     * Starts over from page 1. isLoadingMore set to false makes showResult replace rows rather
     * than append, and pageNum is reset to match the request.
     */
    public final void reloadData() {

        // 刷新数据
        isLoadingMore = false;
        pageNum = 1;
        ((TransactionListPresenter) presenter).queryTransactions(1,pageSize,merchantNo,filterType,timeType,startDate,endDate);
    }

    public boolean isLoadingMore; // 记录是否是加载更多

    /**
     * Only responses with what == 1 are handled; any other value is ignored.
     */
    @Override
    public void showResult(int what, String bean) {
        if (what == 1) {
            CollectionDetailsModel collectionDetailsModel = JSON.parseObject( bean ,CollectionDetailsModel.class);
            List<CollectionDetailsModel.RowsDTO> rows1 = collectionDetailsModel.getRows();
            // A refresh answer replaces the list; a load-more answer appends to it.
            if (!isLoadingMore) {
                rows.clear();
            }
            rows.addAll(rows1);
            // 控制显示默认图像
            if (collectionDetailsModel.getTotal() == 0) {
                // The empty state follows the server's total, not the number of rows received.
                noDataLin.setVisibility(View.VISIBLE);
            } else {
                noDataLin.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
            // Both indicators are stopped because this response may answer either a refresh or a
            // load-more.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Load-more is turned off once the rows held reach the total. Example with total 45
            // and pageSize 20: after two pages rows hold 40, and 45 > 40 keeps load-more on. After
            // the third page rows hold 45, and it is turned off.
            refreshLayout.setNoMoreData(collectionDetailsModel.getTotal() > rows.size() ? false : true);
        }
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String message) {
        showWaitingDialog(message);
    }

    @Override
    public void onError(String error) {
        // Stops both indicators so the list does not stay in a loading state after a failed
        // request.
        ShortToast.showToast(activity,error);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
