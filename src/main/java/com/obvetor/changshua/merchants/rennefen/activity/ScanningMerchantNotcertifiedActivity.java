/*
 * Shows the merchant's WeChat and Alipay authentication status, and lets the user open a QR code
 * card for either channel. initData and the query buttons call queryAuthResult, which sends the
 * MerchantApi request through an observer built on the ScanPresenter. As the ErrorResultView, the
 * activity gets results back through showResult, errors through onError, and loading state through
 * showToast and hideLoading. Result code 2011 is parsed into merStatus, and the status views are
 * filled from it. The download buttons depend on merStatus: they build a dialog from it, draw the
 * QR code, capture the card as shareBitmap, and attach the save and share listeners.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.MerchantApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.GScanCodeUpMerStatus;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.callback.CallbackDispatcher;
import app.dialog.ScanningNotcertifiedClickListener;
import app.dialog.TextAppender;
import app.event.EventPoster;
import mvp.BasePresenter;
import app.picker.SelectClickListener;
import app.presenter3.ScanPresenter;
import app.presenter3.ToggleObserver;
import app.util.ClickDebounce;
import app.util.DensityUtils;
import app.util.EventTracker;
import app.util.QrCodeUtil;
import app.util.StatusBarHelper;
import util.ShortToast;

import view.ErrorResultView;

import org.greenrobot.eventbus.EventBus;
public class ScanningMerchantNotcertifiedActivity extends BaseActivity implements ErrorResultView {

    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.wechatMerchantNumber)
    public TextView wechatMerchantNumber;
    @BindView(R.id.ly_authenticationFailure)
    public LinearLayout ly_authenticationFailure;
    @BindView(R.id.authenticationFailure)
    public TextView authenticationFailure;
    /**
     * Index given to ScanningNotcertifiedClickListener for the dialog's close icon; the share
     * button passes 1 instead.
     */
    public static final int defaultIndex = 0;

    @BindView(R.id.weChatStatusImg)
    public ImageView weChatStatusImg;
    @BindView(R.id.alipayMerchantNumber)
    public TextView alipayMerchantNumber;
    @BindView(R.id.ly_authenticationFailureAliPay)
    public LinearLayout ly_authenticationFailureAliPay;
    @BindView(R.id.authenticationFailureAliPay)
    public TextView authenticationFailureAliPay;
    @BindView(R.id.aliPayStatusImg)
    public ImageView aliPayStatusImg;

    /**
     * Only one QR dialog exists at a time, because showQrDialog dismisses the previous one before
     * it replaces this field.
     */
    public Dialog dialog;
    /**
     * Bitmap of the QR card, captured at the end of each showQrDialog call; it stays null until
     * the first dialog is opened.
     */
    public Bitmap shareBitmap = null;

    public IWXAPI wxApi;

    /**
     * Stays null until the first 2011 result arrives; both download buttons ignore taps until
     * then, because showQrDialog reads it without checking.
     */
    public GScanCodeUpMerStatus merStatus;

    @OnClick({
            R.id.downloadAuthenticationCode, R.id.queryingAuthenticationResults, R.id.downloadAuthenticationCodeAliPay, R.id.queryingAuthenticationResultsAliPay})
    public void onClick(View view) {
        // Adds a second guard against repeated taps, on top of the debouncing listener the binding
        // class already installs.
        if (ClickDebounce.isDoubleClick())
            return;
        switch (view.getId()) {
            // Both query buttons reload the status of both channels, with the loading indicator
            // shown.
            case R.id.queryingAuthenticationResults:
                queryAuthResult(true);
                break;
            case R.id.queryingAuthenticationResultsAliPay:
                queryAuthResult(true);
                break;
            case R.id.downloadAuthenticationCode:
                // Needed because showQrDialog dereferences merStatus unconditionally.
                if (merStatus == null) {
                    return;
                }
                // Type 1 is the WeChat card; showQrDialog treats any other value as Alipay.
                showQrDialog(1);

                break;
            case R.id.downloadAuthenticationCodeAliPay:
                if (merStatus == null) {
                    return;
                }
                showQrDialog(2);
                break;

        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_scancodeup_list_qb;
    }

    @Override
    public BasePresenter createPresenter() {
        return new ScanPresenter();
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("扫码商户");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });


        // The third argument turns on signature checking for the WeChat API handle.
        wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", true);


        // The list only supports pull-to-refresh; refresh events go to a CallbackDispatcher that
        // holds this activity.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new CallbackDispatcher(this));
    }

    @Override
    public void initData() {

        queryAuthResult(true);

    }

    @Override
    public void showToast(String msg) {
        // The message appears in the waiting dialog, not a toast, and hideLoading dismisses it.
        showWaitingDialog(msg);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
        // Also ends the pull-to-refresh animation, so the same callback closes both the initial
        // load and a manual refresh.
        refreshLayout.finishRefresh();

    }

    @Override
    public void showResult(int from, String record) {
        switch (from) {
            // Only result code 2011 is handled; any other code is ignored.
            case 2011:
                merStatus = JSON.parseObject(record, GScanCodeUpMerStatus.class);
                wechatMerchantNumber.setText("微信商户号：" + merStatus.getWxShopCode());
                alipayMerchantNumber.setText("支付宝商户号：" + merStatus.getAliShopCode());
                // A null or empty WeChat status leaves the icon and failure panel as they were
                // from the previous result.
                if (!TextUtils.isEmpty(merStatus.getWxAuthStatus())) {
                    // "1" selects the verified image and "2" the waiting image; any other value,
                    // including "3" or "9", selects the fail image.
                    weChatStatusImg.setImageResource(merStatus.getWxAuthStatus().equals("1") ? R.mipmap.scancodeup_authstatus_verified : merStatus.getWxAuthStatus().equals("2") ? R.mipmap.scancodeup_authstatus_watting : R.mipmap.scancodeup_authstatus_fail);
                    // The failure panel is visible only for "3", so an unknown value such as "9"
                    // shows the fail icon with the panel hidden. The message text is set either
                    // way.
                    ly_authenticationFailure.setVisibility(merStatus.getWxAuthStatus().equals("3") ? View.VISIBLE : View.GONE);
                    authenticationFailure.setText("认证失败：" + merStatus.getWxAuthorizeMsg() + "");
                }
                // The Alipay block repeats the same mapping, using the Ali fields.
                if (!TextUtils.isEmpty(merStatus.getAliAuthStatus())) {
                    aliPayStatusImg.setImageResource(merStatus.getAliAuthStatus().equals("1") ? R.mipmap.scancodeup_authstatus_verified : merStatus.getAliAuthStatus().equals("2") ? R.mipmap.scancodeup_authstatus_watting : R.mipmap.scancodeup_authstatus_fail);
                    ly_authenticationFailureAliPay.setVisibility(merStatus.getAliAuthStatus().equals("3") ? View.VISIBLE : View.GONE);
                    authenticationFailureAliPay.setText("认证失败：" + merStatus.getAliAuthorizeMsg() + "");
                }
                // An event is posted only when both channels are "1". Calling equals on the
                // literal keeps null statuses from throwing.
                if ("1".equals(merStatus.getAliAuthStatus()) && "1".equals(merStatus.getWxAuthStatus())){
                    EventPoster.postMessage("userStatusUpdate", EventBus.getDefault());
                }
                break;
        }
    }

    @Override
    public void onError(String msg) {
        ShortToast.showToast(this, msg);
    }


    public final void queryAuthResult(boolean isLoading) {

        // Works only because createPresenter returns a ScanPresenter.
        ScanPresenter listPresenter = (ScanPresenter) presenter;
        // Schedulers are composed first (work on IO, delivery on main), then handleResult unwraps
        // the response. isLoading is passed on to ToggleObserver.
        MerchantApi.getMerchantInfoAuth().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult()).subscribe(new ToggleObserver(listPresenter, isLoading));
    }


    //弹窗界面
    public final void showQrDialog(int type) {
        // Closes any dialog still open, so that repeated taps do not stack windows.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_scancodeup_wechat, null);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        //获取dialog布局
        Window window = dialog.getWindow();
        //获取dialog布局的参数
        WindowManager.LayoutParams p = window.getAttributes();
        //设置位置
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.main_menu_animStyle);//添加dialog的动画
        ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        // The dialog spans the screen width and takes its height from its content.
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(p);
        dialog.show();

        //拿到控件
        TextView extentText = view.findViewById(R.id.tv_type);
        TextView remarkText = view.findViewById(R.id.tv_remark);
        LinearLayout codeLin = view.findViewById(R.id.scanCodeImg_ly);
        ImageView richCodeImg = view.findViewById(R.id.scanCodeImg);

        RelativeLayout screenshotLin = view.findViewById(R.id.scanCodeLin);

        LinearLayout rootLin = view.findViewById(R.id.rootLin);
        LinearLayout shareLin = view.findViewById(R.id.shareLin);

        LinearLayout saveLin = view.findViewById(R.id.saveLin);
        TextView merName = view.findViewById(R.id.merName);
        TextView MerNumber = view.findViewById(R.id.MerNumber);

        ImageView imngCanacl = view.findViewById(R.id.imng_canacl);
        // Index 0 is for closing; the share button below uses index 1.
        imngCanacl.setOnClickListener(new ScanningNotcertifiedClickListener(this, defaultIndex));

        // Type selects the background, border colour, title and hint text, with the same
        // WeChat/Alipay split used for the QR code below.
        rootLin.setBackgroundResource(type == 1 ? R.mipmap.scancodeup_dialogbg : R.mipmap.scancodeup_dialogbg_alipay);
        codeLin.setBackgroundResource(type == 1 ? R.drawable._23a73e_stork_shape13 : R.drawable._1678ff_stork_shape13);
        extentText.setText(type == 1 ? "微信商家认证" : "支付宝商家认证");
        merName.setText(merStatus.getMerchantName());
        // The shop code for the chosen channel is wrapped between the "(商户号：" prefix and the ")"
        // suffix.
        TextAppender.appendAndSetText(new StringBuilder().append("(商户号："), type == 1 ? merStatus.getWxShopCode() : merStatus.getAliShopCode(), ")", MerNumber);
        remarkText.setText(type == 1 ? "请商户联系人使用微信扫描二维码确认商户信息" : "请商户联系人使用支付宝扫描二维码确认商户信息");


        // The logo is decoded on every call but only used in the Alipay branch.
        Bitmap alipayLogo = BitmapFactory.decodeResource(getResources(), R.mipmap.scancodeup_alipay_logo);
        int twoCodeWidth = DensityUtils.dp2px(this, 200.0F);
        // WeChat puts a plain QR code of the extended link straight into the view; Alipay builds a
        // bitmap with the logo in the centre and sets it.
        if (type == 1) {
            QrCodeUtil.showQrCode(merStatus.getWxExtendedChain(), twoCodeWidth, twoCodeWidth, richCodeImg);
        } else {
            richCodeImg.setImageBitmap(QrCodeUtil.createQrWithLogo(merStatus.getAliExtendedChain(), twoCodeWidth, twoCodeWidth, alipayLogo));
        }

        /**
         * 截屏前必须要对控件进行动态重新布局
         */
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // The card has not been laid out yet even though the dialog is showing, so it gets a
        // provisional screen-sized layout before it is measured.
        screenshotLin.layout(0, 0, width, height);
        // Width is fixed at the screen width and height is capped at the screen height. On a
        // 1080x2340 screen, the card is measured exactly 1080 wide and at most 2340 tall.
        screenshotLin.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        // A second layout at the measured size gives the capture below real bounds instead of a
        // zero-sized view.
        screenshotLin.layout(0, 0, screenshotLin.getMeasuredWidth(), screenshotLin.getMeasuredHeight());
        // The capture is the card's image after the forced layout; a later share reads it through
        // this field.
        shareBitmap = EventTracker.getViewBitmap(screenshotLin);

        // The save listener receives the channel type, so it knows which card it is saving.
        saveLin.setOnClickListener(new SelectClickListener(this, type));

        shareLin.setOnClickListener(new ScanningNotcertifiedClickListener(this, 1));

    }

}
