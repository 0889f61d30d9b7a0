/*
 * Shows a merchant's UnionPay filing status and, when one exists, its UnionPay store record, and
 * opens the edit screen for it. initView reads dmCode from the intent and registers with EventBus.
 * initData starts two loads through the UpgradeDetailPresenter: a merchant-info request observed
 * by SettleQueryObserver, and queryUpgradeDetail(dmCode). Their replies arrive in showResult
 * tagged 1 or 2. An editMerInfosuccess event reruns both loads, and onDestroy unregisters from
 * EventBus.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.MerchantApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.TokenModel;
import com.obvetor.changshua.merchants.model.UnionPayQBModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.presenter3.SettleQueryObserver;
import app.presenter3.UpgradeDetailPresenter;
import app.util.ClickDebounce;
import app.util.IntentBuilder;
import app.util.StatusBarHelper;
import util.ShortToast;

import mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import view.ErrorResultView;

public class UnionpayStoreActivity extends BaseActivity implements ErrorResultView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    /**
     * Merchant code from the launching intent. It is sent with the detail query and passed on to
     * the edit screen.
     */
    public String dmCode;
    @BindView(R.id.mer_name)
    public TextView mer_name;
    @BindView(R.id.mer_num)
    public TextView mer_num;
    @BindView(R.id.tv_unionpayStatus)
    public TextView tv_unionpayStatus;
    @BindView(R.id.tv_update)
    public TextView tv_update;

    @BindView(R.id.tv_posMsg)
    public TextView tv_posMsg;

    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    @BindView(R.id.ly_UnionPay)
    public LinearLayout ly_UnionPay;
    @BindView(R.id.tv_operNo)
    public TextView tv_operNo;
    @BindView(R.id.tv_legalName)
    public TextView tv_legalName;
    @BindView(R.id.tv_licenseNm)
    public TextView tv_licenseNm;
    @BindView(R.id.tv_licenseNo)
    public TextView tv_licenseNo;
    @BindView(R.id.tv_createTime)
    public TextView tv_createTime;

    /**
     * Filled from a successful type-1 reply, and still null if the button is used before that
     * reply arrives.
     */
    public String commissary;
    public TokenModel.DataDTO merchantData;

    /**
     * Runs on the main thread, and any other event type is ignored. Reloads both parts so the page
     * reflects an edit made on another screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage event) {
        if (event.getType().equals("editMerInfosuccess")) {
            // presenter comes from createPresenter, which returns an UpgradeDetailPresenter, so
            // this cast holds.
            UpgradeDetailPresenter detailPresenter = (UpgradeDetailPresenter) presenter;
            MerchantApi.getMerchantInfo().compose(RxSchedulersHelper.io_main()).subscribe(new SettleQueryObserver(detailPresenter));
            ((UpgradeDetailPresenter) presenter).queryUpgradeDetail(dmCode);
        }
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        EventBus.getDefault().register(this);
        dmCode = getIntent().getStringExtra("dmCode");
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("银联店铺");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {

                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    public void initData() {
        // Same two loads as the event handler. The merchant-info request is moved through the
        // IO-to-main scheduler helper, and its observer is handed the presenter.
        UpgradeDetailPresenter detailPresenter = (UpgradeDetailPresenter) presenter;
        MerchantApi.getMerchantInfo().compose(RxSchedulersHelper.io_main()).subscribe(new SettleQueryObserver(detailPresenter));
        ((UpgradeDetailPresenter) presenter).queryUpgradeDetail(dmCode);
    }

    @Override
    public BasePresenter createPresenter() {
        return new UpgradeDetailPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_unionpaystore;
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    /**
     * Messages passed here appear in the waiting dialog rather than in a toast. hideLoading
     * dismisses that dialog.
     */
    @Override
    public void showToast(String message) {
        showWaitingDialog(message);
    }

    @Override
    public void showResult(int type, String result) {
        // type selects the model the JSON is parsed into: 1 holds merchant info and 2 the store
        // record, while other types are ignored. A code of 1 means success; any other code shows
        // the server's message.
        switch (type) {
            case 1:
                TokenModel tokenModel = JSON.parseObject(result, TokenModel.class);
                if (tokenModel.getCode() == 1) {
                    merchantData = tokenModel.getData();
                    commissary = merchantData.getCommissary();
                    mer_name.setText(merchantData.getBusinessName());
                    mer_num.setText(merchantData.getDmCode());
                    // Status 1 shows the success text and its colour. Every other value shows the
                    // failure text and colour.
                    tv_unionpayStatus.setText(merchantData.getUnionpayStatus() == 1 ? "报备成功" : "报备失败");
                    tv_unionpayStatus.setTextColor(getResources().getColor(merchantData.getUnionpayStatus() == 1 ? R.color._23c343 : R.color.color_ff4741));
                    // A blank failure reason is shown as "-".
                    tv_posMsg.setText(TextUtils.isEmpty(merchantData.getPosMsg()) ? "-" : merchantData.getPosMsg());//失败原因

                } else {
                    ShortToast.showToast(activity, tokenModel.getMessage());
                }
                break;
            case 2:
                UnionPayQBModel unionPayQBModel = JSON.parseObject(result, UnionPayQBModel.class);
                if (unionPayQBModel.getCode() == 1) {
                    // There is no store when the data serializes to an empty object or is null. In
                    // that case the empty panel shows and the button text offers to add a store
                    // instead of updating one.
                    if ("{}".equals(JSON.toJSONString(unionPayQBModel.getData())) || unionPayQBModel.getData() == null) {
                        noDataLin.setVisibility(View.VISIBLE);
                        ly_UnionPay.setVisibility(View.GONE);
                        tv_update.setText("新增银联店铺");

                    } else {
                        noDataLin.setVisibility(View.GONE);
                        ly_UnionPay.setVisibility(View.VISIBLE);
                        // The store panel is filled only on this branch, so its fields keep their
                        // previous text when no store exists.
                        tv_licenseNm.setText(unionPayQBModel.getData().getLicenseNm());
                        tv_createTime.setText(unionPayQBModel.getData().getCreateTime());
                        tv_licenseNo.setText(unionPayQBModel.getData().getLicenseNo());
                        tv_operNo.setText(unionPayQBModel.getData().getOperNo());
                        tv_legalName.setText(unionPayQBModel.getData().getLegalName());
                        tv_update.setText("更新银联店铺");

                    }


                } else {
                    ShortToast.showToast(activity, unionPayQBModel.getMessage());
                }
                break;


        }
    }


    @OnClick({R.id.ly_update})
    public void onClick(View view) {
        // Repeated taps in quick succession are dropped before any work is done.
        if (ClickDebounce.isQuickRepeat()) return;
        switch (view.getId()) {

            case R.id.ly_update://更新银联店铺

                IntentBuilder intentBuilder = IntentBuilder.with(this);
                intentBuilder.getExtras().putString("commissary", commissary);
                intentBuilder.getExtras().putString("dmCode", dmCode);
                // The forwarded title is the button's current text, so the next screen gets the
                // add or update wording chosen in showResult.
                intentBuilder.getExtras().putString("title", tv_update.getText().toString());
                intentBuilder.targetClass = MerchantUpgradeQBActivity.class;
                intentBuilder.start();


                break;


        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(String error) {
        // Errors are shown as a short toast, separate from the waiting dialog.
        ShortToast.showToast(activity, error);
    }
}
