/*
 * Shows the merchant's settlement bank card and a threshold amount. It lets the user change the
 * amount in a dialog and opens the card-update and card-records screens. Each onResume, and each
 * "cardUpdate" EventBus message, reloads the card through MerchantApi with a ThresholdObserver;
 * onResume also asks the presenter for the threshold. Responses arrive in showResult by type. Type
 * 1 fills the card views and the settlement fields, type 2 fills the amount and its allowed range,
 * and type 4 confirms a change. initView registers with EventBus and onDestroy unregisters.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.MerchantApi;

import mvp.BasePresenter;
import app.dialog.SettlementCloseListener;
import app.dialog.ThresholdSetClickListener;
import app.presenter3.ThresholdObserver;
import app.presenter3.ThresholdPresenter;
import text.StringBuilderFactory;
import app.util.FormatUtils;
import app.util.IntentBuilder;
import app.util.MoneyFormatUtils;
import app.util.StatusBarHelper;
import util.ShortToast;
import view.ErrorResultView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.FullThresholdModel;
import com.obvetor.changshua.merchants.model.TokenModel;
import com.obvetor.changshua.merchants.ui.activity.other.UpdataCardRecordsActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Objects;

public class SettlementManagementActivity extends BaseActivity implements ErrorResultView {
    /**
     * Replaced with the new dialog's input each time the amend dialog is built; null until the
     * first tap on tv_amend.
     */
    public EditText amount;
    @BindView(R.id.cardRel)
    public RelativeLayout cardRel;
    /**
     * Built on each tv_amend tap and dismissed by a successful type-4 result, so that branch
     * expects a dialog to have been built first.
     */
    public Dialog dialog;
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.limit)
    public IconFontTextView limit;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.number)
    public TextView number;
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    /**
     * Picks the card update screen: 0, the default until a type-1 result arrives, opens
     * UpdataCardQBActivity; 1 opens UpdataCardNonQBActivity; any other value does nothing.
     */
    public int settleAcctType = 0;
    /**
     * Taken from the type-1 result and passed as the "commissary" extra to whichever update screen
     * opens; null before that result.
     */
    public String commissary;
    /**
     * thresholdMin and thresholdMax come from the type-2 result and are used only to build the
     * dialog hint.
     */
    public String thresholdMin;
    public String thresholdMax;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settlementmanagement;
    }

    /**
     * Delivered on the main thread. Only messages of type "cardUpdate" act, and they rerun the
     * same card query as onResume, so the card refreshes without leaving the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage eventMessage) {
        if (eventMessage.getType().equals("cardUpdate")) {
            ThresholdPresenter thresholdPresenter = (ThresholdPresenter) this.presenter;
            Objects.requireNonNull(thresholdPresenter);
            MerchantApi.querySettlementCard().compose(RxSchedulersHelper.io_main()).subscribe(new ThresholdObserver(thresholdPresenter));
        }
    }

    @OnClick({R.id.tv_amend, R.id.tv_updateCard, R.id.tv_updateCardjilu})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_amend:
                // A new dialog is made on every tap and overwrites the previous reference.
                this.dialog = new Dialog(this, R.style.DialogTheme);
                View dialogView = View.inflate(this, R.layout.dialog_yancode_qb, null);
                this.dialog.setContentView(dialogView);
                // Not cancelable, so the back key does not close it; it closes through the cancel
                // listener or a successful type-4 result.
                this.dialog.setCancelable(false);
                Window window = this.dialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.main_menu_animStyle);
                Display defaultDisplay = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Width is 80% of the display width, truncated to int, for example 1080 px gives
                // 864 px.
                attributes.width = (int) (defaultDisplay.getWidth() * 0.8d);
                window.setAttributes(attributes);
                this.dialog.show();
                this.amount = dialogView.findViewById(R.id.edit_fullThresholdAmount);
                TextView cancelView = dialogView.findViewById(R.id.cancel);
                TextView submitView = dialogView.findViewById(R.id.submit);
                // The hint joins the fixed prefix, the minimum and the maximum, each formatted by
                // MoneyFormatUtils.toTwoDecimals, with a tilde between the two values.
                this.amount.setHint(StringBuilderFactory.create("范围").append(MoneyFormatUtils.toTwoDecimals(this.thresholdMin)).append("~").append(MoneyFormatUtils.toTwoDecimals(this.thresholdMax)).toString());
                // Cancel and submit are handled by separate listener classes that receive this
                // activity.
                cancelView.setOnClickListener(new SettlementCloseListener(this));
                submitView.setOnClickListener(new ThresholdSetClickListener(this));
                return;
            case R.id.tv_updateCard:
                if (this.settleAcctType != 0) {
                    if (this.settleAcctType == 1) {
                        IntentBuilder intentBuilder = IntentBuilder.with(this.activity);
                        intentBuilder.targetClass = UpdataCardNonQBActivity.class;
                        intentBuilder.getExtras().putString("commissary", this.commissary);
                        intentBuilder.start();
                        return;
                    }
                    return;
                }
                // Reached only when settleAcctType is 0.
                IntentBuilder intentBuilder = IntentBuilder.with(this.activity);
                intentBuilder.targetClass = UpdataCardQBActivity.class;
                intentBuilder.getExtras().putString("commissary", this.commissary);
                intentBuilder.start();
                return;
            case R.id.tv_updateCardjilu:
                // The records screen is opened with no extras.
                IntentBuilder recordsBuilder = IntentBuilder.with(this.activity);
                recordsBuilder.targetClass = UpdataCardRecordsActivity.class;
                recordsBuilder.start();
                return;
            default:
                return;
        }
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        // Must stay paired with the unregister in onDestroy; without it, "cardUpdate" messages
        // never reach this screen.
        EventBus.getDefault().register(this);
        this.titlebarView.setTitleSize(18);
        this.titlebarView.setLeftDrawable(R.mipmap.iback_black);
        this.titlebarView.setBackgroundResource(R.color.white);
        this.titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        this.titlebarView.setTitle("结算管理");
        this.titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void rightClick() {
            }

            @Override
            public void leftClick() {
                SettlementManagementActivity.this.finish();
            }
        });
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
    public void showResult(int type, String json) {
        // Type 1 is the card data, type 2 the threshold and its range, type 4 the result of a
        // threshold change; any other type is ignored.
        if (type != 1) {
            if (type != 2) {
                if (type == 4) {
                    DataModel dataModel = JSON.parseObject(json, DataModel.class);
                    // On success the dialog closes and the threshold is queried again, so the
                    // limit view shows the new amount; otherwise the server message is toasted and
                    // the dialog stays open.
                    if (dataModel.getCode().intValue() == 1) {
                        this.dialog.dismiss();
                        ((ThresholdPresenter) this.presenter).queryThreshold();
                        return;
                    }
                    ShortToast.showToast(this.activity, dataModel.getMessage());
                    return;
                }
                return;
            }
            FullThresholdModel fullThresholdModel = JSON.parseObject(json, FullThresholdModel.class);
            if (fullThresholdModel.getCode() == 1) {
                // The range is kept for the next amend dialog's hint.
                this.thresholdMin = fullThresholdModel.getData().getFullThresholdAmountMin();
                this.thresholdMax = fullThresholdModel.getData().getFullThresholdAmountMax();
                // The limit view shows "¥:" followed by the amount as formatted by toTwoDecimals.
                this.limit.setText(StringBuilderFactory.create("¥:").append(MoneyFormatUtils.toTwoDecimals(fullThresholdModel.getData().getFullThresholdAmount())).toString());
                return;
            }
            ShortToast.showToast(this.activity, fullThresholdModel.getMessage());
        } else if (type == 1) {
            TokenModel tokenModel = JSON.parseObject(json, TokenModel.class);
            if (tokenModel.getCode() == 1) {
                // commissary and settleAcctType are stored for the tv_updateCard branch in
                // OnClick.
                this.commissary = tokenModel.getData().getCommissary();
                this.settleAcctType = tokenModel.getData().getSettleAcctType();
                // Background, logo and bank name are updated only when a bank name is present;
                // otherwise those views keep what they already show.
                if (!TextUtils.isEmpty(tokenModel.getData().getBankName())) {
                    this.cardRel.setBackgroundResource(FormatUtils.getBankCardBackground(tokenModel.getData().getBankName()));
                    this.img.setImageResource(FormatUtils.getBankLogo(tokenModel.getData().getBankName()));
                    this.name.setText(tokenModel.getData().getBankName());
                }
                // The card number arrives Base64-encoded, as for the other settlement card screens.
                String screenNum = new String(Base64.decode(tokenModel.getData().getScreenNum().getBytes(), Base64.DEFAULT));
                // Show only the first and last four digits of the card number
                if (screenNum.length() > 4) {
                    // Masks the middle of the number: "6222021234567890" becomes "6222 **** ****
                    // 7890". A 5-character value such as "12345" becomes "1234 **** **** 2345",
                    // because the first and last four characters overlap.
                    this.number.setText(screenNum.substring(0, 4) + " **** **** " + screenNum.substring(screenNum.length() - 4));
                    return;
                }
                // A number of four characters or fewer is shown unmasked.
                this.number.setText(screenNum);
                return;
            }
            ShortToast.showToast(this.activity, tokenModel.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(String msg) {
        ShortToast.showToast(this.activity, msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        ThresholdPresenter thresholdPresenter = (ThresholdPresenter) this.presenter;
        Objects.requireNonNull(thresholdPresenter);
        // Both the card query and the threshold query run on every resume, so returning from the
        // update screens refreshes both views.
        MerchantApi.querySettlementCard().compose(RxSchedulersHelper.io_main()).subscribe(new ThresholdObserver(thresholdPresenter));
        ((ThresholdPresenter) this.presenter).queryThreshold();
    }

    @Override
    public BasePresenter createPresenter() {
        // Several methods cast the presenter to ThresholdPresenter, so this must keep returning
        // that type.
        return new ThresholdPresenter();
    }
}
