/*
 * Drives the scan-code merchant screen from two requests that run side by side. refreshData starts
 * them on the first load, and EventBus messages and pull-to-refresh start them again. Their
 * replies come back through showResult, told apart by code. That method fills the text and card
 * views and stores commissary and settleAcctType for the change-card click. The two replies can
 * arrive in either order, so each branch fills only its own views. EventBus registration in
 * initView is paired with unregistration in onDestroy.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.GScanCodeUpMerStatus;
import com.obvetor.changshua.merchants.model.TokenModel;
import com.obvetor.changshua.merchants.ui.activity.other.UpdataCardRecordsActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import api.MerchantApi;
import app.callback.CallbackDispatcher;
import app.presenter3.SettlementCardObserver;
import app.presenter3.ScanPresenter;
import app.presenter3.ToggleObserver;
import app.util.FormatUtils;
import app.util.IntentBuilder;
import app.util.StatusBarHelper;
import util.ShortToast;
import view.ErrorResultView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收款码商户 (QB): the opened scan-code merchant's name and WeChat / Alipay merchant codes, which
 * can be copied, and its settlement card, with entries to rename the merchant, change the card and
 * see the card changes. Pull-to-refresh reloads both parts.
 */
public class AggregateCodeQBActivity extends BaseActivity<ScanPresenter> implements ErrorResultView {
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.scroll)
    public NestedScrollView scroll;
    @BindView(R.id.tv_businessName)
    public TextView tv_businessName;
    @BindView(R.id.tv_mccName)
    public TextView tv_mccName;
    @BindView(R.id.tv_code_wx)
    public TextView tv_code_wx;
    @BindView(R.id.tv_code_zfb)
    public TextView tv_code_zfb;
    @BindView(R.id.cardRel)
    public RelativeLayout cardRel;
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.number)
    public TextView number;

    /**
     * Taken from the card reply and passed unchanged to the change-card page; it stays null until
     * that reply arrives.
     */
    public String commissary;
    /**
     * Stays 0 until the card reply arrives, so an early change-card tap opens
     * UpdataCardQBActivity.
     */
    public int settleAcctType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_aggregatecode_qb;
    }

    @Override
    public ScanPresenter createPresenter() {
        return new ScanPresenter();
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        // EventMessage is delivered only between this call and the unregister in onDestroy.
        EventBus.getDefault().register(this);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("收款码");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        // Only pull-to-refresh is used; loading more is turned off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new CallbackDispatcher(this));
    }

    @Override
    public void initData() {
        // Only this first load asks for the loading dialog; reloads from events pass false.
        refreshData(true);
    }

    /** Reloads the merchant codes (showResult 2011) and the settlement card (showResult 201). */
    public final void refreshData(boolean showLoading) {
        // handleResult unwraps the merchant-info reply before ToggleObserver gets it. The card
        // request skips that step, so its reply's own code is checked in showResult.
        MerchantApi.getMerchantInfoAuth().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                .subscribe(new ToggleObserver(presenter, showLoading));
        MerchantApi.querySettlementCard().compose(RxSchedulersHelper.io_main())
                .subscribe(new SettlementCardObserver(presenter, false));
    }

    /** A changed card or merchant name elsewhere reloads this page. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage message) {
        // Any other message type is ignored.
        if (message.getType().equals("cardUpdate") || message.getType().equals("editMerInfosuccess")) {
            refreshData(false);
        }
    }

    @OnClick({R.id.copy_wx, R.id.copy_zfb, R.id.ly_updateName, R.id.tv_updateCard, R.id.tv_updateCardjilu})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.copy_wx:
                // Both code views hold "-" when a code is missing, and copy treats that as nothing
                // to copy.
                copy(tv_code_wx.getText().toString());
                break;
            case R.id.copy_zfb:
                copy(tv_code_zfb.getText().toString());
                break;
            case R.id.ly_updateName: {
                IntentBuilder builder = IntentBuilder.with(this);
                builder.targetClass = UpdateMerNameQBActivity.class;
                builder.start();
                break;
            }
            case R.id.tv_updateCard: {
                // Type 0 settles to the legal person's card, 1 to someone else's.
                IntentBuilder builder = IntentBuilder.with(this);
                // Value 1 opens UpdataCardNonQBActivity; 0 or any other value opens
                // UpdataCardQBActivity.
                builder.targetClass = settleAcctType == 1 ? UpdataCardNonQBActivity.class : UpdataCardQBActivity.class;
                // May still be null if the card reply has not arrived yet.
                builder.getExtras().putString("commissary", commissary);
                builder.start();
                break;
            }
            case R.id.tv_updateCardjilu: {
                IntentBuilder builder = IntentBuilder.with(this);
                builder.targetClass = UpdataCardRecordsActivity.class;
                builder.start();
                break;
            }
            default:
                break;
        }
    }

    public final void copy(String text) {
        // An empty value or the "-" placeholder shows a toast and leaves the clipboard unchanged.
        if (TextUtils.isEmpty(text) || "-".equals(text)) {
            ShortToast.showToast(activity, "暂无可复制的商户号");
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The label only describes the clip; the copied text is the code itself.
        clipboard.setPrimaryClip(ClipData.newPlainText("merchantCode", text));
        ShortToast.showToast(activity, "复制成功");
    }

    @Override
    public void showResult(int code, String json) {
        // Either reply ends the refresh spinner, so whichever request finishes first stops it.
        refreshLayout.finishRefresh();
        if (code == 2011) {
            GScanCodeUpMerStatus status = JSON.parseObject(json, GScanCodeUpMerStatus.class);
            // Empty fields become "-", which lets copy recognise a missing code.
            tv_businessName.setText(TextUtils.isEmpty(status.getMerchantName()) ? "-" : status.getMerchantName());
            tv_code_wx.setText(TextUtils.isEmpty(status.getWxShopCode()) ? "-" : status.getWxShopCode());
            tv_code_zfb.setText(TextUtils.isEmpty(status.getAliShopCode()) ? "-" : status.getAliShopCode());
        } else if (code == 201) {
            TokenModel tokenModel = JSON.parseObject(json, TokenModel.class);
            // A code other than 1 shows the server message and keeps the card views, commissary
            // and settleAcctType as they were.
            if (tokenModel.getCode() != 1) {
                ShortToast.showToast(activity, tokenModel.getMessage());
                return;
            }
            TokenModel.DataDTO data = tokenModel.getData();
            commissary = data.getCommissary();
            settleAcctType = data.getSettleAcctType();
            tv_mccName.setText(TextUtils.isEmpty(data.getMccName()) ? "-" : data.getMccName());
            // Without a bank name, the card background, logo and name keep their previous or
            // layout values.
            if (!TextUtils.isEmpty(data.getBankName())) {
                cardRel.setBackgroundResource(FormatUtils.getBankCardBackground(data.getBankName()));
                img.setImageResource(FormatUtils.getBankLogo(data.getBankName()));
                name.setText(data.getBankName());
            }
            // The card number arrives Base64-encoded; only its first and last four digits are shown.
            String screenNum = data.getScreenNum() == null ? "" : new String(Base64.decode(data.getScreenNum().getBytes(), Base64.DEFAULT));
            // Example: a decoded "1234567890123456" shows as "1234 **** **** 3456". A value of
            // four or fewer characters, such as "1234", is shown whole, and a null screenNum shows
            // as empty.
            number.setText(screenNum.length() > 4
                    ? screenNum.substring(0, 4) + " **** **** " + screenNum.substring(screenNum.length() - 4)
                    : screenNum);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String msg) {
        // The message opens the waiting dialog rather than a toast; hideLoading closes it.
        showWaitingDialog(msg);
    }

    @Override
    public void onError(String msg) {
        // Failures also end the refresh, so the spinner does not keep running.
        refreshLayout.finishRefresh();
        ShortToast.showToast(activity, msg);
    }
}
