/*
 * The home screen fragment shows today's takings, banners, a message marquee, pop-up notices, a
 * version update prompt, a merchant switch and the entries to the merchant's functions. loadHome,
 * initData and onResume fire ApiService requests whose observers receive the
 * MerchantInfoPresenter, and the view callbacks below (showHome, showBanner, showMessage,
 * showNotice, showVersion, showBound, showResult) render the answers. Function entries share state
 * through pendingAction: requestBound stores the asking entry, checkBound reloads the bound
 * merchant, and showBound reads and clears it before routing on the fresh status. boundBean keeps
 * the last bound merchant so that showResult can pick the reject screen. The EventBus registration
 * made in initView is removed in onDestroy.
 */
package com.obvetor.changshua.merchants.rennefen.fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.ApiService;
import api.MerchantApi;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BannerData;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.GNoticeModel;
import com.obvetor.changshua.merchants.model.MerInfoChooseList;
import com.obvetor.changshua.merchants.model.NoticeDTO;
import com.obvetor.changshua.merchants.model.RejectDTO;
import com.obvetor.changshua.merchants.model.mine.GVerson;
import com.obvetor.changshua.merchants.model.mine.VersonDTO;
import com.obvetor.changshua.merchants.model.pojo.BoundBean;
import com.obvetor.changshua.merchants.model.pojo.HomeBean;
import com.obvetor.changshua.merchants.model.pojo.MessageBean;
import com.obvetor.changshua.merchants.rennefen.activity.AggregateCodeQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBRejectActivity;
import com.obvetor.changshua.merchants.rennefen.activity.ChooseMachinesQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.DeductioncertificationActivity;
import com.obvetor.changshua.merchants.rennefen.activity.MagneticlistQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.MerchantsQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.ScanningMerchantNotcertifiedActivity;
import com.obvetor.changshua.merchants.rennefen.activity.ScanningMerchantOpenActivity;
import com.obvetor.changshua.merchants.rennefen.activity.ScanningMerchantRejectActivity;
import com.obvetor.changshua.merchants.rennefen.activity.ScanningMerchantauditActivity;
import com.obvetor.changshua.merchants.rennefen.activity.SettlementManagementActivity;
import com.obvetor.changshua.merchants.rennefen.activity.TinyQBpreRejectActivity;
import com.obvetor.changshua.merchants.rennefen.activity.TransactionCardListQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.UnionpayStoreActivity;
import com.obvetor.changshua.merchants.ui.activity.msgcenter.MessageCenterActivity;
import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.changshua.merchants.widget.marqueeview.MarqueeView;
import com.obvetor.linkage.merchants.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;
import com.zhpan.bannerview.utils.BannerUtils;

import app.dialog.DialogWindowHelper;
import app.picker.ConfirmDialog;
import app.picker.NoticeDialog;
import app.picker.VersionUpdateDialog;
import app.presenter3.BannerObserver;
import app.presenter3.HomeDataObserver;
import app.presenter3.MerchantInfoPresenter;
import app.presenter3.MessageObserver;
import app.presenter3.NoticeObserver;
import app.presenter3.VersionCheckObserver;
import app.util.AppUtils;
import app.util.DensityUtils;
import app.util.IntentBuilder;
import app.util.PrefsHelper;

import download.ApkDownloader;

import mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennefen.listeners.ApkDownloadCallback;
import rennefen.listeners.ApkDownloadHandler;
import rennefen.listeners.ApkInstallCallback;
import rennefen.listeners.BasicDataJumpListener;
import rennefen.listeners.ExitDialogListener;
import rennefen.listeners.HomeAnnouncementListener;
import rennefen.listeners.HomeClickListener;
import rennefen.listeners.MerchantChooseAdapter;
import rennefen.listeners.ScrollChangeListener;
import rennefen.listeners.ScrollChangedListener;

import util.ShortToast;

import view.HomeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab of MainRenneFenActivity (the QB variant): today's takings, banner, message marquee,
 * pop-up notices, version check, merchant switch and the entries to the merchant's functions.
 * Most entries first reload the bound merchant (checkBound) and act in showBound on its fresh
 * status; pendingAction says which entry asked.
 */
public class HomeQBFragment extends BaseFragment implements HomeView, SwipeRefreshLayout.OnRefreshListener {
    public static final int DEFAULT_STATE = 0;

    @BindView(R.id.netScroview)
    public NestedScrollView nestScroview;
    /**
     * Bound to the title bar; cutImg_1 uses it as the anchor for the merchant switch list.
     */
    @BindView(R.id.titleBar)
    public LinearLayout rootView;
    @BindView(R.id.sw_refresh)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    public BannerViewPager banner;
    @BindView(R.id.tv_message)
    public MarqueeView looperview;
    @BindView(R.id.bussion_name)
    public TextView bussion_name;
    @BindView(R.id.eyes_img)
    public ImageView eyes_img;
    @BindView(R.id.title_name)
    public TextView title_name;
    @BindView(R.id.cutImg)
    public ImageView cutImg;
    @BindView(R.id.cutImg_1)
    public ImageView cutImg_1;
    @BindView(R.id.leiji_money)
    public IconFontTextView leiji_money;
    @BindView(R.id.leiji_num)
    public IconFontTextView leiji_num;
    @BindView(R.id.ly_topAudit)
    public LinearLayout ly_topAudit;
    @BindView(R.id.tv_Audit)
    public TextView tv_Audit;
    /**
     * The anchor for the merchant switch list opened from cutImg.
     */
    @BindView(R.id.rl_top)
    public LinearLayout rl_top;
    /**
     * Visible only when the audit status is 0, and hidden for every other status in
     * showAuditState.
     */
    @BindView(R.id.img_auth)
    public ImageView img_auth;
    /**
     * Tapping it asks for the bound merchant with pendingAction 6.
     */
    @BindView(R.id.unionpay_store)
    public LinearLayout unionpay_store;

    /**
     * Null until the first showBound answer; showResult then reads its merchantType, and a null
     * value routes to the standard reject screen.
     */
    public BoundBean boundBean;
    /** Which entry asked for the bound merchant: 0 商户信息, 1 收款码, 2 结算管理, 3 卡认证, 4 卡管理, 5 交易卡认证, 6 银联门店. */
    public int pendingAction = -1;
    /**
     * Flipped by the eye icon; when false, updateAmountDisplay masks both the amount and the count
     * as "****".
     */
    public boolean amountVisible = true;
    /**
     * Kept as the server's string; it falls back to "0.00" when the answer is empty or when
     * showEmptyHome runs.
     */
    public String totalAmount = "0.00";
    public int totalCount = 0;

    /**
     * Cleared and refilled on each successful showBanner, so pages never pile up across refreshes.
     */
    public List<String> bannerUrls = new ArrayList<>();
    public ArrayList<String> marqueeTitles = new ArrayList<>();
    public List<NoticeDTO> notices = new ArrayList<>();
    /**
     * Kept so that a new batch of notices dismisses the dialog already on screen before a new one
     * opens.
     */
    public NoticeDialog noticeDialog;

    /**
     * Also read in onResume, so that no second version check starts while this dialog is showing.
     */
    public VersionUpdateDialog updateDialog;
    /**
     * Set from the latest version's path before the update dialog appears, so the download
     * handlers can read it from the fragment.
     */
    public String apkPath = "";
    /**
     * Both download and install callbacks are created once in initView and hold this fragment.
     */
    public ApkDownloader.DownloadCallback downloadListener;
    public ApkDownloader.InstallCallback installListener;
    /**
     * Set to true before the request goes out, so a failed or "no new version" answer still never
     * triggers a second check in this fragment's life.
     */
    public boolean versionChecked = false;

    /** Message dialogs (download / install failures). */
    public ConfirmDialog exitDialog;
    /** The reject notice; HomeClickListener closes it or loads the reject data. */
    public Dialog dialog;
    /** The merchant switch list. */
    public Dialog merchantDialog;

    /**
     * Every presenter call in this class casts to MerchantInfoPresenter, so returning any other
     * type would make those casts throw ClassCastException.
     */
    @Override
    public BasePresenter createPresenter() {
        return new MerchantInfoPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_home_qb;
    }

    @Override
    public void initView(View view) {
        // Registration here pairs with the unregister call in onDestroy; EventMessage and other
        // subscribers only fire between the two.
        EventBus.getDefault().register(this);
        downloadListener = new ApkDownloadCallback(this);
        installListener = new ApkInstallCallback(this);
        // Both scroll listeners receive the fragment, so they can react to the scroll position of
        // the nested scroll view.
        nestScroview.setOnScrollChangeListener(new ScrollChangeListener(this));
        nestScroview.getViewTreeObserver().addOnScrollChangedListener(new ScrollChangedListener(this));
        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.white);
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Pop-up notices load only here, once per view setup, while pull-to-refresh repeats only
     * loadHome.
     */
    @Override
    public void initData() {
        loadHome();
        MerchantInfoPresenter infoPresenter = (MerchantInfoPresenter) presenter;
        ApiService.getPopNotices().compose(RxSchedulersHelper.io_main()).subscribe(new NoticeObserver(infoPresenter));
    }

    /** Home figures, banner and message marquee; pull-to-refresh runs the same requests. */
    public final void loadHome() {
        MerchantInfoPresenter infoPresenter = (MerchantInfoPresenter) presenter;
        // Only the home figures pass through handleResult; banners and messages arrive raw and are
        // checked for code 1 in showBanner and showMessage.
        ApiService.getHomeData().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                .subscribe(new HomeDataObserver(infoPresenter));
        ApiService.getBanners().compose(RxSchedulersHelper.io_main()).subscribe(new BannerObserver(infoPresenter));
        ApiService.getMessageList().compose(RxSchedulersHelper.io_main()).subscribe(new MessageObserver(infoPresenter));
    }

    @Override
    public void onRefresh() {
        loadHome();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The version is checked once per fragment, and not while the update dialog is open.
        if (!versionChecked && (updateDialog == null || !updateDialog.isShowing())) {
            versionChecked = true;
            ApiService.getLatestVersion().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult())
                    .subscribe(new VersionCheckObserver((MerchantInfoPresenter) presenter));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * userStatusUpdate and cardauthsuccess reload the bound merchant with pendingAction at -1, so
     * showBound only refreshes the audit banner and the cache and opens no screen. This fragment
     * also receives the userStatusUpdate it posts itself after a merchant switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage message) {
        if (message.getType().equals("userStatusUpdate") || message.getType().equals("cardauthsuccess")) {
            pendingAction = -1;
            ((MerchantInfoPresenter) presenter).checkBound();
        } else if (message.getType().equals("reflashScanCodeUp")) {
            onRefresh();
        }
    }

    /**
     * The eye toggle works locally without a request, and the two switch icons ask the presenter
     * for the merchant list anchored under different views. The earnings row posts the plain
     * String "changeItem" rather than an EventMessage, and each remaining entry goes through
     * requestBound with the code listed at pendingAction.
     */
    @OnClick({R.id.eyes_img, R.id.cutImg, R.id.cutImg_1, R.id.unionpay_store, R.id.ly_home_to_earnings,
            R.id.business_information, R.id.Codelifting, R.id.card_certification, R.id.ly_jiaoyikarenzheng,
            R.id.settlement_management, R.id.card_mananger})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.eyes_img:
                amountVisible = !amountVisible;
                updateAmountDisplay();
                break;
            case R.id.cutImg:
                ((MerchantInfoPresenter) presenter).changeMerchantInfo(rl_top);
                break;
            case R.id.cutImg_1:
                ((MerchantInfoPresenter) presenter).changeMerchantInfo(rootView);
                break;
            case R.id.ly_home_to_earnings:
                EventBus.getDefault().post("changeItem");
                break;
            case R.id.business_information:
                requestBound(0);
                break;
            case R.id.Codelifting:
                requestBound(1);
                break;
            case R.id.settlement_management:
                requestBound(2);
                break;
            case R.id.card_certification:
                requestBound(3);
                break;
            case R.id.card_mananger:
                requestBound(4);
                break;
            case R.id.ly_jiaoyikarenzheng:
                requestBound(5);
                break;
            case R.id.unionpay_store:
                requestBound(6);
                break;
            default:
                break;
        }
    }

    /**
     * Several taps before the answer arrives leave only the last action, since pendingAction is
     * overwritten. The first showBound answer consumes it, and later answers see -1.
     */
    public final void requestBound(int action) {
        pendingAction = action;
        ((MerchantInfoPresenter) presenter).checkBound();
    }

    /**
     * It reads the current totalAmount and totalCount. For example, with amountVisible false the
     * icon becomes eyes_close and both text fields read "****", while the stored values stay
     * untouched for the next toggle.
     */
    public final void updateAmountDisplay() {
        eyes_img.setImageResource(amountVisible ? R.mipmap.eyes : R.mipmap.eyes_close);
        leiji_money.setText(amountVisible ? totalAmount : "****");
        leiji_num.setText(amountVisible ? String.valueOf(totalCount) : "****");
    }

    /**
     * The dmCode extra is added only when it is non-null, so screens started with null get no such
     * key.
     */
    public final void startScreen(Class<?> target, String dmCode) {
        IntentBuilder builder = IntentBuilder.with(getActivity());
        builder.targetClass = target;
        if (dmCode != null) {
            builder.getExtras().putString("dmCode", dmCode);
        }
        builder.start();
    }

    /**
     * Saves dmCode to preferences for other screens to read. The name prefers prefix plus alias,
     * so prefix "A" and alias "B" give "AB", and an empty prefix gives the alias alone. Without an
     * alias it uses businessName, and otherwise the stored userName. Both switch icons hide when
     * merStatus is 1.
     */
    @Override
    public void showHome(HomeBean homeBean) {
        PrefsHelper.putString("dmCode", homeBean.getDmCode());
        String name;
        if (!TextUtils.isEmpty(homeBean.getUnionAliasName())) {
            name = (TextUtils.isEmpty(homeBean.getUnionAliasNamePrefix()) ? "" : homeBean.getUnionAliasNamePrefix()) + homeBean.getUnionAliasName();
        } else if (!TextUtils.isEmpty(homeBean.getBusinessName())) {
            name = homeBean.getBusinessName();
        } else {
            name = PrefsHelper.getString("userName");
        }
        bussion_name.setText(name);
        title_name.setText(name);
        cutImg.setVisibility(homeBean.getMerStatus() == 1 ? View.GONE : View.VISIBLE);
        cutImg_1.setVisibility(homeBean.getMerStatus() == 1 ? View.GONE : View.VISIBLE);
        totalAmount = TextUtils.isEmpty(homeBean.getDayAmount()) ? "0.00" : homeBean.getDayAmount();
        totalCount = homeBean.getDayCount();
        showAuditState(homeBean.getMerStatus());
        updateAmountDisplay();
    }

    /** The audit banner under the name: hidden while the merchant is enabled or not yet submitted. */
    public final void showAuditState(int status) {
        // Status 1 hides both the audit row and the auth icon; status 0 hides the row but shows
        // the icon. Any other status shows the row, and statuses not listed below (for example 2
        // or 7) keep whatever text and color tv_Audit already had.
        if (status == 0 || status == 1) {
            ly_topAudit.setVisibility(View.GONE);
            img_auth.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
            return;
        }
        ly_topAudit.setVisibility(View.VISIBLE);
        img_auth.setVisibility(View.GONE);
        if (status == 3) {
            tv_Audit.setText("审核中");
            tv_Audit.setTextColor(getResources().getColor(R.color.secondaryColor));
        } else if (status == 4 || status == 5 || status == 6) {
            tv_Audit.setText("审核未通过");
            tv_Audit.setTextColor(getResources().getColor(R.color.color_app));
        } else if (status == 8) {
            tv_Audit.setText("未人脸认证");
            tv_Audit.setTextColor(getResources().getColor(R.color.color_app));
        } else if (status == 9) {
            tv_Audit.setText("您的商户信息审核不通过，已被关闭");
            tv_Audit.setTextColor(getResources().getColor(R.color.color_app));
        }
    }

    /**
     * Caches the bean, saves its dmCode and updates the audit row first, so refresh-only calls
     * with pendingAction -1 still update the screen. The action is copied and cleared before any
     * branch, so a later answer cannot reopen the same screen. Statuses 3, 4 to 6 and 9 block
     * every entry.
     */
    @Override
    public void showBound(BoundBean bean) {
        boundBean = bean;
        PrefsHelper.putString("dmCode", bean.getDmCode());
        showAuditState(bean.getStatus());
        int action = pendingAction;
        pendingAction = -1;
        if (action < 0) {
            return;
        }
        if (bean.getStatus() == 3) {
            ShortToast.showToast(getActivity(), "商户信息审核中，请耐心等待！");
            return;
        } else if (bean.getStatus() == 4 || bean.getStatus() == 5 || bean.getStatus() == 6) {
            showRejectDialog(bean);
            return;
        } else if (bean.getStatus() == 9) {
            ShortToast.showToast(getActivity(), "商户已停用，请联系客服处理");
            return;
        }
        String dmCode = bean.getDmCode();
        if (action == 0) {
            startScreen(MerchantsQBActivity.class, null);
        } else if (action == 1) {
            // A merchant without a terminal (terminalStatus 0) must choose one first, whatever its
            // audit status. For example, terminalStatus 1 with auditStatus 3 opens the reject
            // screen with the remark as auditMsg, and an auditStatus outside 0 to 3 opens the
            // not-certified screen.
            if (bean.getTerminalStatus() == 0) {
                startScreen(ChooseMachinesQBActivity.class, null);
            } else if (bean.getAuditStatus() == 0) {
                startScreen(AggregateCodeQBActivity.class, dmCode);
            } else if (bean.getAuditStatus() == 1) {
                IntentBuilder builder = IntentBuilder.with(getActivity());
                builder.targetClass = ScanningMerchantOpenActivity.class;
                builder.getExtras().putString("dmCode", dmCode);
                builder.getExtras().putString("commissary", bean.getCommissary());
                builder.start();
            } else if (bean.getAuditStatus() == 2) {
                startScreen(ScanningMerchantauditActivity.class, dmCode);
            } else if (bean.getAuditStatus() == 3) {
                IntentBuilder builder = IntentBuilder.with(getActivity());
                builder.targetClass = ScanningMerchantRejectActivity.class;
                builder.getExtras().putString("auditMsg", bean.getRemark());
                builder.start();
            } else {
                startScreen(ScanningMerchantNotcertifiedActivity.class, dmCode);
            }
        } else if (action == 2) {
            startScreen(SettlementManagementActivity.class, null);
        } else if (action == 3) {
            // Card certification gets the commissary value instead of the dmCode.
            IntentBuilder builder = IntentBuilder.with(getActivity());
            builder.targetClass = DeductioncertificationActivity.class;
            builder.getExtras().putString("commissary", bean.getCommissary());
            builder.start();
        } else if (action == 4) {
            startScreen(MagneticlistQBActivity.class, dmCode);
        } else if (action == 5) {
            startScreen(TransactionCardListQBActivity.class, dmCode);
        } else if (action == 6) {
            startScreen(UnionpayStoreActivity.class, dmCode);
        }
    }

    /** 审核驳回: OK loads the reject details (showResult 1), cancel closes the notice. */
    public final void showRejectDialog(BoundBean bean) {
        // The dialog is stored in the field so that a successful showResult with code 1 can
        // dismiss it. Because it is not cancelable, only its two buttons close it.
        dialog = new Dialog(getActivity(), R.style.DialogTheme);
        View view = View.inflate(getActivity(), R.layout.dialog_binging, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tx_rule = view.findViewById(R.id.tx_rule);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        // An empty remark shows as "-", which gives the text "您的商户信息审核驳回(-),请立即修改。".
        String remark = TextUtils.isEmpty(bean.getRemark()) ? "-" : bean.getRemark();
        tx_rule.setText("您的商户信息审核驳回(" + remark + "),请立即修改。");
        tv_ok.setText("立即修改");
        tv_ok.setOnClickListener(new HomeClickListener(this, 0));
        tv_cancel.setOnClickListener(new HomeClickListener(this, 1));
    }

    /** The merchant list of changeMerchantInfo, shown under the given view. */
    @Override
    public void showViewText(View view, String json) {
        // A code other than 1 only shows the server message, and no list opens.
        MerInfoChooseList list = JSON.parseObject(json, MerInfoChooseList.class);
        if (list.getCode() != 1) {
            ShortToast.showToast(getActivity(), list.getMessage());
            return;
        }
        List<MerInfoChooseList.DataDTO> merchants = list.getData();
        // Only one switch list exists at a time; an earlier one is dismissed before the new dialog
        // replaces the field.
        if (merchantDialog != null) {
            merchantDialog.dismiss();
        }
        merchantDialog = new Dialog(getActivity(), R.style.DialogTheme);
        View content = LayoutInflater.from(getActivity()).inflate(R.layout.popup_layout, null);
        merchantDialog.setContentView(content);
        // The list drops from the top at full width.
        DialogWindowHelper.showDialogWindow(merchantDialog, Gravity.TOP, R.style.main_menu_animStyle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout addLayout = content.findViewById(R.id.ly_add);
        TextView addText = content.findViewById(R.id.tv_add);
        RecyclerView recycler = content.findViewById(R.id.recycler);
        addText.setText("新增商户");
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(new MerchantChooseAdapter(this, getActivity(), R.layout.item_merinfochoose, merchants));
        // A null or empty merchant list hides the "新增商户" row, so the add listener is only attached
        // when there are merchants to pass it.
        if (merchants != null && !merchants.isEmpty()) {
            addLayout.setOnClickListener(new BasicDataJumpListener(this, merchants));
        } else {
            addLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 1: reject details; 115: the merchant switch answer.
     */
    @Override
    public void showResult(int code, String json) {
        // Code 1 answers the reject-details request; on success it closes the reject notice and
        // opens the edit screen with the data as a Serializable extra.
        if (code == 1) {
            RejectDTO rejectDTO = JSON.parseObject(json, RejectDTO.class);
            if (rejectDTO.getCode() == 1) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                IntentBuilder builder = IntentBuilder.with(getActivity());
                builder.getExtras().putSerializable("data", rejectDTO.getData());
                // A merchantType of 1 opens the tiny-merchant reject screen, and any other type
                // opens the standard one.
                builder.targetClass = boundBean != null && boundBean.getMerchantType() == 1
                        ? TinyQBpreRejectActivity.class : BasicStandardQBRejectActivity.class;
                builder.start();
            } else {
                ShortToast.showToast(getActivity(), rejectDTO.getMessage());
            }
        } else if (code == 115) {
            // Code 115 answers the merchant switch. On success it closes the list, posts
            // userStatusUpdate (which also reaches this fragment's EventMessage and reloads the
            // bound merchant) and reloads the home data.
            DataModel dataModel = JSON.parseObject(json, DataModel.class);
            if (dataModel.getCode().intValue() == 1) {
                ShortToast.showToast(getActivity(), "切换成功！");
                if (merchantDialog != null) {
                    merchantDialog.dismiss();
                }
                EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
                onRefresh();
            } else {
                ShortToast.showToast(getActivity(), dataModel.getMessage());
            }
        }
    }

    @Override
    public void showBanner(BannerData bannerData) {
        // A non-1 code leaves the banner as it was, with no message shown.
        if (bannerData.getCode() != 1) {
            return;
        }
        bannerUrls.clear();
        for (int i = 0; i < bannerData.getData().size(); i++) {
            bannerUrls.add(bannerData.getData().get(i).getPictureUrl());
        }
        // The adapter receives the whole BannerData, so a tap can look up the item behind its
        // position, while refreshData only receives the picture URLs. An empty data list gives an
        // empty banner.
        banner.setIndicatorSliderGap(BannerUtils.dp2px(4.0f)).setScrollDuration(1000).setLifecycleRegistry(getLifecycle())
                .setIndicatorGravity(0).setAdapter(new BannerAdapter(this, bannerData)).create();
        banner.setIndicatorHeight(DensityUtils.dp2px(getActivity(), 4.0f)).refreshData(bannerUrls);
    }

    @Override
    public void showMessage(MessageBean bean) {
        // On failure the old marquee keeps running and only the message is shown.
        if (bean.getCode() != 1) {
            ShortToast.showToast(getActivity(), bean.getMessage());
            return;
        }
        marqueeTitles.clear();
        if (bean.getData() != null && !bean.getData().isEmpty()) {
            for (int i = 0; i < bean.getData().size(); i++) {
                marqueeTitles.add(bean.getData().get(i).getTitle());
            }
        } else {
            // A null or empty list still fills the marquee with one placeholder line.
            marqueeTitles.add("暂无数据");
        }
        looperview.startWithList(marqueeTitles);
        // A tap on any line opens the message center; the position is ignored.
        looperview.setOnItemClickListener((position, textView) -> startScreen(MessageCenterActivity.class, null));
    }

    @Override
    public void showMessageList(MessageBean bean) {
        // Only failures are handled here, and a successful list changes nothing on this screen.
        if (bean.getCode() != 1) {
            ShortToast.showToast(getActivity(), bean.getMessage());
        }
    }

    @Override
    public void showNotice(GNoticeModel notice) {
        // Nothing opens unless the code is 1 and at least one notice exists.
        if (notice.getCode().intValue() != 1 || notice.getData() == null || notice.getData().isEmpty()) {
            return;
        }
        notices = new ArrayList<>();
        for (GNoticeModel.DataDTO item : notice.getData()) {
            // The item id fills two of the NoticeDTO constructor slots.
            notices.add(new NoticeDTO(item.getPopDetail(), item.getId(), item.getTitle(), item.getId(), item.getDetail()));
        }
        if (noticeDialog != null) {
            noticeDialog.dismiss();
        }
        noticeDialog = new NoticeDialog(getActivity(), notices, R.style.MyDialog);
        noticeDialog.setNoOnclickListener(new HomeAnnouncementListener(this));
        noticeDialog.show();
        // Each batch that is shown sets the unread-announcement flag to 1 in preferences.
        PrefsHelper.putInt("unreadAnnouncement", 1);
    }

    @Override
    public void showVersion(GVerson version) {
        // A null answer, or an installed version code equal to or above versionNo, shows nothing.
        // For example, installed 12 against versionNo 13 opens the dialog.
        if (version == null || AppUtils.getVersionCode(getActivity()) >= version.getVersionNo()) {
            return;
        }
        apkPath = version.getPath();
        ArrayList<String> lines = new ArrayList<>();
        // A null description becomes "", and splitting "" yields one empty element, so the dialog
        // then shows a single blank line; "a&b" gives two lines, "a" and "b".
        String description = version.getVersionDescription() == null ? "" : version.getVersionDescription();
        // Each '&'-separated part is one line of the dialog.
        for (String line : description.split("&")) {
            lines.add(line);
        }
        VersonDTO verson = new VersonDTO();
        verson.setVersonName(version.getVersionName());
        verson.setMsg(lines);
        ArrayList<VersonDTO> list = new ArrayList<>();
        list.add(verson);
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
        updateDialog = new VersionUpdateDialog(getActivity(), list, version.getUpdateType(), R.style.MyDialog);
        // A single handler serves both buttons and receives this fragment, so it can read apkPath
        // and the download callbacks.
        ApkDownloadHandler handler = new ApkDownloadHandler(this, 0);
        updateDialog.setYesOnclickListener(handler);
        updateDialog.setNoOnclickListener(handler);
        updateDialog.show();
    }

    /** A failed version check: only a real error is shown. */
    @Override
    public void showHomeNotice(String msg) {
        // "没有最新版本" is treated as a normal result and shown to no one. Other messages use the
        // application context, so the toast does not depend on the fragment's activity.
        if (!"没有最新版本".equals(msg)) {
            ShortToast.showToast(App.appContext, msg);
        }
    }

    @Override
    public void showHomeText(String msg) {
        ShortToast.showToast(getActivity(), msg);
    }

    /**
     * Zeroes the figures through updateAmountDisplay, so masking still applies while amountVisible
     * is false.
     */
    @Override
    public void showEmptyHome() {
        totalAmount = "0.00";
        totalCount = 0;
        updateAmountDisplay();
    }

    @Override
    public void showFlag(Boolean refreshing) {
        // Posting to the layout's queue applies the change on the main thread after pending layout
        // work; true shows the spinner and false hides it.
        refreshLayout.post(() -> refreshLayout.setRefreshing(refreshing));
    }

    @Override
    public void showLabel(String msg) {
        // The message is ignored; the call only stops the refresh spinner.
        showFlag(Boolean.FALSE);
    }

    @Override
    public void showToast(String msg) {
        // Shows the loading indicator with msg instead of a toast; hideLoading closes it.
        showLoading(msg);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void onError(String msg) {
        ShortToast.showToast(getActivity(), msg);
    }

    /** A one-button message; its OK closes it and posts "exit" (ExitDialogListener). */
    public static void showConfirmDialog(HomeQBFragment fragment, String message) {
        // Only one message dialog exists at a time; an earlier one is dismissed before the field
        // is replaced.
        if (fragment.exitDialog != null) {
            fragment.exitDialog.dialog.dismiss();
        }
        // The single button reads "确定", and the content is shown in bold.
        fragment.exitDialog = new ConfirmDialog(fragment.getActivity(), message, false, true, "确定");
        fragment.exitDialog.setOnBtnOnClickListener(new ExitDialogListener(fragment));
        fragment.exitDialog.boldContent();
        fragment.exitDialog.dialog.show();
    }

    /** The banner pages; a tap opens the banner's link (BannerClickListener). */
    public static class BannerAdapter extends BaseBannerAdapter<String> {
        public final HomeQBFragment fragment;
        public final BannerData bannerData;

        public BannerAdapter(HomeQBFragment fragment, BannerData bannerData) {
            this.fragment = fragment;
            this.bannerData = bannerData;
        }

        @Override
        public void bindData(BaseViewHolder<String> holder, String url, int position, int pageSize) {
            // Glide shows the banner_image placeholder while loading and the grayc4 color when the
            // load fails.
            Glide.with(holder.itemView).load(url).placeholder(R.mipmap.banner_image).error(R.color.grayc4)
                    .into((ImageView) holder.findViewById(R.id.imageView));
            // A new listener holding this adapter and the page position is set on each bind.
            holder.itemView.setOnClickListener(new BannerClickListener(this, position));
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_banner;
        }
    }
}
