/*
 * Shows the merchant's pending-settlement transactions grouped by day, lets the user tick them,
 * and sends the ticked order ids for settlement. onResume calls loadData, and
 * ConsolidatedListObserver handles the request's response. showResult with what 1 parses the list,
 * refills dayList in place for the adapter and caches the server totals. A tap on submit collects
 * the checked items into orderIds and shows a confirmation dialog with their count and sum. A
 * later what 1 of 4 success closes that dialog and opens ConsolidatedRecordListActivity. The eye
 * icon masks or restores the totals using the cached amountText and totalNum.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.GetRequestAdapter;
import api.ObjectResponseConverter;
import api.MerchantApi;

import io.reactivex.Observable;
import app.listener.AmountSubmitListener;
import app.listener.ConsolidatedCheckListener;
import app.listener.ConsolidatedDismissListener;
import app.listener.ConsolidatedListCallback;
import app.listener.ListenerDispatcher;
import mvp.BasePresenter;
import app.presenter.ConsolidatedListObserver;
import app.presenter.ConsolidatedListPresenter;
import app.recycler.ConsolidatedAdapter;
import app.request.GetRequest;
import app.util.ClickDebounce;
import app.util.IntentBuilder;
import app.util.MoneyFormatUtils;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import util.ShortToast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.ConsolidatedModel;
import com.obvetor.changshua.merchants.model.ResponseData;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import view.ErrorResultView;

public class ConsolidatedListActivity extends BaseActivity implements ErrorResultView {
    @BindView(R.id.ly_all)
    public LinearLayout ly_all;
    @BindView(R.id.iv_img)
    public CheckBox iv_img;
    @BindView(R.id.sumAmount)
    public TextView sumAmount;
    @BindView(R.id.number)
    public TextView number;
    @BindView(R.id.submit)
    public LinearLayout submit;
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.monery)
    public IconFontTextView monery;
    @BindView(R.id.numberMonery)
    public IconFontTextView numberMonery;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rl_bottom;
    @BindView(R.id.img_eye)
    public ImageView img_eye;
    /**
     * Last totals from the server, kept so the eye toggle can restore them after showing "****".
     */
    public int totalNum;
    public String amountText;
    /**
     * Backing list of the adapter built in initView, so it must be changed in place with clear and
     * addAll, never reassigned, or the adapter keeps showing the old list.
     */
    public List<ConsolidatedModel.DataDTO.DayListDTO> dayList = new ArrayList<>();
    /**
     * Rebuilt from scratch on each submit tap; it holds the order id of every checked item across
     * all day groups.
     */
    public List<String> orderIds = new ArrayList<>();
    public ConsolidatedAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_consolidatedlist;
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.submit,R.id.img_eye})
    public void OnClick(View view) {
        // A second quick tap is ignored here, on top of the debouncing listener that the view
        // binding installs.
        if (ClickDebounce.isQuickRepeat()) return;
        switch (view.getId()) {
            case R.id.submit:
                // Clearing first means ids from an earlier submit never mix with the current
                // selection.
                orderIds.clear();
                for (int i = 0; i < dayList.size(); i++) {
                    for (int j = 0; j < dayList.get(i).getList().size(); j++) {
                        if (dayList.get(i).getList().get(j).isCheck()) {
                            orderIds.add(dayList.get(i).getList().get(j).getOrderId());
                        }
                    }
                }
                // With nothing checked, a toast asks the user to choose a transaction and no
                // dialog opens.
                if (orderIds.size() == 0) {
                    ShortToast.showToast(ConsolidatedListActivity.this, "请选择交易");
                    return;
                }
                int num = countChecked();
                String sumCheckedAmount = sumCheckedAmount();
                // This is the same list object as orderIds, not a copy, so the dialog's submit
                // listener sees whatever orderIds holds when it runs.
                List<String> finalOrderIds = orderIds;
                amountDialog = new Dialog(ConsolidatedListActivity.this, R.style.DialogTheme);
                View view1_Main = View.inflate(ConsolidatedListActivity.this, R.layout.dialog_amount, null);//view1_Main即为我们需要的提醒框UI
                amountDialog.setContentView(view1_Main);
                // Back key and outside touches cannot close the dialog; only the cancel listener
                // or a successful what 4 result in showResult ends it.
                amountDialog.setCancelable(false);
                Window window = amountDialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.main_menu_animStyle);
                WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                Display d = wm.getDefaultDisplay();
                WindowManager.LayoutParams p = window.getAttributes();
                // The dialog takes 80 percent of the display width, e.g. 1080 px gives
                // (int)(864.0) = 864 px.
                p.width = (int) (d.getWidth() * 0.8);
                window.setAttributes(p);
                amountDialog.show();
                TextView tv_amount = view1_Main.findViewById(R.id.tv_amount);
                TextView tv_num = view1_Main.findViewById(R.id.tv_num);
                TextView cancel = view1_Main.findViewById(R.id.cancel);
                TextView submit = view1_Main.findViewById(R.id.submit);
                // The sum is formatted by MoneyFormatUtils and shown with the yuan suffix, and the
                // count with the item suffix.
                tv_amount.setText(MoneyFormatUtils.formatMoneyString(sumCheckedAmount) + " 元");
                tv_num.setText(num + " 笔");
                cancel.setOnClickListener(new ConsolidatedDismissListener(this));
                submit.setOnClickListener(new AmountSubmitListener(this, finalOrderIds));
                break;
            case R.id.img_eye:
                // Flips the mask; hiding writes "****" to both totals, while showing writes back
                // the cached amountText and totalNum.
                isAmountVisible = !isAmountVisible;
                img_eye.setBackgroundResource(isAmountVisible ? R.mipmap.eyes : R.mipmap.eyes_no);
                if (isAmountVisible) {
                    monery.setText(amountText);
                    numberMonery.setText(String.valueOf(totalNum));
                } else {
                    monery.setText( "****");
                    numberMonery.setText( "****");
                }
                break;
        }
    }

    /**
     * Walks every item of every day group and counts the checked ones; e.g. groups of 3 and 2
     * items with 1 and 2 checked give 3.
     */
    public final int countChecked() {
        int sum = 0;
        for (int i = 0; i < dayList.size(); i++) {
            for (int j = 0; j < dayList.get(i).getList().size(); j++) {
                if (dayList.get(i).getList().get(j).isCheck()) {
                    sum++;
                }
            }
        }
        return sum;
    }

    /**
     * 将选择的交易金额求和
     */
    public final String sumCheckedAmount() {
        String amount = "0.00";
        List<BigDecimal> integerList = new ArrayList();
        BigDecimal sum = new BigDecimal(0);
        for (int i = 0; i < dayList.size(); i++) {
            for (int j = 0; j < dayList.get(i).getList().size(); j++) {
                if (dayList.get(i).getList().get(j).isCheck()) {
                    integerList.clear();
                    // Each checked item's transAmount string is parsed as a BigDecimal and added
                    // to sum, so a non-numeric amount throws NumberFormatException.
                    integerList.add(new BigDecimal(dayList.get(i).getList().get(j).getTransAmount()));
                    for (BigDecimal integer : integerList) {
                        sum = sum.add(integer);
                    }
                }
            }
        }
        amount = sum.toString();
        if(MoneyFormatUtils.isNullOrEmpty(amount))
            return "0";
        // The sum goes through a double and is rounded half-up to two decimals; e.g. checked
        // amounts "10" and "2.5" give 12.5, returned as "12.50".
        amount = new BigDecimal(Double.parseDouble(amount)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        return amount;
    }


    @Override
    public void showResult(int what, String result) {
        // what 1 is the pending list response; code 1 means success.
        if (what == 1) {
            ConsolidatedModel consolidatedModel = JSON.parseObject(result, ConsolidatedModel.class);
            if (consolidatedModel.getCode() == 1) {
                amountText = MoneyFormatUtils.formatMoneyString(consolidatedModel.getData().getAmt());
                totalNum = consolidatedModel.getData().getNum();
                // The current mask state is respected, so new totals stay hidden if the user had
                // hidden them.
                monery.setText(isAmountVisible ? amountText : "****");
                numberMonery.setText(isAmountVisible ? String.valueOf(totalNum) : "****");
                List<ConsolidatedModel.DataDTO.DayListDTO> dayListTemp = consolidatedModel.getData().getDayList();
                rl_bottom.setVisibility(dayListTemp.size() == 0 ? View.GONE : View.VISIBLE);
                noDataLin.setVisibility(dayListTemp.size() == 0 ? View.VISIBLE : View.GONE);
                // Empty result: the bottom bar hides and the empty view shows. dayList is cleared.
                if (dayListTemp.size() == 0) {
                    dayList.clear();
                    refreshLayout.finishRefresh();
                    adapter.notifyDataSetChanged();
                    return;
                }
                // Non-empty result: contents are replaced in place, then the refresh animation is
                // stopped and the adapter redrawn.
                dayList.clear();
                dayList.addAll(dayListTemp);
                refreshLayout.finishRefresh();
                adapter.notifyDataSetChanged();
                // The selection summary and the select-all box are reset because the new items
                // replace any earlier selection; unchecking the box fires the listener set in
                // initView only if it was checked.
                number.setText("0笔");
                sumAmount.setText("0.00元");
                iv_img.setChecked(false);
            } else {
                // On a server error the message is shown and the refresh is stopped, leaving the
                // current list as it was.
                ShortToast.showToast(activity, consolidatedModel.getMessage());
                refreshLayout.finishRefresh();
            }
        } else if (what == 4) {
            // what 4 is the settlement submit response; it relies on amountDialog having been
            // created by the submit tap.
            DataModel dataModel = JSON.parseObject(result, DataModel.class);
            if (dataModel.getCode() == 1) {
                amountDialog.dismiss();
                ShortToast.showToast(activity, "提交结算成功");
                // On success the "cardUpdate" event goes to EventBus subscribers before the record
                // list opens.
                EventBus.getDefault().post(new EventMessage("cardUpdate"));
                IntentBuilder intentBuilder = IntentBuilder.with(this);
                intentBuilder.targetClass = ConsolidatedRecordListActivity.class;
                intentBuilder.start();
            } else {
                // On failure only the message is shown and the confirmation dialog stays open.
                ShortToast.showToast(activity, dataModel.getMessage());
            }
        }
    }

    @Override
    public void onError(String error) {
        ShortToast.showToast(this, error);
        dismissWaitingDialog();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showToast(String msg) {
        // Puts msg into the blocking waiting dialog; hideLoading or onError closes it.
        showWaitingDialog(msg);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public BasePresenter createPresenter() {
        return new ConsolidatedListPresenter();
    }

    /**
     * Builds a GET for the pending list with the stored cookie header, runs it on the io scheduler
     * with results on the main thread, and hands them to ConsolidatedListObserver with isLoadMore.
     */
    public final void loadData(boolean isLoadMore) {
        ConsolidatedListPresenter consolidatedListPresenter = (ConsolidatedListPresenter) presenter;
        String url = MerchantApi.CONSOLIDATED_LIST;
        ((Observable) GetRequestAdapter.adaptRequest(1,
                new GetRequest<ResponseData<Object>>(url).headers("cookie", PrefsHelper.getString("cookie"))
                        .converter(new ObjectResponseConverter())))
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new ConsolidatedListObserver(consolidatedListPresenter, isLoadMore));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen comes to the front, so the list is fresh after returning
        // from another screen.
        loadData(true);
    }

    /**
     * Starts true, so totals are shown until the eye icon is tapped.
     */
    public boolean isAmountVisible = true;
    public static final int DEFAULT_FLAG = 0;
    public Dialog amountDialog;

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("待结算交易");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        img_eye.setBackgroundResource(R.mipmap.eyes);
        refreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is offered; the whole list arrives in one response.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new ListenerDispatcher(this));
        // The adapter shares dayList, and its callback and the select-all listener receive this
        // activity so they can read and change the selection.
        adapter = new ConsolidatedAdapter(this, R.layout.item_consolidated, dayList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.callback = new ConsolidatedListCallback(this);

        iv_img.setOnCheckedChangeListener(new ConsolidatedCheckListener(this));


    }

    /**
     * Sets the check flag on every item of every day group; it only changes model flags and
     * touches neither the adapter nor the total texts.
     */
    public static void setAllChecked(ConsolidatedListActivity consolidatedListActivity, boolean check) {
        for (int i = 0; i < consolidatedListActivity.dayList.size(); i++) {
            for (int j = 0; j < consolidatedListActivity.dayList.get(i).getList().size(); j++) {
                consolidatedListActivity.dayList.get(i).getList().get(j).setCheck(check);

            }
        }
    }

}
