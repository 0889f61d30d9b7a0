/*
 * Shows a merchant's WeChat and Alipay authentication status, and lets the user open a QR code
 * dialog for either channel or re-check its result. initData asks DictPresenter for the status.
 * showResult parses the code 201 reply into merStatus, and that status drives the shop-code
 * labels, status icons and failure rows. The two query buttons send GET requests whose replies are
 * handled as 202 or 203; on success they reload the status with the loading indicator shown.
 * showScanCodeDialog reads merStatus, so it is only reached after a 201 reply has been parsed.
 */
package com.obvetor.changshua.merchants.ui.fragment.qrcodetie;

import android.app.Dialog;
import android.content.Context;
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
import api.GetRequestAdapter;
import api.ObjectResponseConverter;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.GScanCodeUpMerStatus;
import com.obvetor.linkage.merchants.R;

import app.picker.SelectClickListener;

import app.presenter.HistoryObserver;
import app.presenter.DictPresenter;
import app.presenter.RecordObserver;

import mvp.BasePresenter;

import view.SimpleResultView;

import app.util.ClickDebounce;
import app.util.DensityUtils;
import app.util.EventTracker;
import app.util.PrefsHelper;
import app.util.QrCodeUtil;
import util.ShortToast;

import app.listener.ListenerDispatcher;
import app.event.EventPoster;
import app.dialog.TextAppender;
import base.BaseFragment;

import text.StringBuilderFactory;

import org.greenrobot.eventbus.EventBus;

import app.request.GetRequest;
/**
 * 扫码管理
 */
public class ScanCodeUpListFragment extends BaseFragment implements SimpleResultView {
    /**
     * The dialog currently opened by showScanCodeDialog. It is kept so that opening the dialog
     * again dismisses the previous one first.
     */
    public Dialog dialog;
    public IWXAPI wxApi;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.wechatMerchantNumber)//微信商户号
    public TextView wechatMerchantNumber;
    @BindView(R.id.ly_authenticationFailure)
    public LinearLayout ly_authenticationFailure;
    @BindView(R.id.authenticationFailure)
    public TextView authenticationFailure;
    @BindView(R.id.weChatStatusImg)//微信认证状态
    public ImageView weChatStatusImg;
    @BindView(R.id.alipayMerchantNumber)//支付宝商户号
    public TextView alipayMerchantNumber;
    @BindView(R.id.ly_authenticationFailureAliPay)
    public LinearLayout ly_authenticationFailureAliPay;
    @BindView(R.id.authenticationFailureAliPay)
    public TextView authenticationFailureAliPay;
    @BindView(R.id.aliPayStatusImg)//支付宝认证状态
    public ImageView aliPayStatusImg;

    public static final int DEFAULT_FLAG = 0;
    /**
     * The last status parsed from a 201 reply. It is null until then, which is why both download
     * clicks return early while it is unset.
     */
    public GScanCodeUpMerStatus merStatus;
    /**
     * A snapshot of the QR area taken at the end of showScanCodeDialog. It is replaced each time
     * the dialog opens.
     */
    public Bitmap qrBitmap = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scancodeup_list;
    }

    @Override
    public BasePresenter createPresenter() {
        return new DictPresenter();
    }

    @Override
    public void initData() {
        // The first load runs without the loading indicator; after a successful query, the reload
        // passes true instead.
        queryMerStatus(false);
    }

    @Override
    public void initView(View view) {
        //注册wx
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        // Only pull-to-refresh is used: the status is parsed as a single object, so there is
        // nothing to page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new ListenerDispatcher(this));
    }

    /**
     * 查询二维码认证状态
     */
    public final void queryMerStatus(boolean showLoading) {
        // Reads the merchant code saved under "dmCode" in preferences and hands it, with the
        // loading flag, to the presenter.
        String dmCode = PrefsHelper.getString("dmCode");
        ((DictPresenter) presenter).loadWithLoading(showLoading, dmCode);
    }

    /**
     * 获取认证二维码Dialog
     */
    public final void showScanCodeDialog(int flag) {
        // Dismissing the old dialog before the field is overwritten keeps a single dialog on
        // screen when a download button is tapped again.
        if (dialog != null) {
            //先关闭，在打开
            dialog.dismiss();
        }
        dialog = new Dialog(getActivity(), R.style.DialogTheme);
        //填充对话框的布局
        View dialogView = View.inflate(getActivity(), R.layout.dialog_scancodeup_wechat, null);
        //将布局设置给Dialog
        dialog.setContentView(dialogView);
        dialog.setCancelable(true);
        //获得dialog的window窗口
        Window window = dialog.getWindow();
        //设置dialog居中显示
        window.setGravity(Gravity.CENTER);
        //设置dialog弹出时的动画效果
        window.setWindowAnimations(R.style.main_menu_animStyle);
        ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width, content height and centred gravity make the dialog span the screen
        // horizontally.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //将属性设置给控件
        window.setAttributes(lp);
        //将dialog显示出来
        dialog.show();
        TextView tv_type = dialogView.findViewById(R.id.tv_type);
        TextView tv_remark = dialogView.findViewById(R.id.tv_remark);
        LinearLayout scanCodeImg_ly = dialogView.findViewById(R.id.scanCodeImg_ly);
        ImageView scanCodeImg = dialogView.findViewById(R.id.scanCodeImg);
        RelativeLayout scanCodeLin = dialogView.findViewById(R.id.scanCodeLin);
        LinearLayout rootLin = dialogView.findViewById(R.id.rootLin);
        LinearLayout shareLin = dialogView.findViewById(R.id.shareLin);
        LinearLayout saveLin = dialogView.findViewById(R.id.saveLin);
        TextView merName = dialogView.findViewById(R.id.merName);
        TextView MerNumber = dialogView.findViewById(R.id.MerNumber);
        ImageView imngCanacl = dialogView.findViewById(R.id.imng_canacl);
        imngCanacl.setOnClickListener(new ScanCodeUpDialogClickListener(this, 0));
        // flag 1 selects the WeChat background, border, title, hint and shop code. Any other
        // value, such as the 2 passed for Alipay, selects the Alipay ones.
        rootLin.setBackgroundResource(flag == 1 ? R.mipmap.scancodeup_dialogbg :
                R.mipmap.scancodeup_dialogbg_alipay);
        scanCodeImg_ly.setBackgroundResource(flag == 1 ? R.drawable._23a73e_stork_shape13 :
                R.drawable._1678ff_stork_shape13);
        tv_type.setText(flag == 1 ? "微信商家认证" : "支付宝商家认证");
        // merStatus must be non-null here; both callers in onClick check it before calling.
        merName.setText(merStatus.getMerchantName());
        // Produces "(商户号：" followed by the channel's shop code and ")" and sets the result on
        // MerNumber.
        TextAppender.appendAndSetText(new StringBuilder().append("(商户号：")
                , flag == 1 ? merStatus.getWxShopCode() : merStatus.getAliShopCode(), ")", MerNumber);
        tv_remark.setText(flag == 1 ? "请商户联系人使用微信扫描二维码确认商户信息" : "请商户联系人使用支付宝扫描二维码确认商户信息");
        // The Alipay logo is decoded on every call, but only the Alipay branch embeds it in the
        // code.
        Bitmap bitmap_alipaylogo = BitmapFactory.decodeResource(getResources(), R.mipmap.scancodeup_alipay_logo);
        // 200 dp converted to pixels for the screen density (600 px at density 3.0). The code is
        // drawn square.
        int w = DensityUtils.dp2px(getActivity(), 200.0F);
        int h = w;
        // For WeChat the utility draws the code straight into the ImageView. For Alipay a bitmap
        // with the logo is built first and then set on the view.
        if (flag == 1) {
            QrCodeUtil.showQrCode(merStatus.getWxExtendedChain(), w, h, scanCodeImg);
        } else {
            Bitmap qrCodeWithLogo = QrCodeUtil.createQrWithLogo(merStatus.getAliExtendedChain(), w, h, bitmap_alipaylogo);
            scanCodeImg.setImageBitmap(qrCodeWithLogo);
        }
        //按屏幕尺寸测量并布局二维码区域后截图
        DisplayMetrics metrics = new DisplayMetrics();//获取屏幕分辨率
        // Right after show() the dialog's own layout pass has not run yet. The QR area is
        // therefore measured and laid out by hand here, so it has a real size when captured.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        scanCodeLin.layout(0, 0, width, height);//手动调用layout,按照屏幕宽高显示对应的布局
        // Width is forced to the screen width and height is capped at the screen height. On a
        // 1080×2340 screen, for example, the area is 1080 px wide and at most 2340 px tall before
        // the final layout uses the measured size.
        scanCodeLin.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        scanCodeLin.layout(0, 0, scanCodeLin.getMeasuredWidth(), scanCodeLin.getMeasuredHeight());
        // Captured only after the manual layout, so the bitmap has the measured size rather than
        // zero.
        qrBitmap = EventTracker.captureView(scanCodeLin);
        // The save listener receives the flag so it can act for the right channel. Share reuses
        // ScanCodeUpDialogClickListener with mode 1, and close uses mode 0.
        saveLin.setOnClickListener(new SelectClickListener(this, flag));
        shareLin.setOnClickListener(new ScanCodeUpDialogClickListener(this, 1));
    }

    @Override
    public void hideLoading() {
        // Called when a request ends. It stops both the loading dialog and any running
        // pull-to-refresh animation.
        dismissLoading();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showToast(String msg) {
        showLoading(msg);
    }

    @Override
    public void showResult(int requestCode, String json) {
        switch (requestCode) {
            case 201:
                // Replaces any earlier status, so later dialogs use the shop codes and links from
                // this reply.
                merStatus = JSON.parseObject(json, GScanCodeUpMerStatus.class);
                wechatMerchantNumber.setText(StringBuilderFactory.create("微信商户号：")
                        .append(merStatus.getWxShopCode()).toString());
                alipayMerchantNumber.setText(StringBuilderFactory.create("支付宝商户号：")
                        .append(merStatus.getAliShopCode()).toString());
                //微信认证状态：1已生效，2认证中，3认证失败
                if (!TextUtils.isEmpty(merStatus.getWxAuthStatus())) {
                    int wxAuthStatusImg = merStatus.getWxAuthStatus().equals("1") ? R.mipmap
                            .scancodeup_authstatus_verified
                            : merStatus.getWxAuthStatus().equals("2") ? R.mipmap
                            .scancodeup_authstatus_watting : R.mipmap.scancodeup_authstatus_fail;
                    weChatStatusImg.setImageResource(wxAuthStatusImg);
                    // The failure row is shown only for exactly "3", so an unknown code gets the
                    // fail icon with no reason row. The reason text is set in every case.
                    ly_authenticationFailure.setVisibility(merStatus.getWxAuthStatus().equals("3")
                            ? View.VISIBLE : View.GONE);
                    authenticationFailure.setText(StringBuilderFactory.create("认证失败：")
                            .append(merStatus.getWxAuthorizeMsg()).toString());
                }
                // Same mapping and visibility rule as the WeChat block, applied to the Alipay
                // views.
                if (!TextUtils.isEmpty(merStatus.getAliAuthStatus())) {
                    int aliPayAuthStatusImg = merStatus.getAliAuthStatus().equals("1") ? R.mipmap.scancodeup_authstatus_verified
                            : merStatus.getAliAuthStatus().equals("2") ? R.mipmap.scancodeup_authstatus_watting : R.mipmap.scancodeup_authstatus_fail;
                    aliPayStatusImg.setImageResource(aliPayAuthStatusImg);
                    ly_authenticationFailureAliPay.setVisibility(merStatus.getAliAuthStatus().equals("3")
                            ? View.VISIBLE : View.GONE);
                    authenticationFailureAliPay.setText(StringBuilderFactory.create("认证失败：")
                            .append(merStatus.getAliAuthorizeMsg()).toString());
                }
                // Posted only when both channels are "1". Putting the literal first in equals also
                // handles null statuses.
                if ("1".equals(merStatus.getAliAuthStatus())
                        && "1".equals(merStatus.getWxAuthStatus())) {
                    EventPoster.postMessage("RefreshScanCode", EventBus.getDefault());
                }
                break;
            case 202:
            case 203:
                // Both query replies share this handling. Code 1 reloads the status with loading
                // shown so the icons reflect the new result; any other code shows the server
                // message as a toast.
                DataModel resultDTO = JSON.parseObject(json, DataModel.class);
                if (resultDTO.getCode() == 1) {
                    queryMerStatus(true);
                } else {
                    ShortToast.showToast(getActivity(), resultDTO.getMessage());
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.downloadAuthenticationCode, R.id.queryingAuthenticationResults,
            R.id.downloadAuthenticationCodeAliPay, R.id.queryingAuthenticationResultsAliPay})
    public void onClick(View view) {
        // Returns early when ClickDebounce reports a repeated tap; this is in addition to the
        // binding's debouncing listener.
        if (ClickDebounce.isDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.downloadAuthenticationCode://下载微信认证码
                // The dialog reads shop codes and QR links from merStatus, so nothing happens
                // until a status has loaded.
                if (merStatus == null)
                    return;
                showScanCodeDialog(1);
                break;
            case R.id.queryingAuthenticationResults: {//查询微信认证结果
                DictPresenter dictPresenter = (DictPresenter) this.presenter;
                String dmCode = PrefsHelper.getString("dmCode");
                // The query sends dmCode as a parameter and the stored cookie as a header. The
                // reply goes to RecordObserver (code 202) with this fragment's presenter.
                String url = MerchantApi.WECHAT_AUTH_QUERY;
                // The casts keep the chained builder typed as GetRequest, so the adapter receives
                // the request with dmCode, cookie and converter set.
                GetRequestAdapter.adaptRequest(1,
                        (GetRequest) ((GetRequest) ((GetRequest) new GetRequest<>(url).params("dmCode", dmCode, new boolean[0]))
                        .headers("cookie", PrefsHelper.getString("cookie"))).converter(new ObjectResponseConverter()))
                        .compose(RxSchedulersHelper.io_main()).subscribe(new RecordObserver(dictPresenter));
                break;
            }
            case R.id.downloadAuthenticationCodeAliPay://下载支付宝认证码
                if (merStatus == null)
                    return;
                showScanCodeDialog(2);
                break;
            case R.id.queryingAuthenticationResultsAliPay: {//查询支付宝认证结果
                DictPresenter dictPresenter = (DictPresenter) this.presenter;
                String dmCode = PrefsHelper.getString("dmCode");
                // Same request shape as the WeChat query, but it uses the Alipay URL and observer
                // (HistoryObserver, code 203).
                String url = MerchantApi.ALIPAY_AUTH_QUERY;
                GetRequestAdapter.adaptRequest(1,
                        (GetRequest) ((GetRequest) ((GetRequest) new GetRequest<>(url).params("dmCode", dmCode, new boolean[0]))
                        .headers("cookie", PrefsHelper.getString("cookie"))).converter(new ObjectResponseConverter()))
                        .compose(RxSchedulersHelper.io_main()).subscribe(new HistoryObserver(dictPresenter));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onError(String msg) {
        // Shows the message and ends both loading and refresh, so a failed request does not leave
        // the spinner running.
        ShortToast.showToast(getActivity(), msg);
        dismissLoading();
        refreshLayout.finishRefresh();
    }
}
