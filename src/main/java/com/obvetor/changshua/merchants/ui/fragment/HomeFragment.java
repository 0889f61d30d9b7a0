/*
 * Drives the merchant home screen: it shows daily totals, banners, a message marquee, the merchant
 * name and audit badges, and sends each tile tap to a screen, dialog or toast that fits the
 * merchant's current status. Tiles that depend on status do not navigate directly. They store a
 * code in pendingAction and ask the presenter to reload bound info, and showBound then reads the
 * fresh BoundBean, decides the outcome and usually clears pendingAction back to -1. JSON replies
 * arrive in showResult as a numeric request code plus a body; it parses the matching model and
 * often chains the next request, such as the two-step face handshake tracked by faceStep. Fields
 * such as boundBean, dialog, the face parameters and the popup flags are state shared between
 * these callbacks, so their order of arrival matters.
 */
package com.obvetor.changshua.merchants.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.ApiService;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import ui.click.DialogDismissClickListener;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.luck.picture.lib.tools.SPUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.tencent.cloud.huiyansdkface.facelight.net.model.WbFaceWillContent;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.AllBasicDataDTO;
import com.obvetor.changshua.merchants.model.AppointModel;
import com.obvetor.changshua.merchants.model.BannerData;
import com.obvetor.changshua.merchants.model.BaseDTO;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.ClearBasicDataDTO;
import com.obvetor.changshua.merchants.model.ClearStandDataDTO;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.GNoticeModel;
import com.obvetor.changshua.merchants.model.GetFaceId;
import com.obvetor.changshua.merchants.model.GetFaceIdResult;
import com.obvetor.changshua.merchants.model.LimitHuabeiModel;
import com.obvetor.changshua.merchants.model.MerInfoCutList;
import com.obvetor.changshua.merchants.model.NoticeDTO;
import com.obvetor.changshua.merchants.model.RzStoreModel;
import com.obvetor.changshua.merchants.model.UnionMerModel;
import com.obvetor.changshua.merchants.model.UnionpayModel;
import com.obvetor.changshua.merchants.model.VoucherPopModel;
import com.obvetor.changshua.merchants.model.mine.GVerson;
import com.obvetor.changshua.merchants.model.mine.VersonDTO;
import com.obvetor.changshua.merchants.model.pojo.BoundBean;
import com.obvetor.changshua.merchants.model.pojo.HomeBean;
import com.obvetor.changshua.merchants.model.pojo.MessageBean;
import com.obvetor.changshua.merchants.ui.activity.cardpackage.AddTradingCardActivity;
import com.obvetor.changshua.merchants.ui.activity.cardpackage.MagneticActivity;
import com.obvetor.changshua.merchants.ui.activity.huabei.HuabeiLargesumActivity;
import com.obvetor.changshua.merchants.ui.activity.login.LoginActivity;
import com.obvetor.changshua.merchants.ui.activity.msgcenter.MessageCenterActivity;
import com.obvetor.changshua.merchants.ui.activity.other.AggregateCodeActivity;
import com.obvetor.changshua.merchants.ui.activity.other.BasicDataActivity;
import com.obvetor.changshua.merchants.ui.activity.other.BasicDataNewActivity;
import com.obvetor.changshua.merchants.ui.activity.other.BasicStandardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.BasicStandardNewActivity;
import com.obvetor.changshua.merchants.ui.activity.other.CardManagementActivity;
import com.obvetor.changshua.merchants.ui.activity.other.ChooseMachinesActivity;
import com.obvetor.changshua.merchants.ui.activity.other.CodeliftingActivity;
import com.obvetor.changshua.merchants.ui.activity.other.CreditCardAuthenticationActivity;
import com.obvetor.changshua.merchants.ui.activity.other.FocusonPublicActivity;
import com.obvetor.changshua.merchants.ui.activity.other.MerchantsFlowActivity;
import com.obvetor.changshua.merchants.ui.activity.other.OpenWxandAlipayActivity;
import com.obvetor.changshua.merchants.ui.activity.other.ReportFailureActivity;
import com.obvetor.changshua.merchants.ui.activity.other.SettlementInformationActivity;
import com.obvetor.changshua.merchants.ui.activity.other.TransactionCardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.UnionpayCardActivity;
import com.obvetor.changshua.merchants.ui.activity.other.UnionpayMerActivity;
import com.obvetor.changshua.merchants.ui.activity.other.UnionpayreportActivity;
import com.obvetor.changshua.merchants.ui.activity.qa.FAQActivity;
import com.obvetor.changshua.merchants.ui.activity.standard.RzStandardstoreActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.changshua.merchants.widget.marqueeview.MarqueeView;
import com.obvetor.linkage.merchants.R;
import com.umeng.message.PushAgent;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;
import com.zhpan.bannerview.utils.BannerUtils;

import app.picker.ConfirmDialog;
import app.picker.NoticeDialog;
import app.picker.VersionUpdateDialog;

import download.ApkDownloader;

import app.event.EventPoster;

import app.dialog.BundleUtil;
import app.dialog.DialogOkClickListener;
import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.TextAppender;

import merchant.ui.listeners.HomeMerchantPopupClickListener;
import merchant.ui.listeners.AnnouncementItemClickListener;
import merchant.ui.listeners.ApkUpdateListener;
import merchant.ui.listeners.BoundMerchantClickListener;
import merchant.ui.listeners.ExitConfirmListener;
import merchant.ui.listeners.HomeDialogClickListener;
import merchant.ui.listeners.HomeDownloadCallback;
import merchant.ui.listeners.HomeImageCompressTask;
import merchant.ui.listeners.HomeMenuClickListener;
import merchant.ui.listeners.MerchantChooseAdapter;
import merchant.ui.listeners.MerchantCodeClickListener;

import mvp.BasePresenter;

import navigation.ActivityNavigator;

import app.presenter.ReportResultObserver;
import app.presenter.BannerObserver;
import app.presenter.VoucherJsonObserver;
import app.presenter.NoticeOpenObserver;
import app.presenter.HomeDataObserver;
import app.presenter.ReportTypeObserver;
import app.presenter.ViewResultObserver;
import app.presenter.MessageObserver;
import app.presenter.NoticePresenter;
import presenter.UnionMerObserver;
import app.presenter.NoticeObserver;
import app.presenter.VersionObserver;
import app.presenter.HomeVoucherPopObserver;

import rennefen.listeners.ScrollChangeListener;
import rennefen.listeners.ScrollChangedListener;

import sdk.PreferenceStore;
import sdk.SdkInitializer;

import text.StringBuilderFactory;

import app.util.AppUtils;
import app.util.DensityUtils;
import app.util.IntentBuilder;
import app.util.MoneyFormatUtils;
import app.util.PrefsHelper;
import util.ShortToast;

import view.HomeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

/**
 * Implements HomeView so the presenter can push parsed results and raw JSON back into the screen,
 * and SwipeRefreshLayout.OnRefreshListener so that a pull gesture calls onRefresh, which reloads
 * the four home data streams.
 */
public class HomeFragment extends BaseFragment implements HomeView, SwipeRefreshLayout.OnRefreshListener {
    public static final int DEFAULT_STATE;
    /**
     * Order number taken from the face-id reply (code 112) and passed into the face SDK input data
     * when the next signature reply arrives in code 111 with faceStep 1.
     */
    public String orderNo;
    @BindView(R.id.Codelifting)
    public LinearLayout Codelifting;
    /**
     * Copied from the latest BoundBean or HomeBean. Only the value 2 matters here: it shows the
     * rl_unionpayStatus failure bar and fills reportFailMsg.
     */
    public int unionpayStatus;
    /**
     * Failure text kept from the last load with unionpayStatus 2. Code 2 forwards it as the
     * reportFailMsg extra to whichever Unionpay screen it opens, so a stale value survives until
     * the next status-2 load replaces it.
     */
    public String reportFailMsg;
    /**
     * Merchant-switch dropdown built in showViewText. Code 115 dismisses it after a successful
     * switch, so that branch expects the popup to have been created first.
     */
    public PopupWindow merchantPopup;
    /**
     * Selects what code 100 opens: 1 opens BasicDataNewActivity, 2 opens BasicStandardNewActivity,
     * and any other value leaves the parsed data unused.
     */
    public int basicDataType;
    /**
     * Living-card image bytes. Code 111 Base64-encodes them into sourcePhotoStr only for type-1
     * merchants that have a living card URL and fewer than two face attempts. showBound passes the
     * URL to a HomeImageCompressTask on a new thread together with this fragment.
     */
    public byte[] livingCardBytes;
    @BindView(R.id.attentionLin)
    public LinearLayout attentionLin;
    @BindView(R.id.banner)
    public BannerViewPager banner;
    @BindView(R.id.business_information)
    public LinearLayout business_information;
    @BindView(R.id.bussion_name)
    public TextView bussion_name;
    /**
     * Shared slot for the store and merchant audit dialogs built in showBound (statuses 9 and
     * 4/5/6) and in code 3. Codes 1, 4 and 6 dismiss whatever it holds before they navigate, so
     * those replies expect a dialog to have been stored here.
     */
    public Dialog dialog;
    @BindView(R.id.card_certification)
    public LinearLayout card_certification;
    @BindView(R.id.card_mananger)
    public RelativeLayout card_mananger;
    @BindView(R.id.cutImg)
    public ImageView cutImg;
    @BindView(R.id.cutImg_1)
    public ImageView cutImg_1;
    @BindView(R.id.eyes_img)
    public ImageView eyes_img;
    @BindView(R.id.home_replace_1)
    public ImageView home_replace_1;
    @BindView(R.id.home_replace_2)
    public ImageView home_replace_2;
    @BindView(R.id.home_replace_3)
    public ImageView home_replace_3;
    @BindView(R.id.home_replace_4)
    public ImageView home_replace_4;
    @BindView(R.id.home_replace_5)
    public ImageView home_replace_5;
    @BindView(R.id.home_replace_6)
    public ImageView home_replace_6;
    /**
     * Latest bound-merchant data saved by showBound. Codes 2, 3 and 6 in showResult read dmCode,
     * commissary and store fields from it, so those replies need showBound to have run at least
     * once.
     */
    public BoundBean boundBean;
    @BindView(R.id.lahbSingleStrokeAmountLimitStrTv)
    public TextView lahbSingleStrokeAmountLimitStrTv;
    @BindView(R.id.leiji_money)
    public IconFontTextView leiji_money;
    @BindView(R.id.leiji_num)
    public IconFontTextView leiji_num;
    @BindView(R.id.tv_message)
    public MarqueeView looperview;
    @BindView(R.id.ly_advanced)
    public LinearLayout ly_advanced;
    @BindView(R.id.ly_home_to_earnings)
    public LinearLayout ly_home_to_earnings;
    @BindView(R.id.ly_operationguide)
    public LinearLayout ly_operationguide;
    @BindView(R.id.ly_samll_codelifting)
    public LinearLayout ly_samll_codelifting;
    @BindView(R.id.ly_samll_logo)
    public LinearLayout ly_samll_logo;
    @BindView(R.id.ly_top)
    public LinearLayout ly_top;
    @BindView(R.id.ly_topAudit)
    public LinearLayout ly_topAudit;
    @BindView(R.id.ly_update)
    public LinearLayout ly_update;
    @BindView(R.id.netScroview)
    public NestedScrollView nestScroview;
    /**
     * Download callback created in initView and bound to this fragment.
     */
    public ApkDownloader.DownloadCallback downloadCallback;
    /**
     * Kept so that showConfirmDialog can dismiss the previous confirm dialog before it builds a
     * new one, which keeps at most one on screen.
     */
    public ConfirmDialog messageDialog;
    @BindView(R.id.sw_refresh)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rl_top)
    public LinearLayout rl_top;
    @BindView(R.id.rl_top_advanced)
    public RelativeLayout rl_top_advanced;
    @BindView(R.id.rl_unionpayStatus)
    public RelativeLayout rl_unionpayStatus;
    @BindView(R.id.titleBar)
    public LinearLayout rootView;
    @BindView(R.id.settlement_management)
    public RelativeLayout settlement_management;
    @BindView(R.id.terminal_information)
    public LinearLayout terminal_information;
    @BindView(R.id.title_name)
    public TextView title_name;
    @BindView(R.id.tv_Audit)
    public TextView tv_Audit;
    @BindView(R.id.tv_reportFailMsg)
    public TextView tv_reportFailMsg;
    @BindView(R.id.tv_samll_codelifting)
    public TextView tv_samll_codelifting;
    @BindView(R.id.tv_samll_tv)
    public TextView tv_samll_tv;
    /**
     * nonce and userId go into the face-id request, the face-sign request and the SDK input data.
     * showBound's double-auth branch sets userId to the merchant's dmCode.
     */
    public String nonce;
    public String livingCardUrl;
    public String userId;
    /**
     * Face id taken from the code-112 reply. It is paired with orderNo when the face SDK starts.
     */
    public String faceId;
    /**
     * The tile tap still waiting for bound info. 0 is business_information, 1
     * terminal_information, 2 settlement_management, 3 card_certification, 4 card_mananger, 5
     * ly_tehuirenzheng, 6 ly_jiaoyikarenzheng, 7 ly_update, 8 Codelifting and 9 rl_huabei. -1
     * means no tap, and showBound then takes its default path for the status.
     */
    public int pendingAction = -1;
    /**
     * Cached day amount and count. updateAmountDisplay restores them from here after the eye
     * toggle has masked the views, so it never reads the masked text back.
     */
    public String totalAmount = "0.00";
    public int totalCount = 0;
    /**
     * Eye toggle state. It starts true, so amounts are visible until the user taps eyes_img.
     */
    public boolean amountVisible = true;
    /**
     * Page data for the banner. It is rebuilt from scratch in showBanner, and each entry is the
     * picture URL that BannerImageAdapter.bindData casts back to String.
     */
    public List<String> bannerUrls = new ArrayList<>();
    /**
     * Titles shown in the marquee. showMessage clears the list on each successful load, so titles
     * never pile up across refreshes.
     */
    public ArrayList<String> marqueeTitles = new ArrayList<>();
    /**
     * accountNum and commissary are copied from the bound data in the double-auth branch. Code 111
     * sends them as idNo and name when no living-card photo is sent.
     */
    public String accountNum = "";
    public String commissary = "";
    /**
     * Template text from the bound data. It becomes the question of the single will-content entry
     * in the face-id request, whose fixed answer is set next to it.
     */
    public String question = "";
    /**
     * Download path of the newer APK, saved by showVersion before the update dialog is shown.
     */
    public String downloadPath = "";
    public String pendingMessage = "";
    /**
     * Current version update dialog. showVersion dismisses an old one before it makes a new one,
     * and onResume skips the version check while it is showing.
     */
    public VersionUpdateDialog updateDialog = null;
    /**
     * Gate for onResume's version check. A version reply, a home text message or a successful
     * notice sets it false. An update with updateType 2 sets it back to true, so the check repeats
     * on every resume while that update is offered.
     */
    public boolean noticeEnabled = true;
    /**
     * Notices converted for NoticeDialog. The list is rebuilt only when showNotice gets a
     * non-empty list.
     */
    public List<NoticeDTO> noticeList = null;
    /**
     * Notice dialog currently shown. showNotice dismisses the old one first so repeated notice
     * replies don't stack dialogs.
     */
    public NoticeDialog noticeDialog = null;
    // 0: request a face id next, 1: start the face SDK next
    public int faceStep = 0;
    /**
     * Face attempt counter read by code 111. At 2 or more, a type-1 merchant with a living card
     * URL stops sending the photo and sends name and idNo instead.
     */
    public int faceVerifyCount = 0;
    /**
     * Merchant type copied from the bound data when status is 0. Only type 1 can send the
     * living-card photo in the face-id request.
     */
    public int merchantType = 0;
    /**
     * Count of unhandled frozen orders from the last status-0 bound load. When it is above 0 and a
     * dialog can be shown, the frozen-order warning takes priority over the dmCode submission in
     * showEmptyHome and showNotice.
     */
    public int freezeOrderNum = 0;
    /**
     * Set just before the stored dmCode is submitted. Code 116 shows the settlement-failure popup
     * only while this is true, so a 116 reply that arrives without it goes straight on to the
     * voucher popup request.
     */
    public boolean pendingLoad = false;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Static helper that works on a given fragment instance. It dismisses any earlier confirm
     * dialog first, then builds a new one with a single button, attaches an ExitConfirmListener
     * for this fragment, bolds the content and shows it.
     */
    public static void showConfirmDialog(HomeFragment fragment, String msg) {
        ConfirmDialog confirmDialog = fragment.messageDialog;
        if (confirmDialog != null) {
            confirmDialog.dialog.dismiss();
        }
        (fragment.messageDialog = new ConfirmDialog(fragment.getActivity(), msg, false, true, "确定"))
                .setOnBtnOnClickListener(new ExitConfirmListener(fragment));
        fragment.messageDialog.boldContent();
        fragment.messageDialog.dialog.show();
    }

    /**
     * EventBus subscriber that runs on the main thread. reflashThem reapplies the theme icons,
     * reflashScanCodeUp reloads all four home streams, and the card-auth, user-status and store
     * messages only reload bound info. Unknown types are ignored. A null type would throw at the
     * first equals.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage message) {
        if (message.getType().equals("reflashThem")) {
            refreshHomeIcons();
        } else if (message.getType().equals("cardauthsuccess")) {
            ((NoticePresenter) presenter).loadBoundInfo();
        } else if (message.getType().equals("userStatusUpdate")) {
            ((NoticePresenter) presenter).loadBoundInfo();
        } else if (message.getType().equals("reflashScanCodeUp")) {
            onRefresh();
        } else if (message.getType().equals("reflashRzStandard")) {
            ((NoticePresenter) presenter).loadBoundInfo();
        }
    }

    @Override
    public void showMessage(MessageBean bean) {
        // Only code 1 touches the marquee; any other code only toasts the server message and
        // leaves the old titles scrolling.
        if (bean.getCode() == 1) {
            this.marqueeTitles.clear();
            // A null or empty list is replaced by one placeholder title, so the marquee always has
            // at least one item to scroll.
            if (bean.getData() != null && bean.getData().size() != 0) {
                for (int i = 0; i < bean.getData().size(); i++) {
                    this.marqueeTitles.add(bean.getData().get(i).getTitle());
                }
            } else {
                this.marqueeTitles.add("暂无数据");
            }
            // The list was cleared above, so repeated loads restart the marquee with exactly the
            // current titles.
            this.looperview.startWithList(this.marqueeTitles);
            // Every item opens the message center. The tapped position and text are not used.
            this.looperview.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                @Override
                public void onItemClick(int position, TextView textView) {
                    IntentBuilder builder = IntentBuilder.with(HomeFragment.this.getActivity());
                    builder.targetClass = MessageCenterActivity.class;
                    builder.start();
                }
            });
        } else {
            ShortToast.showToast(getActivity(), bean.getMessage());
        }
    }

    @Override
    public void showEmptyHome() {
        if (this.freezeOrderNum > 0) {
            getActivity();
            if (ActivityNavigator.canShowDialog()) {
                showFrozenOrderDialog(this.freezeOrderNum);
                return;
            }
        }
        // Set before the dmCode check, so pendingLoad stays true even when no dmCode is stored and
        // the chain stops here.
        this.pendingLoad = true;
        if (TextUtils.isEmpty(PrefsHelper.getString("dmCode"))) {
            return;
        }
        ((NoticePresenter) this.presenter).submitDmCode(PrefsHelper.getString("dmCode"));
    }

    @Override
    public void showViewText(View view, String json) {
        MerInfoCutList list = JSON.parseObject(json, MerInfoCutList.class);
        if (list.getCode() == 1) {
            new ArrayList<>();
            List<MerInfoCutList.DataBean.VosBean> vos = list.getData().getVos();
            int bzType = list.getData().getBzType();
            int xwType = list.getData().getXwType();
            View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_layout, null);
            // Dims the activity window to 40% while the popup is open. PopupDismissListener sets
            // it back to 1.0, and that is the only place where the dimming is undone.
            setWindowAlpha(0.4F);
            (merchantPopup = new PopupWindow(popupView, -1, -2, true)).setBackgroundDrawable(new ColorDrawable(0));
            merchantPopup.setOutsideTouchable(true);
            merchantPopup.setTouchable(true);
            merchantPopup.setAnimationStyle(R.style.main_menu_animStyle);
            merchantPopup.showAsDropDown(view, 0, 0);
            LinearLayout topView = popupView.findViewById(R.id.ly_topView);
            LinearLayout addLayout = popupView.findViewById(R.id.ly_add);
            TextView addText = popupView.findViewById(R.id.tv_add);
            RecyclerView recycler = popupView.findViewById(R.id.recycler);
            // The add row shows when at least one flag is 1. For example, bzType 1 with xwType 0
            // shows it with the standard-merchant label, and 0 with 0 hides it.
            topView.setVisibility(bzType != 1 && xwType != 1 ? View.GONE : View.VISIBLE);
            // Both flags at 1 use the generic label. With one flag at 1, exactly one of the two
            // setText calls below runs, so the label always matches the single permitted type.
            if (bzType == 1 && xwType == 1) {
                addText.setText("新增商户");
            } else {
                if (bzType == 1) {
                    addText.setText("新增标准商户");
                }
                if (xwType == 1) {
                    addText.setText("新增小微商户");
                }
            }
            recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Each row comes from the vos list of the reply. The adapter gets this fragment so
            // that a row tap can start the switch.
            recycler.setAdapter(new MerchantChooseAdapter(this, getActivity(), R.layout.item_merinfochoose, vos));
            // Both flags go to the add listener so that it can choose which kind of merchant to
            // create.
            addLayout.setOnClickListener(new HomeMerchantPopupClickListener(this, bzType, xwType));
            merchantPopup.setOnDismissListener(new PopupDismissListener());
        } else {
            ToastUtils.s(getActivity(), list.getMessage());
        }
    }

    @Override
    public void showBanner(BannerData bannerData) {
        if (bannerData.getCode() == 1) {
            // Cleared first so that a refresh replaces the pages instead of appending to them.
            this.bannerUrls.clear();
            for (int i = 0; i < bannerData.getData().size(); i++) {
                this.bannerUrls.add(bannerData.getData().get(i).getPictureUrl());
            }
            this.banner.setIndicatorSliderGap(BannerUtils.dp2px(4.0f)).setScrollDuration(1000).setLifecycleRegistry(getLifecycle()).setIndicatorGravity(0).setAdapter(new BannerImageAdapter(bannerData)).create();
            this.banner.setIndicatorStyle(4).setIndicatorSliderGap(BannerUtils.dp2px(4.0f)).setIndicatorSlideMode(4).setIndicatorHeight(DensityUtils.dp2px(getActivity(), 4.0f)).setIndicatorSliderColor(getActivity().getResources().getColor(R.color.a6), getActivity().getResources().getColor(R.color.white)).setIndicatorSliderWidth(DensityUtils.dp2px(getActivity(), 4.0f), DensityUtils.dp2px(getActivity(), 10.0f)).refreshData(this.bannerUrls);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // Every cast of presenter to NoticePresenter in this class depends on this being the
        // presenter type.
        return new NoticePresenter();
    }

    @Override
    public void initData() {
        NoticePresenter homePresenter = (NoticePresenter) this.presenter;
        ApiService.getHomeData().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult()).subscribe(new HomeDataObserver(homePresenter));
        NoticePresenter bannerPresenter = (NoticePresenter) this.presenter;
        ApiService.getBanners().compose(RxSchedulersHelper.io_main()).subscribe(new BannerObserver(bannerPresenter));
        NoticePresenter messagePresenter = (NoticePresenter) this.presenter;
        ApiService.getMessageList().compose(RxSchedulersHelper.io_main()).subscribe(new MessageObserver(messagePresenter));
        NoticePresenter limitPresenter = (NoticePresenter) this.presenter;
        ApiService.getHuabeiLimit().compose(RxSchedulersHelper.io_main()).subscribe(new ReportTypeObserver(limitPresenter));
    }

    @SuppressLint({"NewApi"})
    @Override
    public void initView(View view) {
        EventBus.getDefault().register(this);
        this.downloadCallback = new HomeDownloadCallback(this);
        DensityUtils.dp2px(getActivity(), 250.0f);
        DensityUtils.dp2px(getActivity(), 133.0f);
        this.nestScroview.setOnScrollChangeListener(new ScrollChangeListener(this));
        this.refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.white);
        this.refreshLayout.setOnRefreshListener(this);
        this.nestScroview.getViewTreeObserver().addOnScrollChangedListener(new ScrollChangedListener(this));
        // Applied here once the views are bound. The reflashThem event applies it again later.
        refreshHomeIcons();
        if (PreferenceStore.getInstance(getActivity()).preferences.getBoolean("privacy_agreement", false)) {
            PushAgent.getInstance(getActivity()).onAppStart();
            String registrationId = PushAgent.getInstance(getActivity()).getRegistrationId();
            ((NoticePresenter) this.presenter).bindDeviceToken(registrationId);
        } else {
            PreferenceStore.getInstance(getActivity().getApplicationContext()).preferences.edit().putBoolean("privacy_agreement", true).apply();
            SdkInitializer.init(getActivity().getApplicationContext());
            PushAgent.getInstance(getActivity().getApplicationContext()).register(new HomePushCallback(this));
        }
    }

    /**
     * Changes the alpha of the whole activity window, not of a single view, so every dimming call
     * has to be paired with a restore to 1.0.
     */
    public final void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
        attributes.alpha = alpha;
        getActivity().getWindow().setAttributes(attributes);
    }

    /**
     * Swaps each header and tile image between its default asset and its replacement asset,
     * depending on ActivityNavigator.isReplaceTheme(), which is asked again for each view. Runs
     * from initView and from the reflashThem event.
     */
    public void refreshHomeIcons() {
        if (!ActivityNavigator.isReplaceTheme()) {
            this.rootView.setBackgroundResource(R.mipmap.title_top_bg);
        } else {
            this.rootView.setBackgroundColor(getResources().getColor(R.color.tixian_faile));
        }
        this.ly_top.setBackgroundResource(!ActivityNavigator.isReplaceTheme() ? R.mipmap.home_toptobottom : R.mipmap.home_replace_top);
        this.home_replace_1.setBackgroundResource(!ActivityNavigator.isReplaceTheme() ? R.mipmap.home_business_information : R.mipmap.home_replace_image_1);
        this.home_replace_2.setBackgroundResource(!ActivityNavigator.isReplaceTheme() ? R.mipmap.home_terminal_information : R.mipmap.home_replace_image_2);
        this.home_replace_3.setBackgroundResource(!ActivityNavigator.isReplaceTheme() ? R.mipmap.home_changjianwenti : R.mipmap.home_replace_image_3);
        this.home_replace_4.setBackgroundResource(!ActivityNavigator.isReplaceTheme() ? R.mipmap.home_guanzhu : R.mipmap.home_replace_image_4);
        this.home_replace_6.setBackgroundResource(!ActivityNavigator.isReplaceTheme() ? R.mipmap.home_card_certification : R.mipmap.home_replace_image_4);
        this.home_replace_5.setBackgroundResource(!ActivityNavigator.isReplaceTheme() ? R.mipmap.home_notice : R.mipmap.home_replace_image_5);
    }

    /**
     * Non-cancelable warning that puts orderCount in the red span of the HTML text; for example, 3
     * is shown as 3 in red followed by the count unit. OK triggers HomeMenuClickListener action 8
     * and cancel triggers action 9, and both listeners receive the dialog.
     */
    public final void showFrozenOrderDialog(int orderCount) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
        View dialogView = View.inflate(getActivity(), R.layout.dialog_frozenorderwarn, null);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ((TextView) dialogView.findViewById(R.id.tx_rule)).setText(Html.fromHtml("</b><br><font color='#333333'>你有</font><font color='#FF3C3D'>" + orderCount + "条</font><font color='#333333'>交易冻结订单未处理，请及时处理！否则会影响交易出款哦。</font>"));
        TextView textView = dialogView.findViewById(R.id.tv_cancel);
        ((TextView) dialogView.findViewById(R.id.tv_ok)).setOnClickListener(new HomeMenuClickListener(this, dialog, 8));
        textView.setOnClickListener(new HomeMenuClickListener(this, dialog, 9));
    }

    /**
     * Reads the cached totals, not the view text, so unmasking shows the last loaded values again.
     * When hidden, both fields show the same four stars, whatever the real length.
     */
    public final void updateAmountDisplay() {
        this.eyes_img.setImageResource(this.amountVisible ? R.mipmap.eyes : R.mipmap.eyes_no);
        if (this.amountVisible) {
            this.leiji_money.setText(this.totalAmount);
            this.leiji_num.setText(String.valueOf(this.totalCount));
        } else {
            this.leiji_money.setText("****");
            this.leiji_num.setText("****");
        }
    }

    @Override
    public void showHomeText(String msg) {
        this.noticeEnabled = false;
        if ("没有最新版本".equals(msg)) {
            ((NoticePresenter) this.presenter).loadBoundInfo();
            return;
        }
        ShortToast.showToast(App.appContext, msg);
    }

    @Override
    public void showVersion(GVerson gVerson) {
        this.noticeEnabled = false;
        if (gVerson == null) {
            ((NoticePresenter) this.presenter).loadBoundInfo();
        } else if (AppUtils.getVersionCode(getActivity()) < gVerson.getVersionNo().intValue()) {
            // Only updateType 2 turns the resume check back on. Any other type leaves it off, so
            // closing that dialog does not bring it back on the next resume.
            this.noticeEnabled = gVerson.getUpdateType().intValue() == 2;
            String versionName = gVerson.getVersionName();
            String versionDescription = gVerson.getVersionDescription();
            this.downloadPath = gVerson.getPath();
            ArrayList<VersonDTO> versions = new ArrayList<>();
            ArrayList<String> notes = new ArrayList<>();
            // Splits on '&'. For example, 'a&b&c' gives three notes. Without '&' the whole text is
            // one note, so an empty description still yields one empty note and notes.get(0) below
            // cannot run past the end.
            if (versionDescription.contains("&")) {
                for (int i = 0; i < versionDescription.split("&").length; i++) {
                    notes.add(versionDescription.split("&")[i]);
                }
            } else {
                notes.add(versionDescription);
            }
            VersonDTO versonDTO = new VersonDTO();
            versonDTO.setVersonName(versionName);
            versonDTO.setMsg(notes);
            versions.add(versonDTO);
            // Drops any earlier update dialog so that a second version reply replaces it instead
            // of stacking a new one on top.
            Dialog previous = this.updateDialog;
            if (previous != null) {
                previous.dismiss();
                this.updateDialog = null;
            }
            this.updateDialog = new VersionUpdateDialog(getActivity(), versions, gVerson.getUpdateType(), R.style.MyDialog);
            String firstNote = notes.get(0);
            this.updateDialog.setYesOnclickListener(new ApkUpdateListener(this, 0));
            this.updateDialog.setNoOnclickListener(new ApkUpdateListener(this, 1));
            this.updateDialog.show();
        } else {
            ((NoticePresenter) this.presenter).loadBoundInfo();
        }
    }

    @Override
    public void showFlag(final Boolean refreshing) {
        this.refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                HomeFragment.this.refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    @Override
    public void showLabel(String label) {
        showFlag(Boolean.FALSE);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showToast(String msg) {
        showLoading(msg);
    }

    @Override
    public void showResult(int code, String json) {
        // Used only by code 116. It starts at 1 and drops to 0 when the settlement popup was
        // already shown today.
        int showTransDialog = 1;
        if (code == 1) {
            ClearBasicDataDTO clearBasicDataDTO = JSON.parseObject(json, ClearBasicDataDTO.class);
            if (clearBasicDataDTO.getCode() == 1) {
                // Closes the audit dialog held in the dialog field before leaving for the editor,
                // so the prompt is not left behind the new screen.
                this.dialog.dismiss();
                IntentBuilder builder = IntentBuilder.with(getActivity());
                ClearBasicDataDTO.DataDTO data = clearBasicDataDTO.getData();
                builder.getExtras().putSerializable("clearBasic", data);
                builder.targetClass = BasicDataActivity.class;
                builder.start();
            } else {
                ShortToast.showToast(getActivity(), clearBasicDataDTO.getMessage());
            }
        } else if (code == 4) {
            ClearStandDataDTO clearStandDataDTO = JSON.parseObject(json, ClearStandDataDTO.class);
            if (clearStandDataDTO.getCode() == 1) {
                this.dialog.dismiss();
                IntentBuilder builder = IntentBuilder.with(getActivity());
                ClearStandDataDTO.DataDTO data = clearStandDataDTO.getData();
                builder.getExtras().putSerializable("clearStand", data);
                builder.targetClass = BasicStandardActivity.class;
                builder.start();
            } else {
                ShortToast.showToast(getActivity(), clearStandDataDTO.getMessage());
            }
        } else if (code == 3) {
            UnionMerModel unionMerModel = JSON.parseObject(json, UnionMerModel.class);
            if (unionMerModel.getCode() == 1) {
                // appointCustFlag 0 opens the report-failure screen with dmCode and the parsed
                // data. Values other than 0 and 1 do nothing.
                if (unionMerModel.getData().getAppointCustFlag() == 0) {
                    IntentBuilder builder = IntentBuilder.with(getActivity());
                    builder.targetClass = ReportFailureActivity.class;
                    String dmCode = this.boundBean.getDmCode();
                    builder.getExtras().putString("dmCode", dmCode);
                    UnionMerModel.DataDTO data = unionMerModel.getData();
                    builder.getExtras().putSerializable("model", data);
                    builder.start();
                } else if (unionMerModel.getData().getAppointCustFlag() == 1) {
                    if (this.boundBean.getAppointBsCustFlag() == 0) {
                        // No store status yet, so the store certification form opens empty, with
                        // only commissary and dmCode.
                        if (TextUtils.isEmpty(this.boundBean.getStoreStatus())) {
                            IntentBuilder builder = IntentBuilder.with(getActivity());
                            builder.targetClass = RzStandardstoreActivity.class;
                            String commissary = this.boundBean.getCommissary();
                            builder.getExtras().putString("commissary", commissary);
                            builder.getExtras().putString("dmCode", this.boundBean.getDmCode());
                            builder.start();
                        } else if ("0".equals(this.boundBean.getStoreStatus()) && "0".equals(this.boundBean.getAppointState())) {
                            NoticePresenter appointPresenter = (NoticePresenter) this.presenter;
                            String dmCode = this.boundBean.getDmCode();
                            ApiService.appointStore(dmCode).compose(RxSchedulersHelper.io_main()).subscribe(new ReportResultObserver(appointPresenter));
                        } else if ("3".equals(this.boundBean.getStoreStatus())) {
                            ShortToast.showToast(getActivity(), "认证门店信息审核中，请耐心等待！");
                        } else {
                            // Statuses 4, 5, 6 and 8 fall to the rejected dialog in the else
                            // branch below, 9 shows the closed dialog, and any other status does
                            // nothing.
                            boolean equals = "4".equals(this.boundBean.getStoreStatus());
                            if (!equals && !"5".equals(this.boundBean.getStoreStatus()) && !"6".equals(this.boundBean.getStoreStatus())
                                    && !"8".equals(this.boundBean.getStoreStatus())) {
                                if ("9".equals(this.boundBean.getStoreStatus())) {
                                    // Store closed: shows a fix prompt with the store remark, or
                                    // '-' when it is empty, and passes action 1 to both listeners.
                                    // The rejected case below passes action 0 to both.
                                    String dmCode = this.boundBean.getDmCode();
                                    this.dialog = new Dialog(getActivity(), R.style.DialogTheme);
                                    View dialogView = View.inflate(getActivity(), R.layout.dialog_binging, null);
                                    this.dialog.setContentView(dialogView);
                                    this.dialog.setCancelable(false);
                                    DialogWindowLayoutHelper.applyWindowLayout(this.dialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                    this.dialog.show();
                                    TextView ruleView = dialogView.findViewById(R.id.tx_rule);
                                    TextAppender.appendAndSetText(StringBuilderFactory.create("认证门店信息审核关闭("),
                                            !TextUtils.isEmpty(this.boundBean.getStoreRemark()) ? this.boundBean.getStoreRemark() : "-",
                                            "),请立即修改。", ruleView);
                                    TextView cancelView = dialogView.findViewById(R.id.tv_cancel);
                                    TextView okView = dialogView.findViewById(R.id.tv_ok);
                                    okView.setText("立即修改");
                                    okView.setOnClickListener(new MerchantCodeClickListener(this, dmCode, 1));
                                    cancelView.setOnClickListener(new HomeDialogClickListener(this, 1));
                                }
                            } else {
                                // Store rejected: the same dialog layout as the closed case, with
                                // the rejection text and action 0 for both buttons.
                                String dmCode = this.boundBean.getDmCode();
                                this.dialog = new Dialog(getActivity(), R.style.DialogTheme);
                                View dialogView = View.inflate(getActivity(), R.layout.dialog_binging, null);
                                this.dialog.setContentView(dialogView);
                                this.dialog.setCancelable(false);
                                DialogWindowLayoutHelper.applyWindowLayout(this.dialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                this.dialog.show();
                                TextView ruleView = dialogView.findViewById(R.id.tx_rule);
                                TextAppender.appendAndSetText(StringBuilderFactory.create("认证门店信息审核未通过("),
                                        !TextUtils.isEmpty(this.boundBean.getStoreRemark()) ? this.boundBean.getStoreRemark() : "-",
                                        "),请立即修改。", ruleView);
                                TextView cancelView = dialogView.findViewById(R.id.tv_cancel);
                                TextView okView = dialogView.findViewById(R.id.tv_ok);
                                okView.setText("立即修改");
                                okView.setOnClickListener(new MerchantCodeClickListener(this, dmCode, 0));
                                cancelView.setOnClickListener(new HomeDialogClickListener(this, 0));
                            }
                        }
                    } else {
                        // Bound flag not 0: fetch the Unionpay info for this dmCode instead, with
                        // a NoticeObserver for the reply.
                        NoticePresenter unionpayPresenter = (NoticePresenter) this.presenter;
                        String dmCode = this.boundBean.getDmCode();
                        ApiService.getUnionpayInfo(dmCode).compose(RxSchedulersHelper.io_main()).subscribe(new NoticeObserver(unionpayPresenter));
                    }
                }
            } else {
                ShortToast.showToast(getActivity(), unionMerModel.getMessage());
            }
        } else if (code == 6) {
            // Success reopens store certification with the returned data plus dmCode and
            // commissary from boundBean, after closing the audit dialog.
            RzStoreModel rzStoreModel = JSON.parseObject(json, RzStoreModel.class);
            if (rzStoreModel.getCode() == 1) {
                this.dialog.dismiss();
                IntentBuilder builder = IntentBuilder.with(getActivity());
                RzStoreModel.DataDTO data = rzStoreModel.getData();
                builder.getExtras().putSerializable("clearStand", data);
                String dmCode = this.boundBean.getDmCode();
                builder.getExtras().putString("dmCode", dmCode);
                String commissary = this.boundBean.getCommissary();
                builder.getExtras().putString("commissary", commissary);
                builder.targetClass = RzStandardstoreActivity.class;
                builder.start();
            } else {
                ShortToast.showToast(getActivity(), rzStoreModel.getMessage());
            }
        } else if (code == 5) {
            // A successful appointment reloads the whole home page so that the new status shows
            // right away.
            AppointModel appointModel = JSON.parseObject(json, AppointModel.class);
            if (appointModel.getCode() == 1) {
                ShortToast.showToast(getActivity(), "使用成功！");
                onRefresh();
            } else {
                ShortToast.showToast(getActivity(), appointModel.getMessage());
            }
        } else if (code == 2) {
            // Routes on the size of the change-types list. Empty toasts and stops. A single 1
            // opens UnionpayMerActivity, a single 2 opens UnionpayCardActivity, and any other
            // single value does nothing. Exactly two opens UnionpayreportActivity, and three or
            // more do nothing. Each screen gets dmCode, reportFailMsg and the data.
            UnionpayModel unionpayModel = JSON.parseObject(json, UnionpayModel.class);
            if (unionpayModel.getCode() == 1) {
                if (unionpayModel.getData().getChangTypes().size() == 0) {
                    ShortToast.showToast(getActivity(), "不能指定商户，无法处理！");
                    return;
                }
                if (unionpayModel.getData().getChangTypes().size() == 1) {
                    if (unionpayModel.getData().getChangTypes().get(0).intValue() == 1) {
                        IntentBuilder builder = IntentBuilder.with(getActivity());
                        builder.targetClass = UnionpayMerActivity.class;
                        String dmCode = this.boundBean.getDmCode();
                        builder.getExtras().putString("dmCode", dmCode);
                        String failMsg = this.reportFailMsg;
                        builder.getExtras().putString("reportFailMsg", failMsg);
                        UnionpayModel.DataDTO data = unionpayModel.getData();
                        builder.getExtras().putSerializable("UnionpayModel", data);
                        builder.start();
                    } else if (unionpayModel.getData().getChangTypes().get(0).intValue() == 2) {
                        IntentBuilder builder = IntentBuilder.with(getActivity());
                        builder.targetClass = UnionpayCardActivity.class;
                        String dmCode = this.boundBean.getDmCode();
                        builder.getExtras().putString("dmCode", dmCode);
                        String failMsg = this.reportFailMsg;
                        builder.getExtras().putString("reportFailMsg", failMsg);
                        UnionpayModel.DataDTO data = unionpayModel.getData();
                        builder.getExtras().putSerializable("UnionpayModel", data);
                        builder.start();
                    }
                }
                if (unionpayModel.getData().getChangTypes().size() == 2) {
                    IntentBuilder builder = IntentBuilder.with(getActivity());
                    builder.targetClass = UnionpayreportActivity.class;
                    String dmCode = this.boundBean.getDmCode();
                    builder.getExtras().putString("dmCode", dmCode);
                    String failMsg = this.reportFailMsg;
                    builder.getExtras().putString("reportFailMsg", failMsg);
                    UnionpayModel.DataDTO data = unionpayModel.getData();
                    builder.getExtras().putSerializable("UnionpayModel", data);
                    builder.start();
                }
            } else {
                ShortToast.showToast(getActivity(), unionpayModel.getMessage());
            }
        } else if (code == 111) {
            // The reply's data is a signature, and faceStep decides what it is used for. Step 0
            // builds and sends the face-id request. Step 1 starts the face SDK with the faceId and
            // orderNo that code 112 saved.
            BaseModel baseModel = JSON.parseObject(json, BaseModel.class);
            if (baseModel.getCode() == 1) {
                int step = this.faceStep;
                if (step == 0) {
                    String data = baseModel.getData();
                    GetFaceId.GetFaceIdParam getFaceIdParam = new GetFaceId.GetFaceIdParam();
                    getFaceIdParam.orderNo = "123";
                    getFaceIdParam.appId = "YOUR_FACE_APP_ID";
                    getFaceIdParam.version = "1.0.0";
                    getFaceIdParam.userId = this.userId;
                    getFaceIdParam.nonce = this.nonce;
                    getFaceIdParam.sign = data;
                    getFaceIdParam.sourcePhotoType = "2";
                    // Photo or identity. A type-1 merchant with a living card URL sends the card
                    // image and blank name and idNo on attempts 0 and 1. From attempt 2 on, and
                    // for every other merchant, the photo is blank and name and idNo are sent.
                    int type = this.merchantType;
                    if (type == 1) {
                        if (!TextUtils.isEmpty(this.livingCardUrl)) {
                            // NO_WRAP keeps the Base64 text on one line, with no line breaks
                            // inside the request field.
                            getFaceIdParam.sourcePhotoStr = this.faceVerifyCount >= 2 ? "" : Base64.encodeToString(this.livingCardBytes, Base64.NO_WRAP);
                            int count = this.faceVerifyCount;
                            getFaceIdParam.name = count >= 2 ? this.commissary : "";
                            getFaceIdParam.idNo = count >= 2 ? this.accountNum : "";
                        } else {
                            getFaceIdParam.sourcePhotoStr = "";
                            getFaceIdParam.name = this.commissary;
                            getFaceIdParam.idNo = this.accountNum;
                        }
                    } else {
                        getFaceIdParam.sourcePhotoStr = "";
                        getFaceIdParam.name = this.commissary;
                        getFaceIdParam.idNo = this.accountNum;
                    }
                    getFaceIdParam.liveService = "2";
                    getFaceIdParam.willType = "0";
                    getFaceIdParam.speed = "1.5";
                    getFaceIdParam.willLanguage = "0";
                    // A single will-content entry: the saved template question with a fixed
                    // answer, placed in a one-element array.
                    WbFaceWillContent wbFaceWillContent = new WbFaceWillContent();
                    wbFaceWillContent.id = "0";
                    wbFaceWillContent.question = this.question;
                    wbFaceWillContent.answer = "同意";
                    (getFaceIdParam.willContentList = new WbFaceWillContent[1])[0] = wbFaceWillContent;
                    NoticePresenter facePresenter = (NoticePresenter) this.presenter;
                    // The face-id reply is handled by a VoucherJsonObserver built with the
                    // presenter.
                    ApiService.getFaceId(getFaceIdParam).compose(RxSchedulersHelper.io_main()).subscribe(new VoucherJsonObserver(facePresenter));
                } else if (step == 1) {
                    String data = baseModel.getData();
                    String faceId = this.faceId;
                    String orderNo = this.orderNo;
                    Bundle bundle = new Bundle();
                    // Combines the saved faceId and orderNo with the same nonce and userId used to
                    // request them, and the new signature from this reply.
                    bundle.putSerializable("inputData",
                            new WbCloudFaceVerifySdk.InputData(faceId, orderNo, "YOUR_FACE_APP_ID", "1.0.0", this.nonce, this.userId, data, FaceVerifyStatus.Mode.GRADE,
                            "YOUR_FACE_SDK_LICENCE"));
                    bundle.putBoolean("videoUpload", false);
                    bundle.putBoolean("playVoice", false);
                    bundle.putBoolean("isEnableLog", false);
                    // Adds the two will-video flags to the bundle, then starts the will SDK with
                    // it. HomeLoginCallback, bound to this fragment, receives the result.
                    BundleUtil.putTwoBooleans(bundle, "recordWillVideo", true, "checkWillVideo", false)
                            .initWillSdk(getActivity(), bundle, new HomeLoginCallback(this));
                }
            } else {
                // A failure at either step hides the loading indicator before the toast, because
                // the face flow stops here.
                dismissLoading();
                ToastUtils.s(getActivity(), baseModel.getMessage());
            }
        } else if (code == 112) {
            // Saves faceId and orderNo and moves faceStep to 1 before requesting a new signature,
            // so the next signature handled in code 111 takes the SDK branch and not the face-id
            // branch.
            GetFaceIdResult getFaceIdResult = JSON.parseObject(json, GetFaceIdResult.class);
            if (getFaceIdResult.getCode() == 1) {
                this.faceId = getFaceIdResult.getData().getFaceId();
                this.orderNo = getFaceIdResult.getData().getOrderNo();
                this.faceStep = 1;
                NoticePresenter signPresenter = (NoticePresenter) this.presenter;
                ApiService.getFaceSign("YOUR_FACE_APP_ID", this.nonce, this.userId).compose(RxSchedulersHelper.io_main()).subscribe(new NoticeOpenObserver(signPresenter));
            } else {
                dismissLoading();
                ToastUtils.s(getActivity(), getFaceIdResult.getMessage());
            }
        } else if (code == 113) {
            // Reports the face result with a toast only. No state changes here.
            BaseModel faceResultModel = JSON.parseObject(json, BaseModel.class);
            if (faceResultModel.getCode() == 1) {
                ToastUtils.s(getActivity(), "刷脸成功");
            } else {
                ToastUtils.s(getActivity(), faceResultModel.getMessage());
            }
        } else if (code == 114) {
            // Shows nothing when sumNum is 0 or when the activity cannot show a dialog. Otherwise
            // it shows the total, unclaimed and unused voucher counts. ly_ok runs
            // HomeMenuClickListener action 6, and the close icon uses DialogDismissClickListener.
            VoucherPopModel voucherPopModel = JSON.parseObject(json, VoucherPopModel.class);
            if (voucherPopModel.getCode() == 1) {
                if (voucherPopModel.getData().getSumNum() == 0) {
                    return;
                }
                getActivity();
                if (ActivityNavigator.canShowDialog()) {
                    Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
                    View dialogView = View.inflate(getActivity(), R.layout.dialog_voucherpop, null);
                    dialog.setContentView(dialogView);
                    dialog.setCancelable(false);
                    DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    TextView sumNumView = dialogView.findViewById(R.id.tv_sumNum);
                    TextView unclaimedNumView = dialogView.findViewById(R.id.tv_unclaimedNum);
                    TextView notUseNumView = dialogView.findViewById(R.id.tv_notUseNum);
                    LinearLayout linearLayout = dialogView.findViewById(R.id.ly_ok);
                    ImageView imageView = dialogView.findViewById(R.id.img_close);
                    sumNumView.setText(StringBuilderFactory.create("你有").append(voucherPopModel.getData().getSumNum())
                            .append("张卡券").toString());
                    unclaimedNumView.setText("待领取：" + voucherPopModel.getData().getUnclaimedNum() + "张");
                    notUseNumView.setText("已领取未使用：" + voucherPopModel.getData().getNotUseNum() + "张");
                    linearLayout.setOnClickListener(new HomeMenuClickListener(this, dialog, 6));
                    imageView.setOnClickListener(new DialogDismissClickListener(dialog, 8));
                    return;
                }
            } else {
                ToastUtils.s(getActivity(), voucherPopModel.getMessage());
            }
        } else if (code == 115) {
            // Switch succeeded: close the dropdown, post userStatusUpdate on the default EventBus
            // and reload bound info, so that the header and tiles show the newly selected
            // merchant.
            DataModel dataModel = JSON.parseObject(json, DataModel.class);
            if (dataModel.getCode().intValue() == 1) {
                ShortToast.showToast(getActivity(), "切换成功！");
                this.merchantPopup.dismiss();
                EventPoster.postMessage("userStatusUpdate", EventBus.getDefault());
                ((NoticePresenter) this.presenter).loadBoundInfo();
            } else {
                ToastUtils.s(getActivity(), dataModel.getMessage());
            }
        } else if (code == 116) {
            // data is the count of failed settlements. The popup needs a count above 0,
            // pendingLoad set, and no popup shown yet today for this dmCode. Showing it returns
            // early, so the voucher popup request at the end of this branch runs only when the
            // settlement popup is skipped.
            BaseDTO baseDTO = JSON.parseObject(json, BaseDTO.class);
            if (baseDTO.getCode() == 1) {
                if (baseDTO.getData() > 0 && this.pendingLoad) {
                    getActivity();
                    // the settlement failure popup is shown at most once a day per merchant
                    String lastDate = SPUtils.getInstance().getString(PrefsHelper.getString("dmCode") + "Trans", "2023-07-31");
                    // Formatted in the device's default time zone, so the daily limit resets at
                    // local midnight.
                    String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                    // A mismatch stores today's date before the dialog appears. For example, a
                    // value from an earlier day is replaced and the popup shows, while a second
                    // reply the same day finds a match and skips it.
                    if (!lastDate.equals(today)) {
                        SPUtils.getInstance().put(PrefsHelper.getString("dmCode") + "Trans", today);
                    } else {
                        showTransDialog = 0;
                    }
                    if (showTransDialog != 0) {
                        int data = baseDTO.getData();
                        Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
                        View dialogView = View.inflate(getActivity(), R.layout.dialog_transpop, null);
                        dialog.setContentView(dialogView);
                        dialog.setCancelable(false);
                        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        ((TextView) dialogView.findViewById(R.id.tx_rule))
                                .setText(Html.fromHtml("</b><br><font color='#333333'>你有</font><font color='#FF3C3D'>"
                                + data
                                + "笔</font><font color='#333333'>交易结算失败</font>"));
                        TextView cancelView = dialogView.findViewById(R.id.tv_cancel);
                        ((TextView) dialogView.findViewById(R.id.tv_ok)).setOnClickListener(new DialogDismissClickListener(dialog, 7));
                        cancelView.setOnClickListener(new HomeMenuClickListener(this, dialog, 5));
                        return;
                    }
                }
                NoticePresenter voucherPresenter = (NoticePresenter) this.presenter;
                ApiService.getVoucherPop().compose(RxSchedulersHelper.io_main()).subscribe(new HomeVoucherPopObserver(voucherPresenter));
            } else {
                ToastUtils.s(getActivity(), baseDTO.getMessage());
            }
        } else if (code == 100) {
            // Success opens a new basic or standard data editor, chosen by basicDataType, with
            // newBasic 0 and the returned data under the clearBasic key.
            AllBasicDataDTO allBasicDataDTO = JSON.parseObject(json, AllBasicDataDTO.class);
            if (allBasicDataDTO.getCode() == 1) {
                int type = this.basicDataType;
                if (type == 1) {
                    IntentBuilder builder = IntentBuilder.with(getActivity());
                    builder.targetClass = BasicDataNewActivity.class;
                    builder.getExtras().putInt("newBasic", 0);
                    AllBasicDataDTO.DataDTO data = allBasicDataDTO.getData();
                    builder.getExtras().putSerializable("clearBasic", data);
                    builder.start();
                } else if (type == 2) {
                    IntentBuilder builder = IntentBuilder.with(getActivity());
                    builder.targetClass = BasicStandardNewActivity.class;
                    builder.getExtras().putInt("newBasic", 0);
                    AllBasicDataDTO.DataDTO data = allBasicDataDTO.getData();
                    builder.getExtras().putSerializable("clearBasic", data);
                    builder.start();
                }
            } else {
                ShortToast.showToast(getActivity(), allBasicDataDTO.getMessage());
            }
        } else if (code == 7) {
            // Writes the server-formatted single-transaction limit straight into the Huabei row,
            // with no local formatting.
            LimitHuabeiModel limitHuabeiModel = JSON.parseObject(json, LimitHuabeiModel.class);
            if (limitHuabeiModel.getCode() == 1) {
                this.lahbSingleStrokeAmountLimitStrTv.setText(limitHuabeiModel.getData().getLahbSingleStrokeAmountLimitStr());
            } else {
                ShortToast.showToast(getActivity(), limitHuabeiModel.getMessage());
            }
        }
    }

    @Override
    public void showMessageList(MessageBean messageBean) {
        if (messageBean.getCode() != 1) {
            ShortToast.showToast(getActivity(), messageBean.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(String msg) {
        ShortToast.showToast(getActivity(), msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.noticeEnabled) {
            Dialog previous = this.updateDialog;
            if (previous != null && previous.isShowing()) {
                return;
            }
            NoticePresenter versionPresenter = (NoticePresenter) this.presenter;
            ApiService.getLatestVersion().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                    .subscribe(new VersionObserver(versionPresenter));
        }
    }

    @OnClick({R.id.ly_home_to_earnings, R.id.business_information, R.id.terminal_information, R.id.settlement_management, R.id.card_mananger, R.id.card_certification, R.id.ly_operationguide, R.id.attentionLin,
            R.id.leiji_money, R.id.leiji_num, R.id.eyes_img, R.id.ly_tehuirenzheng, R.id.ly_jiaoyikarenzheng, R.id.menuLin, R.id.ly_update, R.id.cutImg, R.id.cutImg_1,
            R.id.Codelifting, R.id.rl_huabei})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Codelifting:
                this.pendingAction = 8;
                ((NoticePresenter) this.presenter).loadBoundInfo();
                break;
            case R.id.attentionLin:
                {
                    IntentBuilder builder = IntentBuilder.with(getActivity());
                    builder.targetClass = FocusonPublicActivity.class;
                    builder.start();
                    break;
                }
            case R.id.business_information:
                this.pendingAction = 0;
                ((NoticePresenter) this.presenter).loadBoundInfo();
                break;
            case R.id.card_certification:
                this.pendingAction = 3;
                ((NoticePresenter) this.presenter).loadBoundInfo();
                break;
            case R.id.card_mananger:
                this.pendingAction = 4;
                ((NoticePresenter) this.presenter).loadBoundInfo();
                break;
            case R.id.cutImg:
                {
                    NoticePresenter listPresenter = (NoticePresenter) this.presenter;
                    LinearLayout rl_top = this.rl_top;
                    ApiService.getMerInfoCutList().compose(RxSchedulersHelper.io_main()).subscribe(new ViewResultObserver(listPresenter, rl_top));
                    break;
                }
            case R.id.cutImg_1:
                {
                    NoticePresenter listPresenter = (NoticePresenter) this.presenter;
                    LinearLayout rootView = this.rootView;
                    ApiService.getMerInfoCutList().compose(RxSchedulersHelper.io_main()).subscribe(new ViewResultObserver(listPresenter, rootView));
                    break;
                }
            case R.id.eyes_img:
                // XOR with true flips the flag, so true becomes false and false becomes true,
                // before the display is redrawn.
                this.amountVisible ^= true;
                updateAmountDisplay();
                break;
            case R.id.leiji_money:
            case R.id.leiji_num:
            case R.id.ly_home_to_earnings:
                EventBus.getDefault().post("changeItem");
                break;
            case R.id.ly_jiaoyikarenzheng:
                this.pendingAction = 6;
                ((NoticePresenter) this.presenter).loadBoundInfo();
                break;
            case R.id.ly_operationguide:
                {
                    IntentBuilder builder = IntentBuilder.with(getActivity());
                    builder.targetClass = FAQActivity.class;
                    builder.start();
                    break;
                }
            case R.id.ly_tehuirenzheng:
                this.pendingAction = 5;
                ((NoticePresenter) this.presenter).loadBoundInfo();
                break;
            case R.id.ly_update:
                this.pendingAction = 7;
                ((NoticePresenter) this.presenter).loadBoundInfo();
                break;
            case R.id.menuLin:
                {
                    IntentBuilder builder = IntentBuilder.with(getActivity());
                    builder.targetClass = MessageCenterActivity.class;
                    builder.start();
                    break;
                }
            case R.id.rl_huabei:
                this.pendingAction = 9;
                ((NoticePresenter) this.presenter).loadBoundInfo();
                break;
            case R.id.settlement_management:
                this.pendingAction = 2;
                ((NoticePresenter) this.presenter).loadBoundInfo();
                break;
            case R.id.terminal_information:
                this.pendingAction = 1;
                ((NoticePresenter) this.presenter).loadBoundInfo();
                break;
            default:
                break;
        }
    }

    @Override
    public void showBound(BoundBean boundBean) {
        this.boundBean = boundBean;
        // Calling equals on the literal makes a null merType count as not '1', which also leads to
        // the logout path.
        if (!"1".equals(boundBean.getMerType())) {
            EventBus.getDefault().post("exit");
            IntentBuilder builder = IntentBuilder.with(getActivity());
            builder.targetClass = LoginActivity.class;
            builder.start();
            getActivity().finish();
            return;
        }
        // Stored before anything else, so submitDmCode and the code-116 date key read the current
        // merchant's dmCode.
        PrefsHelper.putString("dmCode", boundBean.getDmCode());
        int payStatus = this.unionpayStatus = boundBean.getUnionpayStatus();
        this.rl_unionpayStatus.setVisibility(payStatus == 2 ? View.VISIBLE : View.GONE);
        this.cutImg.setVisibility(boundBean.getStatus() == 1 ? View.GONE : View.VISIBLE);
        this.cutImg_1.setVisibility(boundBean.getStatus() == 1 ? View.GONE : View.VISIBLE);
        int currentPayStatus = this.unionpayStatus;
        String s = "-";
        if (currentPayStatus == 2) {
            this.reportFailMsg = boundBean.getReportFailMsg();
            this.tv_reportFailMsg.setText(StringBuilderFactory.create("门店报备失败：")
                    .append(TextUtils.isEmpty(this.reportFailMsg) ? "-" : this.reportFailMsg).toString());
            // ly_update shows when report types exist or the bound flag is 0; && binds tighter
            // than ||. For example, empty types with flag 0 still shows it, and null types with
            // flag 1 hide it.
            if (boundBean.getTypes() != null && boundBean.getTypes().size() > 0 || boundBean.getAppointBsCustFlag() == 0) {
                this.ly_update.setVisibility(View.VISIBLE);
            } else {
                this.ly_update.setVisibility(View.GONE);
            }
        }
        // Name priority: prefixed union alias, then business name, then the stored userName. A
        // missing prefix becomes an empty string, so the alias is never preceded by 'null'.
        if (TextUtils.isEmpty(boundBean.getUnionAliasName())) {
            if (TextUtils.isEmpty(boundBean.getBusinessName())) {
                this.bussion_name.setText(PrefsHelper.getString("userName"));
                this.title_name.setText(PrefsHelper.getString("userName"));
            } else {
                this.bussion_name.setText(boundBean.getBusinessName());
                this.title_name.setText(boundBean.getBusinessName());
            }
        } else {
            this.bussion_name.setText((TextUtils.isEmpty(boundBean.getUnionAliasNamePrefix()) ? "" : boundBean.getUnionAliasNamePrefix()) + boundBean.getUnionAliasName());
            this.title_name.setText((TextUtils.isEmpty(boundBean.getUnionAliasNamePrefix()) ? "" : boundBean.getUnionAliasNamePrefix()) + boundBean.getUnionAliasName());
        }
        // Status 0 hides the small badge. Level A shows the advanced row, B hides the audit strip,
        // and any other level leaves the strip as it was.
        if (boundBean.getStatus() == 0) {
            this.ly_samll_logo.setVisibility(View.GONE);
            if (boundBean.getMerLevel().equals("A")) {
                this.ly_topAudit.setVisibility(View.VISIBLE);
                this.tv_Audit.setVisibility(View.GONE);
                this.rl_top_advanced.setVisibility(View.VISIBLE);
            } else if (boundBean.getMerLevel().equals("B")) {
                this.ly_topAudit.setVisibility(View.GONE);
            }
            // The listener captures this call's boundBean, and each load installs a new listener,
            // so the upgrade screen always receives the newest commissary and accountNum.
            this.ly_advanced.setOnClickListener(new BaseActivity.SingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    Intent intent = new Intent(HomeFragment.this.getActivity(), CreditCardAuthenticationActivity.class);
                    intent.putExtra("commissary", boundBean.getCommissary());
                    intent.putExtra("accountNum", boundBean.getAccountNum());
                    HomeFragment.this.startActivity(intent);
                }
            });
            // INVISIBLE keeps the row's space. Audit status 1 or 3 shows the not-opened label and
            // 0 shows the single-payment limit. Any other value keeps the row hidden.
            this.ly_samll_codelifting.setVisibility(View.INVISIBLE);
            if (boundBean.getAuditStatus() == 1 || boundBean.getAuditStatus() == 3) {
                this.ly_samll_codelifting.setVisibility(View.VISIBLE);
                this.tv_samll_codelifting.setText("未开通");
            } else if (boundBean.getAuditStatus() == 0) {
                this.ly_samll_codelifting.setVisibility(View.VISIBLE);
                this.tv_samll_codelifting.setText(StringBuilderFactory.create("单笔").append(boundBean.getSingleLimit()).toString());
            }
        } else if (boundBean.getStatus() == 1) {
            this.ly_topAudit.setVisibility(View.GONE);
            this.ly_samll_logo.setVisibility(View.GONE);
        } else if (boundBean.getStatus() == 3) {
            this.ly_topAudit.setVisibility(View.VISIBLE);
            this.tv_Audit.setVisibility(View.VISIBLE);
            this.rl_top_advanced.setVisibility(View.GONE);
            this.tv_Audit.setText("审核中");
            this.tv_Audit.setTextColor(getActivity().getResources().getColor(R.color.secondaryColor));
            this.ly_samll_logo.setVisibility(View.VISIBLE);
            this.tv_samll_tv.setText("审核中");
        } else if (boundBean.getStatus() == 4 || boundBean.getStatus() == 5 || boundBean.getStatus() == 6) {
            this.ly_topAudit.setVisibility(View.VISIBLE);
            this.tv_Audit.setVisibility(View.VISIBLE);
            this.rl_top_advanced.setVisibility(View.GONE);
            this.tv_Audit.setText("审核未通过");
            this.tv_Audit.setTextColor(getActivity().getResources().getColor(R.color.color_app));
            this.ly_samll_logo.setVisibility(View.VISIBLE);
            this.tv_samll_tv.setText("未通过");
        } else if (boundBean.getStatus() == 8) {
            this.ly_topAudit.setVisibility(View.VISIBLE);
            this.tv_Audit.setVisibility(View.VISIBLE);
            this.rl_top_advanced.setVisibility(View.GONE);
            this.tv_Audit.setText("未人脸认证");
            this.tv_Audit.setTextColor(getActivity().getResources().getColor(R.color.color_app));
            this.ly_samll_logo.setVisibility(View.VISIBLE);
            this.tv_samll_tv.setText("未人脸认证");
        } else if (boundBean.getStatus() == 9) {
            this.ly_topAudit.setVisibility(View.VISIBLE);
            this.tv_Audit.setVisibility(View.VISIBLE);
            this.rl_top_advanced.setVisibility(View.GONE);
            this.tv_Audit.setText("您的商户信息审核不通过，已被关闭");
            this.tv_Audit.setTextColor(getActivity().getResources().getColor(R.color.color_app));
            this.ly_samll_logo.setVisibility(View.VISIBLE);
            this.tv_samll_tv.setText("关闭");
        }
        // Second pass over status. This one chooses navigation and dialogs, while the pass above
        // only set badges.
        if (boundBean.getStatus() == 0) {
            this.freezeOrderNum = boundBean.getFreezeOrderUntreatedNum();
            this.merchantType = boundBean.getMerchantType();
            // Unfinished double auth blocks every tile except business info (action 0), which
            // falls through to the flow screen below. The blocking dialog returns before
            // pendingAction is cleared.
            if (boundBean.getDoubleAuthStatus() == 0 && this.pendingAction != 0) {
                this.question = boundBean.getTemplateContent();
                this.commissary = boundBean.getCommissary();
                this.accountNum = boundBean.getAccountNum();
                boundBean.getFreezeAmount();
                this.livingCardUrl = boundBean.getLivingCardInfoUrl();
                this.userId = boundBean.getDmCode();
                // The card image is passed with this fragment to HomeImageCompressTask on a new
                // thread, so the dialog below does not wait for it.
                if (!TextUtils.isEmpty(this.livingCardUrl)) {
                    String url = this.livingCardUrl;
                    new Thread(new HomeImageCompressTask(this, url)).start();
                }
                String dmCode = boundBean.getDmCode();
                String freezeAmount = boundBean.getFreezeAmount();
                boundBean.getDoubleAuthStatus();
                Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
                View dialogView = View.inflate(getActivity(), R.layout.dialog_doubleauth, null);
                dialog.setContentView(dialogView);
                dialog.setCancelable(false);
                // Non-cancelable prompt whose text includes the freeze amount formatted by
                // MoneyFormatUtils. OK starts DialogOkClickListener with the dmCode, and cancel
                // runs HomeMenuClickListener action 0.
                DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                ((TextView) dialogView.findViewById(R.id.tx_rule))
                        .setText(StringBuilderFactory.create("使用本产品您需支付终端激活服务费")
                        .append(MoneyFormatUtils.formatMoneyString(freezeAmount))
                        .append("元，请点击‘去认证’根据指引完成意愿录制，并在终端完成支付。")
                        .toString());
                TextView cancelView = dialogView.findViewById(R.id.tv_cancel);
                ((TextView) dialogView.findViewById(R.id.tv_ok)).setOnClickListener(new DialogOkClickListener(this, dialog, dmCode));
                cancelView.setOnClickListener(new HomeMenuClickListener(this, dialog, 0));
                return;
            }
            // Status 0 with double auth done: each action opens its own screen, and several of
            // them pass the dmCode.
            int action = this.pendingAction;
            if (action == 0) {
                IntentBuilder builder = IntentBuilder.with(getActivity());
                builder.targetClass = MerchantsFlowActivity.class;
                builder.getExtras().putSerializable("boundBean", boundBean);
                builder.start();
            } else if (action == 1) {
                IntentBuilder builder = IntentBuilder.with(getActivity());
                builder.targetClass = SettlementInformationActivity.class;
                builder.start();
            } else if (action == 2) {
                IntentBuilder builder = IntentBuilder.with(getActivity());
                builder.targetClass = OpenWxandAlipayActivity.class;
                builder.getExtras().putString("dmCode", boundBean.getDmCode());
                builder.start();
            } else if (action == 3) {
                IntentBuilder builder = IntentBuilder.with(getActivity());
                builder.targetClass = MagneticActivity.class;
                builder.getExtras().putString("dmCode", boundBean.getDmCode());
                builder.start();
            } else if (action == 4) {
                IntentBuilder builder = IntentBuilder.with(getActivity());
                builder.targetClass = CardManagementActivity.class;
                builder.start();
            } else if (action == 5) {
                IntentBuilder builder = IntentBuilder.with(getActivity());
                builder.targetClass = AddTradingCardActivity.class;
                builder.getExtras().putString("dmCode", boundBean.getDmCode());
                builder.start();
            } else if (action == 6) {
                IntentBuilder builder = IntentBuilder.with(getActivity());
                builder.targetClass = TransactionCardActivity.class;
                builder.getExtras().putString("dmCode", boundBean.getDmCode());
                builder.start();
            } else if (action == 7) {
                // Union merchant info is requested for this dmCode, and a UnionMerObserver handles
                // the reply.
                NoticePresenter unionMerPresenter = (NoticePresenter) this.presenter;
                String dmCode = boundBean.getDmCode();
                ApiService.getUnionMerInfo(dmCode).compose(RxSchedulersHelper.io_main()).subscribe(new UnionMerObserver(unionMerPresenter));
            } else if (action == 8) {
                // Terminal status 0 prompts for device binding, with actions 7 for OK and 9 for
                // dismiss. Status 1 opens the aggregate code screen when audit status is 0, and
                // codelifting otherwise. Any other terminal status does nothing.
                if (boundBean.getTerminalStatus() == 0) {
                    FragmentActivity activity = getActivity();
                    Dialog dialog = new Dialog(activity, R.style.DialogTheme);
                    View dialogView = View.inflate(activity, R.layout.dialog_pub, null);
                    dialog.setContentView(dialogView);
                    dialog.setCancelable(false);
                    DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    ((TextView) dialogView.findViewById(R.id.tx_rule)).setText("请先完成设备绑定！");
                    TextView cancelView = dialogView.findViewById(R.id.tv_cancel);
                    TextView okView = dialogView.findViewById(R.id.tv_ok);
                    okView.setText("立即绑定");
                    okView.setOnClickListener(new HomeMenuClickListener(this, dialog, 7));
                    cancelView.setOnClickListener(new DialogDismissClickListener(dialog, 9));
                } else if (boundBean.getTerminalStatus() == 1) {
                    if (boundBean.getAuditStatus() == 0) {
                        IntentBuilder builder = IntentBuilder.with(getActivity());
                        builder.targetClass = AggregateCodeActivity.class;
                        builder.getExtras().putString("dmCode", boundBean.getDmCode());
                        builder.start();
                    } else {
                        IntentBuilder builder = IntentBuilder.with(getActivity());
                        builder.targetClass = CodeliftingActivity.class;
                        int merchantType = boundBean.getMerchantType();
                        builder.getExtras().putInt("merchantType", merchantType);
                        builder.getExtras().putString("dmCode", boundBean.getDmCode());
                        builder.start();
                    }
                }
            } else if (action == 9) {
                IntentBuilder builder = IntentBuilder.with(getActivity());
                builder.targetClass = HuabeiLargesumActivity.class;
                builder.getExtras().putSerializable("boundBean", boundBean);
                builder.start();
            } else {
                ((NoticePresenter) this.presenter).loadNotice();
            }
            // Cleared so that a later bound-info load from an event or a refresh does not repeat
            // this navigation.
            this.pendingAction = -1;
        } else if (boundBean.getStatus() == 8) {
            if (this.pendingAction == 0) {
                IntentBuilder builder = IntentBuilder.with(getActivity());
                builder.targetClass = MerchantsFlowActivity.class;
                builder.getExtras().putSerializable("boundBean", boundBean);
                builder.start();
            } else {
                FragmentActivity activity = getActivity();
                Dialog dialog = new Dialog(activity, R.style.DialogTheme);
                View dialogView = View.inflate(activity, R.layout.dialog_living, null);
                dialog.setContentView(dialogView);
                dialog.setCancelable(false);
                DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                TextView cancelView = dialogView.findViewById(R.id.tv_cancel);
                ((TextView) dialogView.findViewById(R.id.tv_ok)).setOnClickListener(new HomeMenuClickListener(this, dialog, 1));
                cancelView.setOnClickListener(new HomeMenuClickListener(this, dialog, 2));
            }
            this.pendingAction = -1;
        } else if (boundBean.getStatus() == 3) {
            ((NoticePresenter) this.presenter).loadNotice();
            int action = this.pendingAction;
            if (action == 0) {
                IntentBuilder builder = IntentBuilder.with(getActivity());
                builder.targetClass = MerchantsFlowActivity.class;
                builder.getExtras().putSerializable("boundBean", boundBean);
                builder.start();
            } else if (action == 1 || action == 2 || action == 3 || action == 4 || action == 5 || action == 6 || action == 8 || action == 9) {
                ShortToast.showToast(getActivity(), "商户信息审核中，请耐心等待！");
            }
            this.pendingAction = -1;
        } else if (boundBean.getStatus() != 4 && boundBean.getStatus() != 5 && boundBean.getStatus() != 6) {
            if (boundBean.getStatus() == 1) {
                int action = this.pendingAction;
                // Status 1: tiles 1 to 6, 8 and 9 show the dialog_pub prompt with actions 3 and 4.
                // Business info opens machine selection, and 7 and -1 do nothing.
                if (action != 1 && action != 2 && action != 3 && action != 4 && action != 5 && action != 6 && action != 8 && action != 9) {
                    if (action == 0) {
                        IntentBuilder builder = IntentBuilder.with(getActivity());
                        builder.targetClass = ChooseMachinesActivity.class;
                        builder.start();
                    }
                } else {
                    FragmentActivity activity = getActivity();
                    Dialog dialog = new Dialog(activity, R.style.DialogTheme);
                    View dialogView = View.inflate(activity, R.layout.dialog_pub, null);
                    dialog.setContentView(dialogView);
                    dialog.setCancelable(false);
                    DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    TextView ruleView = dialogView.findViewById(R.id.tx_rule);
                    TextView cancelView = dialogView.findViewById(R.id.tv_cancel);
                    ((TextView) dialogView.findViewById(R.id.tv_ok)).setOnClickListener(new HomeMenuClickListener(this, dialog, 3));
                    cancelView.setOnClickListener(new HomeMenuClickListener(this, dialog, 4));
                }
                this.pendingAction = -1;
            } else if (boundBean.getStatus() == 9) {
                int action = this.pendingAction;
                // Status 9 also blocks action 7. The closed prompt shows the merchant remark, or
                // '-', with action 0 on OK and dialog action 2 on cancel.
                if (action != 1 && action != 2 && action != 3 && action != 4 && action != 5 && action != 6 && action != 7 && action != 8 && action != 9) {
                    if (action == 0) {
                        IntentBuilder builder = IntentBuilder.with(getActivity());
                        builder.targetClass = MerchantsFlowActivity.class;
                        builder.getExtras().putSerializable("boundBean", boundBean);
                        builder.start();
                    }
                } else {
                    this.dialog = new Dialog(getActivity(), R.style.DialogTheme);
                    View dialogView = View.inflate(getActivity(), R.layout.dialog_binging, null);
                    this.dialog.setContentView(dialogView);
                    this.dialog.setCancelable(false);
                    DialogWindowLayoutHelper.applyWindowLayout(this.dialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    this.dialog.show();
                    TextView ruleView = dialogView.findViewById(R.id.tx_rule);
                    TextAppender.appendAndSetText(StringBuilderFactory.create("您的商户信息审核关闭("),
                            !TextUtils.isEmpty(boundBean.getRemark()) ? boundBean.getRemark() : s,
                            "),请立即修改。", ruleView);
                    TextView cancelView = dialogView.findViewById(R.id.tv_cancel);
                    TextView okView = dialogView.findViewById(R.id.tv_ok);
                    okView.setText("立即修改");
                    okView.setOnClickListener(new BoundMerchantClickListener(this, boundBean, 0));
                    cancelView.setOnClickListener(new HomeDialogClickListener(this, 2));
                }
                this.pendingAction = -1;
            }
        } else {
            // Statuses 4 to 6: blocked tiles show the rejected prompt with the remark or '-'. OK
            // runs action 1 and cancel runs dialog action 3, while action 7 and -1 do nothing.
            int action = this.pendingAction;
            if (action != 1 && action != 2 && action != 3 && action != 4 && action != 5 && action != 6 && action != 8 && action != 9) {
                if (action == 0) {
                    IntentBuilder builder = IntentBuilder.with(getActivity());
                    builder.targetClass = MerchantsFlowActivity.class;
                    builder.getExtras().putSerializable("boundBean", boundBean);
                    builder.start();
                }
            } else {
                this.dialog = new Dialog(getActivity(), R.style.DialogTheme);
                View dialogView = View.inflate(getActivity(), R.layout.dialog_binging, null);
                this.dialog.setContentView(dialogView);
                this.dialog.setCancelable(false);
                DialogWindowLayoutHelper.applyWindowLayout(this.dialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                this.dialog.show();
                TextView ruleView = dialogView.findViewById(R.id.tx_rule);
                TextAppender.appendAndSetText(StringBuilderFactory.create("您的商户信息审核未通过("),
                        !TextUtils.isEmpty(boundBean.getRemark()) ? boundBean.getRemark() : s, "),请立即修改。",
                        ruleView);
                TextView cancelView = dialogView.findViewById(R.id.tv_cancel);
                TextView okView = dialogView.findViewById(R.id.tv_ok);
                okView.setText("立即修改");
                okView.setOnClickListener(new BoundMerchantClickListener(this, boundBean, 1));
                cancelView.setOnClickListener(new HomeDialogClickListener(this, 3));
            }
            this.pendingAction = -1;
        }
    }

    @Override
    public void showHome(HomeBean homeBean) {
        PrefsHelper.putString("dmCode", homeBean.getDmCode());
        this.eyes_img.setImageResource(R.mipmap.eyes);
        if (TextUtils.isEmpty(homeBean.getUnionAliasName())) {
            if (TextUtils.isEmpty(homeBean.getBusinessName())) {
                this.bussion_name.setText(PrefsHelper.getString("userName"));
                this.title_name.setText(PrefsHelper.getString("userName"));
            } else {
                this.bussion_name.setText(homeBean.getBusinessName());
                this.title_name.setText(homeBean.getBusinessName());
            }
        } else {
            this.bussion_name.setText((TextUtils.isEmpty(homeBean.getUnionAliasNamePrefix()) ? "" : homeBean.getUnionAliasNamePrefix()) + homeBean.getUnionAliasName());
            this.title_name.setText((TextUtils.isEmpty(homeBean.getUnionAliasNamePrefix()) ? "" : homeBean.getUnionAliasNamePrefix()) + homeBean.getUnionAliasName());
        }
        this.cutImg.setVisibility(homeBean.getMerStatus() == 1 ? View.GONE : View.VISIBLE);
        this.cutImg_1.setVisibility(homeBean.getMerStatus() == 1 ? View.GONE : View.VISIBLE);
        // A null or empty day amount shows and caches 0.00, so the unmasked view never shows a
        // blank.
        if (homeBean.getDayAmount() == null || homeBean.getDayAmount().equals("")) {
            this.leiji_money.setText("0.00");
            this.totalAmount = "0.00";
        } else {
            this.leiji_money.setText(homeBean.getDayAmount());
            this.totalAmount = homeBean.getDayAmount();
        }
        this.totalCount = homeBean.getDayCount();
        this.leiji_num.setText(String.valueOf(this.totalCount));
        homeBean.getTerminalStatus();
        if (homeBean.getMerStatus() == 0) {
            this.ly_samll_logo.setVisibility(View.GONE);
            if (homeBean.getMerLevel().equals("A")) {
                this.ly_topAudit.setVisibility(View.VISIBLE);
                this.tv_Audit.setVisibility(View.GONE);
                this.rl_top_advanced.setVisibility(View.VISIBLE);
            } else if (homeBean.getMerLevel().equals("B")) {
                this.ly_topAudit.setVisibility(View.GONE);
            }
            this.ly_advanced.setOnClickListener(new BaseActivity.SingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    Intent intent = new Intent(HomeFragment.this.getActivity(), CreditCardAuthenticationActivity.class);
                    intent.putExtra("commissary", homeBean.getCommissary());
                    intent.putExtra("accountNum", homeBean.getAccountNum());
                    HomeFragment.this.startActivity(intent);
                }
            });
            this.ly_samll_codelifting.setVisibility(View.INVISIBLE);
            if (homeBean.getAuditStatus() == 1 || homeBean.getAuditStatus() == 3) {
                this.ly_samll_codelifting.setVisibility(View.VISIBLE);
                this.tv_samll_codelifting.setText("未开通");
            } else if (homeBean.getAuditStatus() == 0) {
                this.ly_samll_codelifting.setVisibility(View.VISIBLE);
                this.tv_samll_codelifting.setText(StringBuilderFactory.create("单笔").append(homeBean.getSingleLimit()).toString());
            }
        } else if (homeBean.getMerStatus() == 1) {
            this.ly_topAudit.setVisibility(View.GONE);
            this.ly_samll_logo.setVisibility(View.GONE);
        } else if (homeBean.getMerStatus() == 3) {
            this.ly_topAudit.setVisibility(View.VISIBLE);
            this.tv_Audit.setVisibility(View.VISIBLE);
            this.rl_top_advanced.setVisibility(View.GONE);
            this.tv_Audit.setText("审核中");
            this.tv_Audit.setTextColor(getActivity().getResources().getColor(R.color.secondaryColor));
            this.ly_samll_logo.setVisibility(View.VISIBLE);
            this.tv_samll_tv.setText("审核中");
        } else if (homeBean.getMerStatus() == 4 || homeBean.getMerStatus() == 5 || homeBean.getMerStatus() == 6) {
            this.ly_topAudit.setVisibility(View.VISIBLE);
            this.tv_Audit.setVisibility(View.VISIBLE);
            this.rl_top_advanced.setVisibility(View.GONE);
            this.tv_Audit.setText("审核未通过");
            this.tv_Audit.setTextColor(getActivity().getResources().getColor(R.color.color_app));
            this.ly_samll_logo.setVisibility(View.VISIBLE);
            this.tv_samll_tv.setText("未通过");
        } else if (homeBean.getMerStatus() == 8) {
            this.ly_topAudit.setVisibility(View.VISIBLE);
            this.tv_Audit.setVisibility(View.VISIBLE);
            this.rl_top_advanced.setVisibility(View.GONE);
            this.tv_Audit.setText("未人脸认证");
            this.tv_Audit.setTextColor(getActivity().getResources().getColor(R.color.color_app));
            this.ly_samll_logo.setVisibility(View.VISIBLE);
            this.tv_samll_tv.setText("未人脸认证");
        } else if (homeBean.getMerStatus() == 9) {
            this.ly_topAudit.setVisibility(View.VISIBLE);
            this.tv_Audit.setVisibility(View.VISIBLE);
            this.rl_top_advanced.setVisibility(View.GONE);
            this.tv_Audit.setText("您的商户信息审核不通过，已被关闭");
            this.tv_Audit.setTextColor(getActivity().getResources().getColor(R.color.color_app));
            this.ly_samll_logo.setVisibility(View.VISIBLE);
            this.tv_samll_tv.setText("关闭");
        }
        this.unionpayStatus = homeBean.getUnionpayStatus();
        this.rl_unionpayStatus.setVisibility(this.unionpayStatus == 2 ? View.VISIBLE : View.GONE);
        if (this.unionpayStatus == 2) {
            this.reportFailMsg = homeBean.getReportFailMsg();
            this.tv_reportFailMsg.setText(StringBuilderFactory.create("门店报备失败：")
                    .append(TextUtils.isEmpty(this.reportFailMsg) ? "-" : this.reportFailMsg).toString());
            // The same rule as in showBound, written negated: hide ly_update only when types are
            // missing or empty and the flag is not 0.
            if ((homeBean.getTypes() == null || homeBean.getTypes().size() <= 0) && homeBean.getAppointBsCustFlag() != 0) {
                this.ly_update.setVisibility(View.GONE);
            } else {
                this.ly_update.setVisibility(View.VISIBLE);
            }
        }
        updateAmountDisplay();
    }

    @Override
    public void onRefresh() {
        NoticePresenter homePresenter = (NoticePresenter) this.presenter;
        ApiService.getHomeData().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult()).subscribe(new HomeDataObserver(homePresenter));
        NoticePresenter bannerPresenter = (NoticePresenter) this.presenter;
        ApiService.getBanners().compose(RxSchedulersHelper.io_main()).subscribe(new BannerObserver(bannerPresenter));
        NoticePresenter messagePresenter = (NoticePresenter) this.presenter;
        ApiService.getMessageList().compose(RxSchedulersHelper.io_main()).subscribe(new MessageObserver(messagePresenter));
        NoticePresenter limitPresenter = (NoticePresenter) this.presenter;
        ApiService.getHuabeiLimit().compose(RxSchedulersHelper.io_main()).subscribe(new ReportTypeObserver(limitPresenter));
    }

    @Override
    public void showNotice(GNoticeModel gNoticeModel) {
        if (gNoticeModel.getCode().intValue() != 1) {
            return;
        }
        this.noticeEnabled = false;
        if (gNoticeModel.getData() != null && gNoticeModel.getData().size() != 0) {
            this.noticeList = new ArrayList<>();
            for (GNoticeModel.DataDTO dataDTO : gNoticeModel.getData()) {
                this.noticeList.add(new NoticeDTO(dataDTO.getPopDetail(), dataDTO.getId(), dataDTO.getTitle(), dataDTO.getId(), dataDTO.getDetail()));
            }
            Dialog previous = this.noticeDialog;
            if (previous != null) {
                previous.dismiss();
                this.noticeDialog = null;
            }
            (this.noticeDialog = new NoticeDialog(getActivity(), this.noticeList, R.style.MyDialog)).setNoOnclickListener(new AnnouncementItemClickListener(this));
            PrefsHelper.putString("lastLoginTime", "");
            this.noticeDialog.show();
            PrefsHelper.putInt("unreadAnnouncement", 1);
        } else {
            if (this.freezeOrderNum > 0) {
                getActivity();
                if (ActivityNavigator.canShowDialog()) {
                    showFrozenOrderDialog(this.freezeOrderNum);
                    return;
                }
            }
            this.pendingLoad = true;
            if (!TextUtils.isEmpty(PrefsHelper.getString("dmCode"))) {
                ((NoticePresenter) this.presenter).submitDmCode(PrefsHelper.getString("dmCode"));
            }
        }
    }

    @Override
    public void showHomeNotice(String msg) {}

    @Override
    public int getLayoutId() {
        return R.layout.frag_home;
    }

    /**
     * Binds banner pages from the URL strings given to refreshData. data keeps the BannerData the
     * adapter was built from, and BannerClickListener receives the adapter together with the page
     * position.
     */
    public class BannerImageAdapter extends BaseBannerAdapter {
        public BannerData data;
        /**
         * Outer fragment reference kept as a field, reachable by code that holds only the adapter.
         */
        public final HomeFragment homeFragment = HomeFragment.this;

        public BannerImageAdapter(BannerData bannerData) {
            this.data = bannerData;
        }

        @Override
        public void bindData(BaseViewHolder baseViewHolder, Object item, int position, int pageSize) {
            String imageUrl = (String) item;
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(baseViewHolder.itemView).load(imageUrl)
                    .error(R.color.grayc4)).placeholder(R.mipmap.banner_image)).fallback(R.color.grayc4))
                    .into((ImageView) baseViewHolder.findViewById(R.id.imageView));
            // A new listener is set on every bind, so a recycled page view always reports its
            // current position.
            baseViewHolder.itemView.setOnClickListener(new BannerClickListener(this, position));
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_banner;
        }
    }

    /**
     * Undoes the 40% dimming from showViewText whenever the merchant popup closes, including
     * closes caused by an outside tap.
     */
    public class PopupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            HomeFragment fragment = HomeFragment.this;
            fragment.setWindowAlpha(1.0f);
        }
    }
}
