/*
 * Screen that lists the current user's merchants and routes each server reply to the next screen.
 * initView wires the title bar, pull-to-refresh, list adapter and EventBus, and initData makes the
 * first merchant-list request through the DealerPresenter. Replies come back to showResult as a
 * request code plus a JSON body; each code is parsed into its own model and either refreshes the
 * list or starts another activity. The dmCode and merchantType fields come from the launching
 * intent, are passed on by the add button, and are replaced by showDetail after a switch. The
 * shared dialog field holds the confirmation dialog that later replies dismiss.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.obvetor.changshua.merchants.model.AppointModel;
import com.obvetor.changshua.merchants.model.ClearBasicDataDTO;
import com.obvetor.changshua.merchants.model.ClearStandDataDTO;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.MerInfoChooseList;
import com.obvetor.changshua.merchants.model.RzStoreModel;
import com.obvetor.changshua.merchants.model.UnionMerModel;
import com.obvetor.changshua.merchants.model.UnionpayModel;
import com.obvetor.changshua.merchants.ui.activity.standard.RzStandardstoreActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.TextAppender;
import app.listener.ListenerDispatcher;
import app.listener.MerchantDismissClickListener;
import app.listener.MerchantManagementNoClickListener;
import app.presenter.AccountObserver;
import app.presenter.ConditionalObserver;
import app.presenter.DealerReportChangeObserver;
import app.presenter.DealerPresenter;
import app.presenter.DealerStoreAppointObserver;
import text.StringBuilderFactory;
import app.util.ClickDebounce;
import app.util.IntentBuilder;
import app.util.StatusBarHelper;
import util.ShortToast;

import view.ResultView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MerchantManagementActivity extends BaseActivity implements ResultView {

    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.recycler)
    public RecyclerView recycler; //商户管理recycler

    public MerInfoChooseAdapter adapter;

    @BindView(R.id.btn_add)
    public LinearLayout btn_add;

    /**
     * Backing list owned by the adapter; showResult clears and refills it in place, so the adapter
     * keeps the same list instance.
     */
    public List<MerInfoChooseList.DataDTO> merchantList = new ArrayList<>();
    /**
     * Last dialog built in the code 101 branch; the code 3, 4 and 5 replies call dismiss on it, so
     * it must be assigned before those replies arrive.
     */
    public Dialog dialog;
    /**
     * Starts at -1; in the code 101 reply only the value 0 takes the store-status branch, and any
     * other value sends a reportChange request.
     */
    public int appointType = -1;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Taken from the launching intent, forwarded to ChooseInputpieceActivity, and overwritten when
     * showDetail reports a successful switch.
     */
    public String dmCode;
    public int merchantType = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage eventMessage){
        // Any of these five event types, including the userStatusUpdate that showDetail posts,
        // triggers a list reload without the first-load flag.
        if (eventMessage.getType().equals("reflashMerinfo")
                || eventMessage.getType().equals("cardauthsuccess")
                || eventMessage.getType().equals("userStatusUpdate")
                || eventMessage.getType().equals("reflashScanCodeUp")
                || eventMessage.getType().equals("reflashRzStandard")){
            reloadMerchants();
        }
    }

    @OnClick({R.id.btn_add})
    public void OnClick(View view){
        // Taps that follow too closely on the previous one are dropped, so a double tap does not
        // open the next screen twice.
        if (ClickDebounce.isQuickRepeat()) {
            return;
        }
        switch (view.getId()){
            case R.id.btn_add:
                IntentBuilder builder = IntentBuilder.with(this);
                builder.targetClass = ChooseInputpieceActivity.class;
                // The add flow receives the current dealer code and type, which is 0 when the
                // intent did not carry one.
                builder.getExtras().putString("dmCode", dmCode);
                builder.getExtras().putInt("merchantType", merchantType);
                builder.start();
                break;
        }
    }

    @Override
    public void initView() {
        StatusBarHelper.setFullScreenStatusBar(this);
        StatusBarHelper.setStatusBarDarkMode(this,true,true);
        //注册事件管理器
        EventBus.getDefault().register(this);
        dmCode = getIntent().getStringExtra("dmCode");
        merchantType = getIntent().getIntExtra("merchantType",0);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setTitle("商户管理");
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        refreshLayout.setOnRefreshListener(new ListenerDispatcher(this));
        // The whole list arrives in one request, so only pull-to-refresh is enabled.
        refreshLayout.setEnableLoadMore(false);


        adapter = new MerInfoChooseAdapter(this,R.layout.item_unionpaymer,merchantList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Item taps go to MerchantManagementItemListener, which is given this activity as its
        // reference.
        adapter.listener = new MerchantManagementItemListener(this);

    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void showResult(int code, String json) {
        /**
         * 商户列表
         * */
        if (code == 100){
            MerInfoChooseList data = JSON.parseObject(json, MerInfoChooseList.class);
            if (data.getCode() == 1){
                 List<MerInfoChooseList.DataDTO> merchantNew = data.getData();
                 merchantList.clear();
                 if (merchantNew != null) {
                     merchantList.addAll(merchantNew);
                 }
                 // Adding is offered only while fewer than two merchants exist: one merchant shows
                 // the button, two or more hide it.
                 btn_add.setVisibility(merchantList.size() < 2 ? View.VISIBLE : View.GONE);
                 // The empty-state view follows the raw response, so a null or empty data array
                 // shows it.
                 noDataLin.setVisibility(data.getData() == null || data.getData().size() == 0 ? View.VISIBLE : View.GONE);
                 refreshLayout.finishRefresh();
                 refreshLayout.finishLoadMore();
                 refreshLayout.setNoMoreData(merchantNew == null || merchantNew.size() <= merchantList.size());
                 adapter.notifyDataSetChanged();
            }else {
                refreshLayout.finishRefresh();
                ShortToast.showToast(this,data.getMessage());
            }
        }

        if (code == 1){
            UnionpayModel data = JSON.parseObject(json, UnionpayModel.class);
            if (data.getCode() == 1){



                // The count of change types chooses the screen. Zero shows a toast. One opens the
                // merchant or card screen depending on whether the single value is 1 or 2. Two
                // opens the report screen. Any other count starts nothing.
                if (data.getData().getChangTypes().size() == 0){
                    ShortToast.showToast(activity,"不能指定商户，无法处理！");
                    return;
                }


                if (data.getData().getChangTypes().size() == 1){
                    if (data.getData().getChangTypes().get(0) == 1){
                        IntentBuilder builder = IntentBuilder.with(activity);
                        builder.targetClass = UnionpayMerActivity.class;
                        builder.getExtras().putString("dmCode", null);
                        builder.getExtras().putString("reportFailMsg", null);
                        builder.getExtras().putSerializable("UnionpayModel", data.getData());
                        builder.start();

                    }else if (data.getData().getChangTypes().get(0) == 2){
                        IntentBuilder builder = IntentBuilder.with(activity);
                        builder.targetClass = UnionpayCardActivity.class;
                        builder.getExtras().putString("dmCode", null);
                        builder.getExtras().putString("reportFailMsg", null);
                        builder.getExtras().putSerializable("UnionpayModel", data.getData());
                        builder.start();
                    }
                }
                if (data.getData().getChangTypes().size() == 2){
                    IntentBuilder builder = IntentBuilder.with(activity);
                    builder.targetClass = UnionpayreportActivity.class;
                    builder.getExtras().putString("dmCode", null);
                    builder.getExtras().putString("reportFailMsg", null);
                    builder.getExtras().putSerializable("UnionpayModel", data.getData());
                    builder.start();
                }

                // After a successful reply the method returns here, so none of the later code
                // blocks run for this reply.
                return;
            }else {
                ShortToast.showToast(activity,data.getMessage());
            }
        }

        /**
         * 基础资料
         */
        if (code == 3){
            ClearBasicDataDTO data = JSON.parseObject(json, ClearBasicDataDTO.class);
            if (data.getCode() == 1){
                // The dialog is closed before the next screen starts, so it does not stay on top
                // when the user comes back.
                dialog.dismiss();
                IntentBuilder builder = IntentBuilder.with(activity);
                builder.getExtras().putSerializable("clearBasic", data.getData());
                builder.targetClass = BasicDataActivity.class;
                builder.start();
            }else {
                ShortToast.showToast(activity,data.getMessage());
            }
        }

        /**
         * 标准资料
         */
        if (code == 4){
            ClearStandDataDTO data = JSON.parseObject(json, ClearStandDataDTO.class);
            if (data.getCode() == 1){
                dialog.dismiss();
                IntentBuilder builder = IntentBuilder.with(activity);
                builder.getExtras().putSerializable("clearStand", data.getData());
                builder.targetClass = BasicStandardActivity.class;
                builder.start();
            }else {
                ShortToast.showToast(activity,data.getMessage());
            }
        }

        if (code == 101){
            UnionMerModel data = JSON.parseObject(json, UnionMerModel.class);
            if (data.getCode() == 1){
                // appointCustFlag 0 opens the report-failure screen with the returned model. A
                // value of 1 continues to the appointment handling, and any other value does
                // nothing.
                if (data.getData().getAppointCustFlag() == 0){
                    IntentBuilder builder = IntentBuilder.with(activity);
                    builder.targetClass = ReportFailureActivity.class;
                    builder.getExtras().putString("dmCode", null);
                    builder.getExtras().putSerializable("model", data.getData());
                    builder.start();
                }else if (data.getData().getAppointCustFlag() == 1){
                    if (appointType == 0){
                        if (TextUtils.isEmpty(null)){
                            DealerPresenter dealerPresenter = (DealerPresenter) presenter;
                            MerchantApi2.findStore(null).compose(RxSchedulersHelper.io_main()).subscribe(new AccountObserver(dealerPresenter));
                        }else if ("0".equals(null) && "0".equals(null)){
                            DealerPresenter dealerPresenter = (DealerPresenter) presenter;
                            MerchantApi2.queryStoreAppoint(null).compose(RxSchedulersHelper.io_main()).subscribe(new DealerStoreAppointObserver(dealerPresenter));
                        }else if ("3".equals(null)){
                            ShortToast.showToast(activity,"认证门店信息审核中，请耐心等待！");
                        }else if ("4".equals(null) || "5".equals(null) || "6".equals(null)
                                || "8".equals(null)) {
                            // The dialog cannot be cancelled, so it closes only through its two
                            // buttons or a later reply that dismisses the shared field.
                            dialog = new Dialog(this, R.style.DialogTheme);
                            View dialogView = View.inflate(this, R.layout.dialog_binging, null);
                            dialog.setContentView(dialogView);
                            dialog.setCancelable(false);
                            DialogWindowLayoutHelper.applyWindowLayout(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            dialog.show();

                            TextView tx_rule = dialogView.findViewById(R.id.tx_rule);
                            // The message is built as a prefix, a bracketed reason that shows as
                            // "-" when the reason is empty, and a fixed suffix asking for a
                            // correction.
                            TextAppender.appendAndSetText(
                                    StringBuilderFactory.newBuilder("认证门店信息审核未通过("),
                                    TextUtils.isEmpty(null) ? "-" : null,
                                    "),请立即修改。",
                                    tx_rule
                            );

                            TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
                            TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
                            tv_ok.setText("立即修改");

                            // The trailing 0 given to both listeners marks the failed-review
                            // dialog; the closed-review dialog below passes 1 instead.
                            tv_ok.setOnClickListener(new MerchantManagementNoClickListener(this,null,0));
                            tv_cancel.setOnClickListener(new MerchantDismissClickListener(this,0));
                        }else if ("9".equals(null)) {
                            dialog = new Dialog(this, R.style.DialogTheme);
                            View dialogView = View.inflate(this, R.layout.dialog_binging, null);
                            dialog.setContentView(dialogView);
                            dialog.setCancelable(false);
                            DialogWindowLayoutHelper.applyWindowLayout(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            dialog.show();

                            TextView tv_title = dialogView.findViewById(R.id.tv_title);
                            TextView tx_rule = dialogView.findViewById(R.id.tx_rule);
                            TextAppender.appendAndSetText(
                                    StringBuilderFactory.newBuilder("认证门店信息审核关闭("),
                                    TextUtils.isEmpty(null) ? "-" : null,
                                    "),请立即修改。",
                                    tx_rule
                            );

                            TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
                            TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
                            tv_ok.setText("立即修改");
                            tv_ok.setOnClickListener(new MerchantManagementNoClickListener(this,null,1));
                            tv_cancel.setOnClickListener(new MerchantDismissClickListener(this,1));
                        }
                    }else {
                        DealerPresenter dealerPresenter = (DealerPresenter) presenter;
                        MerchantApi2.reportChange(null).compose(RxSchedulersHelper.io_main()).subscribe(new DealerReportChangeObserver(dealerPresenter));
                    }
                }
            }else {
                ShortToast.showToast(activity,data.getMessage());
            }
        }

        if (code == 2){
            AppointModel data = JSON.parseObject(json, AppointModel.class);
            if (data.getCode() == 1){
                // After a successful appointment the list is reloaded so it shows the new state.
                ShortToast.showToast(activity,"使用成功！");
                reloadMerchants();
            }else {
                ShortToast.showToast(activity,data.getMessage());
            }
        }

        /**
         * 门店信息
         * */
        if (code == 5){
            RzStoreModel data = JSON.parseObject(json, RzStoreModel.class);
            if(data.getCode() == 1){
                // Unlike code 6, this reply closes the shared dialog and also passes the store
                // data as clearStand. Both replies pass the old legal name as commissary.
                dialog.dismiss();
                IntentBuilder builder = IntentBuilder.with(this);
                builder.getExtras().putSerializable("clearStand", data.getData());
                builder.getExtras().putString("dmCode", null);
                builder.getExtras().putString("commissary", data.getData().getOldLegalName());
                builder.targetClass = RzStandardstoreActivity.class;
                builder.start();
            }else {
                ShortToast.showToast(this,data.getMessage());
            }
        }

        /**
         * 门店信息
         * */
        if (code == 6){
            RzStoreModel data = JSON.parseObject(json, RzStoreModel.class);
            if(data.getCode() == 1){
                IntentBuilder builder = IntentBuilder.with(this);
                builder.targetClass = RzStandardstoreActivity.class;
                builder.getExtras().putString("dmCode", null);
                builder.getExtras().putString("commissary", data.getData().getOldLegalName());
                builder.start();
            }else {
                ShortToast.showToast(this,data.getMessage());
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs after super.onDestroy, so the activity stays subscribed until the base
        // teardown is complete.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(String msg) {
        // The refresh is also finished on errors; otherwise the pull-to-refresh spinner would keep
        // running after a failed request.
        ShortToast.showToast(this,msg);
        refreshLayout.finishRefresh();
    }

    @Override
    public BasePresenter createPresenter() {
        // Every cast of presenter to DealerPresenter in this class depends on this method
        // returning that type.
        return new DealerPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unionpaymerchant;
    }

    @Override
    public void initData() {
        // Only the first load passes true to the observer; every reload passes false.
        loadMerchants(true);
    }

    @Override
    public void showDetail(String dmCode,int dealerType,String merchantList){
        // The third argument is parsed as a DataModel reply, and its inner code decides whether
        // the switch succeeded.
        DataModel data = JSON.parseObject(merchantList, DataModel.class);
        if(data.getCode() == 1){
            this.dmCode = dmCode;
            this.merchantType = dealerType;
            // This activity also subscribes to userStatusUpdate, so the post causes one more
            // reloadMerchants call on the main thread besides the direct call below.
            EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
            ShortToast.showToast(this,"切换成功！");
            reloadMerchants();
        }else {
            ShortToast.showToast(this,data.getMessage());
        }
    }

    public final void loadMerchants(boolean firstEmptyLoad){
        DealerPresenter dealerPresenter = (DealerPresenter) presenter;
        // The request is subscribed on an IO thread and its result is observed on the main thread,
        // so the presenter can update views. The flag is passed through to ConditionalObserver
        // unchanged.
        MerchantApi2.selectInfo().compose(RxSchedulersHelper.io_main()).subscribe(new ConditionalObserver(dealerPresenter, firstEmptyLoad));
    }

    public final void reloadMerchants(){
        loadMerchants(false);
    }

}
