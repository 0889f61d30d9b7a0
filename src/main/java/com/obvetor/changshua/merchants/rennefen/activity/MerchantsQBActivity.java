/*
 * Shows one merchant's account details and lets the user copy the merchant number, change the
 * settlement card, add a terminal, rename the merchant or preview the terminal image. initData
 * asks the BoundAccountPresenter to query the account, and showBoundInfo fills the views from the
 * returned BoundBean and stores dmCode, accountNum and commissary for onClick. When the bean
 * reports a bound terminal, showBoundInfo starts a second request for tools info whose observer is
 * built on the same presenter, and showTools fills the terminal section and stores modelUrl. An
 * "editMerInfosuccess" EventBus message repeats the account query, so the screen refreshes after
 * an edit made on another screen.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.MerchantApi2;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import app.dialog.TextAppendUtil;
import app.presenter3.BoundAccountPresenter;
import app.presenter3.ToolsObserver;
import app.util.IntentBuilder;
import app.util.ClickDebounce;
import app.util.StatusBarHelper;
import util.ShortToast;

import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.pojo.BoundBean;
import com.obvetor.changshua.merchants.model.pojo.ToolsBean;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;

import view.ToolsView;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商户信息
 */
public class MerchantsQBActivity extends BaseActivity implements ToolsView {
    /**
     * The title id comes from butterknife.R, while every other binding uses the app's own R.
     */
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.mer_name)
    public AutofitTextView mer_name;
    @BindView(R.id.img_shenhe)
    public ImageView img_shenhe;
    @BindView(R.id.update_mer_name)
    public LinearLayout update_mer_name;
    @BindView(R.id.mer_num)
    public TextView mer_num;
    @BindView(R.id.rl_businessLicCode)
    public RelativeLayout rl_businessLicCode;
    @BindView(R.id.rl_businessLicTime)
    public RelativeLayout rl_businessLicTime;
    @BindView(R.id.businessLicCode)
    public TextView businessLicCode;
    @BindView(R.id.businessLicTime)
    public TextView businessLicTime;
    @BindView(R.id.mer_time)
    public TextView mer_time;
    @BindView(R.id.mer_address)
    public TextView mer_address;
    @BindView(R.id.mccName)
    public TextView mccName;
    @BindView(R.id.updateCard)
    public LinearLayout updateCard;
    @BindView(R.id.settlement_name_1)
    public TextView settlement_name_1;
    @BindView(R.id.settlement_card)
    public TextView settlement_card;
    @BindView(R.id.idCard_time)
    public TextView idCard_time;
    @BindView(R.id.snCode)
    public TextView snCode;
    @BindView(R.id.ly_add)
    public LinearLayout ly_add;
    @BindView(R.id.ly_tools)
    public LinearLayout ly_tools;
    @BindView(R.id.machine_type)
    public TextView machine_type;
    @BindView(R.id.machine_model)
    public TextView machine_model;
    @BindView(R.id.machine_terminal_no)
    public TextView machine_terminal_no;
    @BindView(R.id.machine_traffic_no)
    public TextView machine_traffic_no;
    @BindView(R.id.machine_time)
    public TextView machine_time;
    @BindView(R.id.ly_look)
    public LinearLayout ly_look;
    /**
     * These three values are copied from the latest BoundBean in showBoundInfo and read only by
     * onClick, so they stay null until the first account response arrives.
     */
    public String dmCode;
    /**
     * Set only by showTools; while it is empty, tapping ly_look shows "暂无图片" instead of opening a
     * preview.
     */
    public String modelUrl;
    public String accountNum;
    public String commissary;
    @Override
    public int getLayoutId() {
        return R.layout.activity_merchants_qb;
    }

    @Override
    public BasePresenter createPresenter() {
        return new BoundAccountPresenter();
    }

    /**
     * Runs on the main thread because it goes back through the presenter, which drives view
     * updates; every other message type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage messageEvent) {
        if (messageEvent.getType().equals("editMerInfosuccess")) {
            ((BoundAccountPresenter) presenter).queryBoundAccount();
        }
    }

    /**
     * Registering with EventBus here is matched by the unregister in onDestroy, so the activity
     * stops receiving edit events once it is destroyed.
     */
    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        EventBus.getDefault().register(this);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("商户信息");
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

    /**
     * This first query is the only load at startup; later reloads come only from the EventBus
     * handler.
     */
    @Override
    public void initData() {
        ((BoundAccountPresenter) presenter).queryBoundAccount();
    }


    /**
     * Status 0 is treated as the editable state: it selects the 'shenhe' icon, shows the edit
     * controls and allows adding a terminal, and any other status hides all three.
     */
    @Override
    public void showBoundInfo(BoundBean bean) {
        dmCode = bean.getDmCode();
        accountNum = bean.getAccountNum();
        commissary = bean.getCommissary();
        mer_name.setText(bean.getBusinessName());
        img_shenhe.setBackgroundResource(bean.getStatus() == 0 ? R.mipmap.merchants_shenhe : R.mipmap.mer_tingyong);
        mer_num.setText((bean.getDmCode()));
        rl_businessLicCode.setVisibility(bean.getMerchantType() == 1 ? View.GONE : View.VISIBLE);
        rl_businessLicTime.setVisibility(bean.getMerchantType() == 1 ? View.GONE : View.VISIBLE);
        businessLicCode.setText((bean.getBusinessLicCode()));
        // The validity line is written only when both ends are present; otherwise the view keeps
        // whatever text it already had. Each '-' in the dates becomes '.', so the '-' appended
        // after the start date is the only separator left, and an expiry of "长期" passes through
        // unchanged.
        if (!TextUtils.isEmpty(bean.getBusinessLicEffectiveTime()) && !TextUtils.isEmpty(bean.getBusinessLicExpiredTime())) {
            TextAppendUtil.appendAndShow(new StringBuilder().append(bean.getBusinessLicEffectiveTime().replaceAll("-", ".")).append("-"), (bean.getBusinessLicExpiredTime().equals("长期") ? "长期" : (bean.getBusinessLicExpiredTime().replaceAll("-", "."))), businessLicTime);
        }
        mer_time.setText((bean.getCreateTime()).replaceAll("-", "."));
        // An empty or null address detail adds nothing, so the area is shown on its own.
        mer_address.setText(bean.getMerArea() + (TextUtils.isEmpty(bean.getAddressDetail()) ? "" : bean.getAddressDetail()));
        mccName.setText(TextUtils.isEmpty(bean.getMermccName()) ? "-" : bean.getMermccName());
        // 只显示姓名的最后一个字
        String maskedCommissary = "";
        String commissaryName = bean.getCommissary();
        // Every character except the last becomes '*': for example "张三丰" shows as "**丰". A
        // one-character name stays unchanged because the loop does not run, and a null or empty
        // name shows an empty string.
        if (commissaryName != null && !commissaryName.isEmpty()) {
            char[] chars = commissaryName.toCharArray();
            for (int index = 0; index < chars.length - 1; index++) {
                chars[index] = '*';
            }
            maskedCommissary = new String(chars);
        }
        settlement_name_1.setText(maskedCommissary);
        // 按卡号长度隐藏中间位数
        String maskedAccount = bean.getAccountNum();
        // Only lengths 16, 15 and 18 are masked; any other non-empty number is shown in full. Each
        // replacement keeps the length the same, so the later length checks cannot match the
        // result of an earlier one.
        if (!TextUtils.isEmpty(maskedAccount)) {
            if (maskedAccount.length() == 16) {
                // The greedy middle group leaves exactly the last four characters for $2; for
                // example "6222020200112233" becomes "6222********2233", which is still 16
                // characters.
                maskedAccount = maskedAccount.replaceAll("(\\w{4})\\w*(\\w{4})", "$1********$2");
            }
            if (maskedAccount.length() == 15) {
                // Two characters are kept at each end and eleven stars fill the middle, so a
                // 15-character number stays 15 characters long.
                maskedAccount = maskedAccount.replaceAll("(\\w{2})\\w*(\\w{2})", "$1***********$2");
            }
            if (maskedAccount.length() == 18) {
                // Two characters are kept at each end and fourteen stars fill the middle, so the
                // 18-character length is preserved.
                maskedAccount = maskedAccount.replaceAll("(\\w{2})\\w*(\\w{2})", "$1**************$2");
            }
        }
        settlement_card.setText(maskedAccount);
        // As with the licence line, the period is written only when both dates exist, with each
        // '-' inside the dates turned into '.'.
        if (!TextUtils.isEmpty(bean.getHandleTime()) && !TextUtils.isEmpty(bean.getExpireTime())) {
            String validityPeriod = (bean.getHandleTime()).replaceAll("-", ".") + "-" + (bean.getExpireTime()).replaceAll("-", ".");
            idCard_time.setText((validityPeriod));
        }
        if (bean.getStatus() != 0) {
            update_mer_name.setVisibility(View.GONE);
            updateCard.setVisibility(View.GONE);
        } else {
            update_mer_name.setVisibility(bean.getMerchantType() == 1 ? View.VISIBLE : View.GONE);
            updateCard.setVisibility(View.VISIBLE);
        }

        //0-未绑定 1-已绑定
        if (bean.getTerminalStatus() == 0) {
            // Terminal status 0 means unbound, and 1 means bound; any other value changes neither
            // the terminal views nor the waiting dialog here.
            snCode.setText("未绑定");
            ly_add.setVisibility(bean.getStatus() == 0 ? View.VISIBLE : View.GONE);
            ly_tools.setVisibility(View.GONE);
            // Only the unbound branch closes the waiting dialog here, because the bound branch
            // still has the tools request pending.
            dismissWaitingDialog();
        } else if (bean.getTerminalStatus() == 1) {
            ly_add.setVisibility(View.GONE);
            ly_tools.setVisibility(View.VISIBLE);
            BoundAccountPresenter boundAccountPresenter = (BoundAccountPresenter) presenter;
            // The request runs on io_main schedulers and passes through
            // RxResultHelper.handleResult, and a ToolsObserver wrapping the presenter receives the
            // result.
            MerchantApi2.getToolsInfo().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult()).subscribe(new ToolsObserver(boundAccountPresenter));
        }
    }

    /**
     * Stores modelUrl for the ly_look preview. Product types "1" to "4" map to the four machine
     * labels; any other value leaves machine_type with its previous text.
     */
    @Override
    public void showTools(ToolsBean toolsBean) {
        modelUrl = toolsBean.getModelUrl();
        snCode.setText((toolsBean.getSn()));
        if (toolsBean.getProductType().equals("1")) {
            machine_type.setText("蓝牙机");
        } else if (toolsBean.getProductType().equals("2")) {
            machine_type.setText("传统机");
        } else if (toolsBean.getProductType().equals("3")) {
            machine_type.setText("自备机");
        } else if (toolsBean.getProductType().equals("4")) {
            machine_type.setText("电签机");
        }
        machine_model.setText((toolsBean.getModelType()));
        machine_terminal_no.setText((toolsBean.getPosNo()));
        machine_traffic_no.setText((toolsBean.getIccid()));
        machine_time.setText((toolsBean.getBindTime()));
    }

    /**
     * The message is shown in the waiting dialog rather than in a toast; short toasts go through
     * showToolTip.
     */
    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void showToolTip(String msg) {
        ShortToast.showToast(activity, msg);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    /**
     * Closes any waiting dialog before showing the error, so a failed request does not leave the
     * screen blocked.
     */
    @Override
    public void onError(String message) {
        dismissWaitingDialog();
        ShortToast.showToast(activity, message);
    }

    /**
     * Every click first passes through ClickDebounce, and a quick repeat is dropped before the
     * switch runs.
     */
    @OnClick({R.id.mer_num, R.id.updateCard, R.id.ly_add, R.id.update_mer_name, R.id.ly_look})
    public void onClick(View v) {
        if (ClickDebounce.isQuickRepeat()) {
            return;
        }
        switch (v.getId()) {
            case R.id.mer_num:
                // Before the first account response dmCode is null, so there is nothing to copy
                // and no toast is shown.
                if (TextUtils.isEmpty(dmCode)) {
                    return;
                }
                // 获取系统剪贴板
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
                ClipData clipData = ClipData.newPlainText("Label", dmCode);
                // 把数据集设置（复制）到剪贴板
                clipboard.setPrimaryClip(clipData);
                ShortToast.showToast(this, "复制成功!");
                break;
            // Passes the unmasked account number and name taken from the BoundBean, not the masked
            // text shown on screen.
            case R.id.updateCard: {
                IntentBuilder cardBuilder = IntentBuilder.with(MerchantsQBActivity.this);
                cardBuilder.getExtras().putString("accountNum", accountNum);
                cardBuilder.getExtras().putString("commissary", commissary);
                cardBuilder.targetClass = UpdateCardQBActivity.class;
                cardBuilder.start();
                break;
            }
            // Sends the same accountNum and commissary values as the card screen, but under the
            // keys "legalIdcardNo" and "legalIdcardName".
            case R.id.ly_add: {
                IntentBuilder addBuilder = IntentBuilder.with(MerchantsQBActivity.this);
                addBuilder.getExtras().putString("legalIdcardNo", accountNum);
                addBuilder.getExtras().putString("legalIdcardName", commissary);
                addBuilder.targetClass = AddTerminalQBActivity.class;
                addBuilder.start();
                break;
            }
            // Opens the rename screen with no extras; this control is visible only for status 0
            // and merchant type 1.
            case R.id.update_mer_name: {
                IntentBuilder nameBuilder = IntentBuilder.with(MerchantsQBActivity.this);
                nameBuilder.targetClass = UpdateMerNameQBActivity.class;
                nameBuilder.start();
                break;
            }
            case R.id.ly_look:
                //查看设备：即设备的样子
                if (TextUtils.isEmpty(modelUrl)) {
                    ShortToast.showToast(activity, "暂无图片");
                    return;
                }
                // 预览单张图片
                ImagePreview imagePreview = ImagePreview.getInstance();
                imagePreview.setContext(this);
                imagePreview.setShowCloseButton(false);
                imagePreview.setImage(modelUrl);
                imagePreview.start();
                break;
        }
    }

    /**
     * Unregistering after super.onDestroy stops any later "editMerInfosuccess" event from starting
     * a query on this destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
