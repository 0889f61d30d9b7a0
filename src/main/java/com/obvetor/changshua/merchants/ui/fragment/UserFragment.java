/*
 * Drives the merchant's own tab: it loads user info, version, wallet balances and the marketing
 * activity list, shows them, and turns taps into dialogs, screen starts or further requests.
 * Requests go out through MinePresenter, ApiService and MerchantApi, and their answers are handled
 * by the MineView methods below, which store them in fields and redraw the views. Those fields are
 * the shared state: merchantStatus, terminalStatus and userInfo decide which label and which
 * dialog a tap gives, activityList decides which activity screen opens, and the balances feed the
 * amount views. Wallet and activity taps do not open a screen directly; they set a pending target,
 * reload user info and let showUserInfo navigate with the fresh status. Face verification is a
 * chain of result codes in showResult, where 111 and 112 each send the next request.
 */
package com.obvetor.changshua.merchants.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.ApiService;
import api.MerchantApi;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.ActivityMeModel;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.GUploadModel;
import com.obvetor.changshua.merchants.model.GUserInfo;
import com.obvetor.changshua.merchants.model.GetFaceId;
import com.obvetor.changshua.merchants.model.GetFaceIdResult;
import com.obvetor.changshua.merchants.model.mine.GBalance;
import com.obvetor.changshua.merchants.model.mine.GVerson;
import com.obvetor.changshua.merchants.model.mine.VersonDTO;
import com.obvetor.changshua.merchants.ui.activity.mine.AgreementActivity;
import com.obvetor.changshua.merchants.ui.activity.mine.FeedbackActivity;
import com.obvetor.changshua.merchants.ui.activity.mine.SettingsActivity;
import com.obvetor.changshua.merchants.ui.activity.other.AboutActivity;
import com.obvetor.changshua.merchants.ui.activity.other.ChooseMachinesActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.ActiveWalletActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.MemberRedenvelopeActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.MerchantCashbackActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.MerchantcashCouponActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.ReceiptWalletActivity;
import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.linkage.merchants.R;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.net.model.WbFaceWillContent;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import app.dialog.BundleUtil;
import app.dialog.DialogWindowHelper;
import app.listener.ListenerDispatcher;
import app.picker.BottomDialog;
import app.picker.ConfirmDialog;
import app.picker.PermissionDialog;
import app.picker.VersionUpdateDialog;
import app.presenter2.BalanceJsonObserver;
import app.presenter2.FaceSignObserver;
import app.presenter2.FaceIdObserver;
import app.presenter2.MinePresenter;
import app.presenter2.ModifyObserver;
import app.presenter2.UploadModelObserver;
import app.util.AppUtils;
import app.util.DensityUtils;
import app.util.ImageCompressor;
import app.util.IntentBuilder;
import app.util.MoneyFormatUtils;
import app.util.StorageUtils;

import dialog.PermissionClickListener;
import download.ApkDownloader;

import merchant.ui.listeners.DialServiceListener;
import merchant.ui.listeners.UserAuditFailureListener;
import merchant.ui.listeners.UserDialogActionListener;
import merchant.ui.listeners.UserDialogDismissListener;
import merchant.ui.listeners.UserDownloadCallback;
import merchant.ui.listeners.UserExitDialogListener;
import merchant.ui.listeners.UserImageCompressTask;

import mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennefen.listeners.ScrollChangedListener;

import ui.click.DialogDismissClickListener;

import util.ShortToast;

import view.MineView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The "mine" tab of MainActivity: merchant name and terminal, the activity and collection wallets,
 * the marketing activities, head image, face verification, version check and the menu entries.
 * Its presenter is a MinePresenter; results come back through MineView.
 */
public class UserFragment extends BaseFragment implements MineView, SwipeRefreshLayout.OnRefreshListener {
    public static final int ZERO = 0;

    @BindView(R.id.sw_refresh)
    public SwipeRefreshLayout refreshLayout;
    @BindView(com.umeng.cconfig.R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.headImg)
    public ImageView headImg;
    @BindView(R.id.me_nickname)
    public TextView me_nickname;
    @BindView(R.id.me_sn)
    public TextView me_sn;
    @BindView(R.id.t_f_certification)
    public TextView certification;
    @BindView(R.id.versonName)
    public TextView versonName;
    @BindView(R.id.canItBeUpdated)
    public TextView canItBeUpdated;
    @BindView(R.id.eyes_img_s)
    public ImageView eyes_img_s;
    /**
     * Shows the sum of both wallet balances, or the mask, as set by refreshAmountView.
     */
    @BindView(R.id.amount)
    public IconFontTextView amount;
    @BindView(R.id.rl_wallet_bg)
    public RelativeLayout rl_wallet_bg;
    @BindView(R.id.tv_text)
    public TextView tv_text;
    @BindView(R.id.img_active)
    public ImageView img_active;
    @BindView(R.id.tv_active)
    public TextView tv_active;
    @BindView(R.id.img_collection)
    public ImageView img_collection;
    @BindView(R.id.tv_collection)
    public TextView tv_collection;
    /**
     * Visibility of the activity block as a whole: showText hides it for an empty list and shows
     * it otherwise.
     */
    @BindView(R.id.ly_wallect)
    public LinearLayout ly_wallect;
    @BindView(R.id.ly_vipOrMer)
    public LinearLayout ly_vipOrMer;
    @BindView(R.id.ly_activity)
    public LinearLayout ly_activity;
    @BindView(R.id.view_1)
    public View view_1;
    @BindView(R.id.img_vipOrMer)
    public ImageView img_vipOrMer;
    @BindView(R.id.img_activity)
    public ImageView img_activity;
    @BindView(R.id.tv_vipOrMer)
    public TextView tv_vipOrMer;
    @BindView(R.id.tv_activity)
    public TextView tv_activity;
    @BindView(R.id.img_vipOrMer_ing)
    public ImageView img_vipOrMer_ing;
    @BindView(R.id.img_activity_ing)
    public ImageView img_activity_ing;

    /** The reject / pending dialogs; UserAuditFailureListener and UserDialogDismissListener close it. */
    public Dialog dialog;
    /** Exit and customer-service confirmations; their listeners close it. */
    public ConfirmDialog confirmDialog;
    /** Camera / album chooser shown once the avatar permissions are granted. */
    public BottomDialog pendingDialog;
    /** Settings notice shown when the avatar permissions are denied. */
    public PermissionDialog activityPresenter;
    /** The version dialog; it also shows the download progress. */
    public VersionUpdateDialog updateDialog;
    /**
     * Created in initView with a reference to this fragment.
     */
    public ApkDownloader.DownloadCallback listener;
    public GVerson versionInfo;
    /**
     * Download source of the new apk; set by showVersion only when a manual check finds a newer
     * version, and empty until then.
     */
    public String apkPath = "";
    /** File name of the downloaded apk. */
    public String tempString = "";
    /**
     * True after a tap on the update entry, false at start and after pull-to-refresh; it decides
     * whether a version answer opens the dialog or the latest-version toast, or only updates the
     * badge.
     */
    public boolean isManualCheck;

    /**
     * Null until the first successful user-info answer; onCertificationClick returns early while
     * it is null, and the face and audit dialogs read it.
     */
    public GUserInfo.DataDTO userInfo;
    /**
     * Passed as the "dmCode" extra to the wallet and coupon screens and as the user id of face
     * verification; null before user info arrives, so an early tap on the collection wallet passes
     * null.
     */
    public String dmCode;
    /**
     * Starts at 1, which none of the status checks (3 pending, 4 rejected, 9 disabled) match;
     * overwritten by each user-info answer.
     */
    public int merchantStatus = 1;
    public int terminalStatus;
    /**
     * Set with pendingTarget by a wallet or activity tap; showUserInfo consumes it, and a failed
     * answer or onError clears it.
     */
    public boolean pendingNavigation = false;
    public int pendingTarget = 0; // 0无 1活动钱包 2会员红包或返现 3现金券
    /**
     * Starts empty and is replaced by each non-empty list answer; until then targets 2 and 3 open
     * nothing.
     */
    public List<ActivityMeModel.DataDTO> activityList = new ArrayList<>();

    /**
     * Only toggled by the eye icon; hiding the numbers does not clear the balances.
     */
    public boolean amountVisible = true;
    public double activeBalance = 0;
    public double collectionBalance = 0;

    public String headImgUrl;
    public LocalMedia selectedMedia = new LocalMedia();
    public String imageDir = "";
    public String imageName;

    /** Face verification state: nonce and step of the signing round, the SDK order and face id. */
    public String nonce;
    public int faceStep = 0;
    public String faceId;
    public String faceOrderNo;
    /** Failed face verifications; from the second one on no reference photo is sent. */
    public int sourcePhotoType = 0;
    /** The compressed living-card photo of a small merchant, used as the reference photo. */
    public byte[] photoBytes;

    @Override
    public BasePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_user;
    }

    @Override
    public void initView(View view) {
        // Needed for the @Subscribe handlers below.
        EventBus.getDefault().register(this);
        listener = new UserDownloadCallback(this);
        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.white);
        refreshLayout.setOnRefreshListener(this);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollChangedListener(this));
        // Installed version name, read once; showVersion compares the version code, not this text.
        versonName.setText(AppUtils.getVersionName(getActivity()));
    }

    /**
     * The first load sends the same requests as pull-to-refresh, with the loading dialog.
     */
    @Override
    public void initData() {
        loadAll(true);
    }

    /**
     * Starts four independent requests whose answers can arrive in any order, so each view method
     * works from its own answer plus the fields others have set. showMessage only reaches the
     * user-info load: true at first start, false on refresh.
     */
    public final void loadAll(boolean showMessage) {
        // The cast holds because createPresenter returns a MinePresenter.
        MinePresenter minePresenter = (MinePresenter) presenter;
        minePresenter.loadUserInfo(showMessage);
        minePresenter.loadVersion();
        minePresenter.loadBalance();
        // The activity list request is built here from MerchantApi rather than by a presenter
        // method; only its observer is given the presenter.
        MerchantApi.fetchActivityList().compose(RxSchedulersHelper.io_main()).subscribe(new BalanceJsonObserver(minePresenter));
    }

    @Override
    public void onRefresh() {
        // A refresh counts as an automatic check: the version badge is updated but no dialog shows.
        isManualCheck = false;
        loadAll(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView; EventBus throws if the same subscriber is
        // registered twice, so initView must not run again without this.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.about_us, R.id.activewalletLin, R.id.agreement, R.id.checkForUpdates, R.id.customer_service,
            R.id.eyes_img_s, R.id.feed_back, R.id.headImg, R.id.ly_activity, R.id.ly_vipOrMer, R.id.me_setting,
            R.id.receiptWalletLin, R.id.t_f_certification, R.id.to_amount})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkForUpdates:
                // Marked before the request so showVersion and showSubtitle see a manual check;
                // the flag then stays true until the next refresh.
                isManualCheck = true;
                ((MinePresenter) presenter).loadVersion();
                break;
            case R.id.eyes_img_s:
                // Toggles and redraws at once from the stored balances, without a request.
                amountVisible = !amountVisible;
                refreshAmountView();
                break;
            case R.id.me_setting:
                startScreen(SettingsActivity.class);
                break;
            case R.id.feed_back:
                startScreen(FeedbackActivity.class);
                break;
            case R.id.about_us:
                startScreen(AboutActivity.class);
                break;
            case R.id.agreement:
                startScreen(AgreementActivity.class);
                break;
            case R.id.customer_service:
                // DialServiceListener dials only for the customer-service confirmation.
                if (confirmDialog != null) {
                    confirmDialog.dialog.dismiss();
                }
                // Replaced only after the old one was dismissed, so a single confirmation is open;
                // showMessageDialog and showExitDialog follow the same pattern.
                confirmDialog = new ConfirmDialog(getActivity(), "客服电话：400-000-0000", false, false, "取消", "拨打");
                confirmDialog.setOnBtnOnClickListener(new DialServiceListener(this, false));
                confirmDialog.dialog.show();
                break;
            case R.id.headImg: {
                // Stored in the shared dialog field; not cancelable, so back and outside taps
                // leave it open, and its OK listener gets action 0.
                dialog = new Dialog(getActivity(), R.style.DialogTheme);
                View dialogView = View.inflate(getActivity(), R.layout.dialog_permission, null);
                dialog.setContentView(dialogView);
                dialog.setCancelable(false);
                DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView tx_rule = dialogView.findViewById(R.id.tx_rule);
                TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
                tx_rule.setText("上传头像需要打开您的相机和读写照片权限");
                tv_ok.setOnClickListener(new UserDialogActionListener(this, dialog, 0));
                break;
            }
            case R.id.activewalletLin:
            case R.id.to_amount:
                // Navigation waits for fresh user info; onUserInfo opens the target by status.
                pendingNavigation = true;
                // Both the wallet row and the amount mean the activity wallet, target 1.
                pendingTarget = 1;
                ((MinePresenter) presenter).loadUserInfo(true);
                break;
            case R.id.receiptWalletLin: {
                // Opens directly without a status check, unlike the activity wallet, using the
                // dmCode of the last user-info answer.
                IntentBuilder builder = IntentBuilder.with(getActivity());
                builder.targetClass = ReceiptWalletActivity.class;
                builder.getExtras().putString("dmCode", dmCode);
                builder.start();
                break;
            }
            case R.id.ly_vipOrMer:
                pendingNavigation = true;
                // Target 2 is the first slot: red envelope, cashback, or a lone cash coupon.
                pendingTarget = 2;
                ((MinePresenter) presenter).loadUserInfo(true);
                break;
            case R.id.ly_activity:
                // With a single activity only the first slot is filled, so this one opens nothing.
                if (activityList.size() == 1) {
                    return;
                }
                pendingNavigation = true;
                // Target 3 is the second slot, which only ever shows a cash coupon.
                pendingTarget = 3;
                ((MinePresenter) presenter).loadUserInfo(true);
                break;
            case R.id.t_f_certification:
                onCertificationClick();
                break;
            default:
                break;
        }
    }

    /**
     * Starts a screen with no extras; the wallet and coupon screens need dmCode and are started
     * separately.
     */
    public final void startScreen(Class<?> target) {
        IntentBuilder builder = IntentBuilder.with(getActivity());
        builder.targetClass = target;
        builder.start();
    }

    /**
     * The label under the name says what the merchant still has to do; a tap starts that step.
     */
    public final void onCertificationClick() {
        // Every branch below reads status fields that only a user-info answer sets.
        if (userInfo == null) {
            return;
        }
        // Checks run in the same order as the labels in showUserInfo, so a tap starts the step its
        // label names. Example: status 1, terminalStatus 0 and doubleAuthStatus 0 show the bind
        // dialog, not face verification, because the terminal check comes first.
        if (merchantStatus == 3) {
            ShortToast.showToast(getActivity(), "商户信息审核中，请耐心等待！");
        } else if (merchantStatus == 4) {
            showAuditFailureDialog();
        } else if (merchantStatus == 9) {
            ShortToast.showToast(getActivity(), "商户已停用，请联系客服处理");
        } else if (terminalStatus == 0) {
            showActionDialog("您还未绑定机具，请先绑定机具。", "去绑定", 1);
        } else if (userInfo.getDoubleAuthStatus() == 0) {
            showFaceDialog();
        } else if (userInfo.getDoubleAuthStatus() == 1) {
            // Any other doubleAuthStatus means the label is hidden and a tap does nothing.
            showActionDialog("使用本产品您需完成意愿录制，请点击‘去授权’根据指引完成录制。", "去授权", 2);
        }
    }

    /** A two-button notice whose OK runs UserDialogActionListener's action. */
    public final void showActionDialog(String message, String ok, int action) {
        // Not stored in a field, so only the listeners given it can close it.
        Dialog actionDialog = new Dialog(getActivity(), R.style.DialogTheme);
        View view = View.inflate(getActivity(), R.layout.dialog_doubleauth, null);
        actionDialog.setContentView(view);
        actionDialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(actionDialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tx_rule = view.findViewById(R.id.tx_rule);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        tx_rule.setText(message);
        tv_ok.setText(ok);
        tv_ok.setOnClickListener(new UserDialogActionListener(this, actionDialog, action));
        tv_cancel.setOnClickListener(new DialogDismissClickListener(actionDialog, 11));
    }

    /** Asks for face verification; OK signs a new round for this merchant. */
    public final void showFaceDialog() {
        Dialog faceDialog = new Dialog(getActivity(), R.style.DialogTheme);
        View view = View.inflate(getActivity(), R.layout.dialog_doubleauth, null);
        faceDialog.setContentView(view);
        faceDialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(faceDialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tx_rule = view.findViewById(R.id.tx_rule);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        tx_rule.setText("使用本产品您需完成人脸认证，请点击‘去认证’根据指引完成认证。");
        tv_ok.setText("去认证");
        // dmCode is passed by value now; a later user-info answer does not change what this
        // dialog's listener holds.
        tv_ok.setOnClickListener(new PermissionClickListener(this, faceDialog, dmCode));
        tv_cancel.setOnClickListener(new DialogDismissClickListener(faceDialog, 12));
    }

    /** 审核驳回: shows the reason and opens the audit-failure screen. */
    public final void showAuditFailureDialog() {
        // Written to the shared dialog field; userInfo must be non-null, which both callers
        // ensure, since onCertificationClick checks it and navigatePending runs after it is set.
        dialog = new Dialog(getActivity(), R.style.DialogTheme);
        View view = View.inflate(getActivity(), R.layout.dialog_binging, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tx_rule = view.findViewById(R.id.tx_rule);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        // A null or empty remark shows as "-", so the text reads "审核驳回(-)" rather than containing
        // null.
        String remark = TextUtils.isEmpty(userInfo.getRemark()) ? "-" : userInfo.getRemark();
        tx_rule.setText("您的商户信息审核驳回(" + remark + "),请立即修改。");
        tv_ok.setText("立即修改");
        tv_ok.setOnClickListener(new UserAuditFailureListener(this, userInfo, 0));
        tv_cancel.setOnClickListener(new UserDialogDismissListener(this, 0));
    }

    /** Called by the permission chooser: album only, without the camera button. */
    public final void selectPhotoAlbum(boolean showCamera) {
        openPicker(showCamera);
    }

    /**
     * The amount shows the sum of both wallets; hidden amounts are masked as "****" while the
     * balances are kept for the next toggle.
     */
    public final void refreshAmountView() {
        // Icon and texts change together so the eye always matches the shown state.
        eyes_img_s.setImageResource(amountVisible ? R.mipmap.me_eye : R.mipmap.me_eye_no);
        if (amountVisible) {
            // Example: balances 12.5 and 7.5 give formatMoney(20.0) here and 12.5 and 7.5 in the
            // two wallet lines.
            amount.setText(MoneyFormatUtils.formatMoney(activeBalance + collectionBalance));
            tv_active.setText(MoneyFormatUtils.formatMoney(activeBalance));
            tv_collection.setText(MoneyFormatUtils.formatMoney(collectionBalance));
        } else {
            amount.setText("****");
            tv_active.setText("****");
            tv_collection.setText("****");
        }
    }

    /** Compresses the picked image into the app's storage and uploads it as the head image. */
    public final void compressAndUpload(String path, boolean checkSize) {
        try {
            // The storage root is read every call and created if missing, so a removed directory
            // does not stop the next upload.
            imageDir = StorageUtils.getStorageRoot(getActivity());
            File dir = new File(imageDir);
            if (!dir.exists()) dir.mkdirs();
            // Named by the current millisecond with a leading slash, so the full path is root plus
            // name and each pick writes a new file.
            imageName = "/" + System.currentTimeMillis() + ".jpg";
            // 80 dp converted to pixels bounds both width and height of the compressed head image.
            float size = DensityUtils.dpToPx(getActivity(), 80.0F);
            ImageCompressor.compressToBounds(path, imageDir + imageName, size, size, checkSize);
            // Uploads only if the compressor wrote the file; otherwise nothing is sent and no
            // message shows.
            if (new File(imageDir + imageName).exists()) {
                ApiService.uploadImage(imageDir + imageName).compose(RxSchedulersHelper.io_main())
                        .subscribe(new UploadModelObserver((MinePresenter) presenter));
            }
        } catch (Exception e) {
            // A failure in directory creation, compression or request building ends here with a
            // toast carrying the exception message.
            e.printStackTrace();
            ShortToast.showToast(getActivity(), "上传失败！" + e.getMessage());
        }
    }

    /**
     * Builds the version dialog on first use (with an empty description) and shows the download
     * progress in it.
     */
    public final void showUpdateProgress(float progress) {
        // Reuses the dialog showVersion built when one exists, so progress lands in the dialog
        // already on screen.
        boolean isFirstInit = updateDialog == null;
        if (isFirstInit) {
            updateDialog = new VersionUpdateDialog(getActivity(), new ArrayList<VersonDTO>(),
                    versionInfo == null ? 0 : versionInfo.getUpdateType(), R.style.MyDialog);
            updateDialog.show();
        }
        // Called for every progress step; only the first call with no dialog builds and shows one.
        updateDialog.showProgress(progress);
    }

    /** A one-button message; its OK only closes it. */
    public static void showMessageDialog(UserFragment fragment, String message) {
        // Dismissed before replacing, so the shared field points at the only open confirmation.
        if (fragment.confirmDialog != null) {
            fragment.confirmDialog.dialog.dismiss();
        }
        fragment.confirmDialog = new ConfirmDialog(fragment.getActivity(), message, false, true, "确定");
        // The true flag marks this as a plain message, unlike the false given for the call dialog.
        fragment.confirmDialog.setOnBtnOnClickListener(new DialServiceListener(fragment, true));
        fragment.confirmDialog.dialog.show();
    }

    /** Asks before logging out; UserExitDialogListener posts "exit". */
    public static void showExitDialog(UserFragment fragment, String message) {
        if (fragment.confirmDialog != null) {
            fragment.confirmDialog.dialog.dismiss();
        }
        fragment.confirmDialog = new ConfirmDialog(fragment.getActivity(), message, false, true, "确定");
        fragment.confirmDialog.setOnBtnOnClickListener(new UserExitDialogListener(fragment));
        // Only the exit confirmation makes its message bold.
        fragment.confirmDialog.boldContent();
        fragment.confirmDialog.dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage msg) {
        // Both status events reload user info quietly, which redraws the label and also fulfils
        // any pending navigation.
        if (msg.getType().equals("userStatusUpdate") || msg.getType().equals("editMerInfosuccess")) {
            ((MinePresenter) presenter).loadUserInfo(false);
        } else if (msg.getType().equals("coupnosStatusUpdate")) {
            ((MinePresenter) presenter).loadBalance();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String msg) {
        // String events are matched exactly; only "reflashIncome" reloads balances, any other
        // string is ignored.
        if (msg.equals("reflashIncome")) {
            ((MinePresenter) presenter).loadBalance();
        }
    }

    @Override
    public void showUserInfo(GUserInfo gUserInfo) {
        // On a non-success code the pending tap is dropped, so a later reload does not open a
        // screen.
        if (gUserInfo.getCode() != 1) {
            pendingNavigation = false;
            ShortToast.showToast(getActivity(), gUserInfo.getMessage());
            return;
        }
        // Missing data leaves every field and view as it was.
        if (gUserInfo.getData() == null) return;
        userInfo = gUserInfo.getData();
        dmCode = userInfo.getDmCode();
        // Status fields are set before navigatePending runs, so the navigation checks use this
        // answer.
        merchantStatus = userInfo.getStatus();
        terminalStatus = userInfo.getTerminalStatus();
        // An empty head icon keeps the current image, such as one just uploaded.
        if (!TextUtils.isEmpty(userInfo.getHeadIcon())) {
            headImgUrl = userInfo.getHeadIcon();
            showHeadImage();
        }
        // A small merchant's living-card photo is the reference photo of face verification.
        if (userInfo.getMerchantType() == 1 && !TextUtils.isEmpty(userInfo.getLivingCardInfoUrl())) {
            // Runs on its own thread to keep the work off the main thread; a new thread starts on
            // each qualifying answer, including every refresh.
            new Thread(new UserImageCompressTask(this, userInfo.getLivingCardInfoUrl())).start();
        }
        if (pendingNavigation) {
            pendingNavigation = false;
            // Runs before the texts below are updated, though both read the same fresh fields.
            navigatePending();
        }
        // The business name wins; without one the commissary is shown.
        String realName = TextUtils.isEmpty(userInfo.getBusinessName()) ? userInfo.getCommissary() : userInfo.getBusinessName();
        me_nickname.setText(realName);
        certification.setVisibility(View.VISIBLE);
        // Cleared first; the terminal line appears only when no step is left.
        me_sn.setText("");
        if (merchantStatus == 3) {
            certification.setText("审核中");
        } else if (merchantStatus == 4) {
            certification.setText("审核驳回");
        } else if (merchantStatus == 9) {
            certification.setText("停用");
        } else if (terminalStatus == 0) {
            certification.setText("绑定机具");
        } else if (userInfo.getDoubleAuthStatus() == 0) {
            certification.setText("去认证");
        } else if (userInfo.getDoubleAuthStatus() == 1) {
            certification.setText("去授权");
        } else {
            certification.setVisibility(View.GONE);
            // Example: status 1, terminalStatus 1 and doubleAuthStatus 2 hide the label and show
            // the terminal TUSN.
            me_sn.setText("机具TUSN：" + userInfo.getSn());
        }
    }

    /** Opens what the last wallet / activity tap asked for, once the merchant is enabled. */
    public final void navigatePending() {
        // Same blocking statuses as onCertificationClick; terminal and face steps do not block
        // navigation.
        if (merchantStatus == 3) {
            ShortToast.showToast(getActivity(), "商户信息审核中，请耐心等待！");
            return;
        } else if (merchantStatus == 4) {
            showAuditFailureDialog();
            return;
        } else if (merchantStatus == 9) {
            ShortToast.showToast(getActivity(), "商户已停用，请联系客服处理");
            return;
        }
        if (pendingTarget == 1) {
            IntentBuilder builder = IntentBuilder.with(getActivity());
            builder.targetClass = ActiveWalletActivity.class;
            builder.getExtras().putString("dmCode", dmCode);
            builder.start();
        } else if (pendingTarget == 2) {
            // The first item of type 0 or 1 decides; a type 2 item opens the coupon screen only
            // when it is the sole activity. Example: [2, 0] skips the coupon because there are two
            // items and opens the red envelope; [2] opens the coupon; an empty list opens nothing.
            for (ActivityMeModel.DataDTO item : activityList) {
                if (item.getActivityType() == 0) {
                    startScreen(MemberRedenvelopeActivity.class);
                    return;
                } else if (item.getActivityType() == 1) {
                    startScreen(MerchantCashbackActivity.class);
                    return;
                } else if (item.getActivityType() == 2 && activityList.size() == 1) {
                    startCashCoupon();
                    return;
                }
            }
        } else if (pendingTarget == 3) {
            // Opens the coupon screen for the first type 2 item; with none, nothing happens and no
            // message shows.
            for (ActivityMeModel.DataDTO item : activityList) {
                if (item.getActivityType() == 2) {
                    startCashCoupon();
                    return;
                }
            }
        }
    }

    public final void startCashCoupon() {
        IntentBuilder builder = IntentBuilder.with(getActivity());
        builder.targetClass = MerchantcashCouponActivity.class;
        builder.getExtras().putString("dmCode", dmCode);
        builder.start();
    }

    /** The marketing activity list (json of ActivityMeModel) fills the two activity slots. */
    @Override
    public void showText(String json) {
        ActivityMeModel model = JSON.parseObject(json, ActivityMeModel.class);
        // A non-success code shows the server message and leaves the previous list and slots as
        // they are.
        if (model.getCode() != 1) {
            ToastUtils.s(getActivity(), model.getMessage());
            return;
        }
        // An empty or missing list hides the block; activityList keeps its earlier value.
        if (model.getData() == null || model.getData().isEmpty()) {
            ly_wallect.setVisibility(View.GONE);
            return;
        }
        activityList = model.getData();
        ly_wallect.setVisibility(View.VISIBLE);
        // A single activity goes in the first slot and hides the divider. With more, types 0 and 1
        // share the first slot and type 2 takes the second.
        view_1.setVisibility(activityList.size() == 1 ? View.GONE : View.VISIBLE);
        // Slots are set in list order, so a later item of type 0 or 1 overwrites an earlier one in
        // the first slot. Example: [0, 1, 2] ends with cashback in the first slot and the coupon
        // in the second.
        for (ActivityMeModel.DataDTO item : activityList) {
            int type = item.getActivityType();
            if (type == 0) {
                img_vipOrMer.setBackgroundResource(R.mipmap.img_vip);
                tv_vipOrMer.setText("会员红包活动");
                tv_vipOrMer.setTextColor(getResources().getColor(R.color.color_ff8d1d));
                img_vipOrMer_ing.setBackgroundResource(R.mipmap.vip_ing);
            } else if (type == 1) {
                img_vipOrMer.setBackgroundResource(R.mipmap.img_mer);
                tv_vipOrMer.setText("商户返现活动");
                tv_vipOrMer.setTextColor(getResources().getColor(R.color.color_ff6615));
                img_vipOrMer_ing.setBackgroundResource(R.mipmap.mer_ing);
            } else if (type == 2) {
                // The slot is picked per item from the list size, so a lone coupon uses the first
                // slot's views.
                ImageView img = activityList.size() == 1 ? img_vipOrMer : img_activity;
                TextView text = activityList.size() == 1 ? tv_vipOrMer : tv_activity;
                ImageView ing = activityList.size() == 1 ? img_vipOrMer_ing : img_activity_ing;
                img.setBackgroundResource(R.mipmap.img_money);
                text.setText("现金劵活动");
                text.setTextColor(getResources().getColor(R.color.color_fd2a2a));
                ing.setBackgroundResource(R.mipmap.money_ing);
            }
        }
    }

    @Override
    public void showBalance(GBalance balance) {
        // Both balances are stored before redrawing, so the mask toggle can show them again
        // without a request.
        activeBalance = balance.getActivityWalletBalance();
        collectionBalance = balance.getCollectionWalletBalance();
        refreshAmountView();
    }

    @Override
    public void showVersion(GVerson version) {
        if (version == null) return;
        versionInfo = version;
        // Example: installed code 25 and versionNo 26 show the badge; 26 and 26 count as up to
        // date.
        if (AppUtils.getVersionCode(getActivity()) < version.getVersionNo()) {
            canItBeUpdated.setVisibility(View.VISIBLE);
            // Automatic checks only show the badge.
            if (!isManualCheck) return;
            // Saved for the download; tempString becomes merchant_2.3.0.apk for version name
            // 2.3.0.
            apkPath = version.getPath();
            tempString = "merchant_" + version.getVersionName() + ".apk";
            ArrayList<String> lines = new ArrayList<>();
            // A null description is treated as empty; splitting an empty text still gives one
            // empty line, and "A&B" gives the lines "A" and "B".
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
            // An earlier dialog, including one built by showUpdateProgress, is dismissed before
            // the field is replaced.
            if (updateDialog != null) {
                updateDialog.dismiss();
            }
            updateDialog = new VersionUpdateDialog(getActivity(), list, version.getUpdateType(), R.style.MyDialog);
            updateDialog.setYesOnclickListener(new ListenerDispatcher(this));
            updateDialog.show();
        } else {
            canItBeUpdated.setVisibility(View.GONE);
            if (isManualCheck) {
                ShortToast.showToast(App.appContext, "当前已是最新版本!");
            }
        }
    }

    @Override
    public void showUpload(GUploadModel model) {
        // The stored URL becomes the head image in a second request.
        if (model.getCode() == 1) {
            // Data is read without a null check on success; the URL is kept so finishRefresh can
            // show it once the second request succeeds.
            headImgUrl = model.getData().getImgUrl();
            ApiService.updateHeadIcon(headImgUrl).compose(RxSchedulersHelper.io_main())
                    .subscribe(new ModifyObserver((MinePresenter) presenter));
        } else {
            ShortToast.showToast(App.appContext, model.getMessage());
        }
    }

    /** The head image was saved: show it. */
    @Override
    public void finishRefresh() {
        showHeadImage();
    }

    public final void showHeadImage() {
        // Loads headImgUrl, from user info or the last upload; Glide ties the load to this
        // fragment's lifecycle.
        Glide.with(this).load(headImgUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(headImg);
    }

    /**
     * Face verification: 111 is a signature (for the face id at step 0, for the SDK at step 1),
     * 112 the face id and order, 113 the server's check of the finished verification.
     */
    @Override
    public void showResult(int code, String json) {
        // Step 0's signature asks for a face id, the 112 answer stores id and order and asks for a
        // second signature, and that 111 at step 1 starts the SDK. nonce must be set before the
        // first 111, since the face id request, the second signature and the SDK input all carry
        // it.
        if (code == 111) {
            BaseModel baseModel = JSON.parseObject(json, BaseModel.class);
            // A failed signature ends the round here and closes the loading dialog.
            if (baseModel.getCode() != 1) {
                dismissLoading();
                ToastUtils.s(getActivity(), baseModel.getMessage());
                return;
            }
            if (faceStep == 0) {
                GetFaceId.GetFaceIdParam param = new GetFaceId.GetFaceIdParam();
                param.orderNo = "123";
                param.appId = "YOUR_FACE_APP_ID";
                param.version = "1.0.0";
                // dmCode is the face user id, and the same value goes into the SDK input at step
                // 1.
                param.userId = dmCode;
                param.nonce = nonce;
                param.sign = baseModel.getData();
                param.sourcePhotoType = "2";
                // After two failures, or without a reference photo, name and id number are sent
                // instead of the photo.
                if (userInfo.getMerchantType() == 1 && photoBytes != null && sourcePhotoType < 2) {
                    // NO_WRAP keeps the Base64 text on one line, with no line breaks inside the
                    // request value.
                    param.sourcePhotoStr = Base64.encodeToString(photoBytes, Base64.NO_WRAP);
                    param.name = "";
                    param.idNo = "";
                } else {
                    param.sourcePhotoStr = "";
                    param.name = userInfo.getCommissary();
                    param.idNo = userInfo.getAccountNum();
                }
                param.liveService = "2";
                param.willType = "0";
                param.speed = "1.5";
                param.willLanguage = "0";
                WbFaceWillContent content = new WbFaceWillContent();
                content.id = "0";
                // The question is the template text from the user info, paired with the fixed
                // answer below.
                content.question = userInfo.getTemplateContent();
                content.answer = "同意";
                param.willContentList = new WbFaceWillContent[]{content};
                ApiService.getFaceId(param).compose(RxSchedulersHelper.io_main())
                        .subscribe(new FaceIdObserver((MinePresenter) presenter));
            } else if (faceStep == 1) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("inputData", new WbCloudFaceVerifySdk.InputData(faceId, faceOrderNo,
                        "YOUR_FACE_APP_ID", "1.0.0", nonce, dmCode, baseModel.getData(), FaceVerifyStatus.Mode.GRADE,
                        "YOUR_FACE_SDK_LICENCE"));
                bundle.putBoolean("videoUpload", false);
                bundle.putBoolean("playVoice", false);
                bundle.putBoolean("isEnableLog", false);
                // putTwoBooleans adds the two will-video flags and returns the object initWillSdk
                // is called on; the SDK's result goes to UserLoginCallback.
                BundleUtil.putTwoBooleans(bundle, "recordWillVideo", true, "checkWillVideo", false)
                        .initWillSdk(getActivity(), bundle, new UserLoginCallback(this));
            }
        } else if (code == 112) {
            GetFaceIdResult result = JSON.parseObject(json, GetFaceIdResult.class);
            if (result.getCode() == 1) {
                faceId = result.getData().getFaceId();
                faceOrderNo = result.getData().getOrderNo();
                // Step 1 is set before the second signature is requested, so its 111 answer takes
                // the SDK branch.
                faceStep = 1;
                ApiService.getFaceSign("YOUR_FACE_APP_ID", nonce, dmCode).compose(RxSchedulersHelper.io_main())
                        .subscribe(new FaceSignObserver((MinePresenter) presenter));
            } else {
                // A failed face id also closes the loading dialog; faceStep stays 0.
                dismissLoading();
                ToastUtils.s(getActivity(), result.getMessage());
            }
        } else if (code == 113) {
            BaseModel baseModel = JSON.parseObject(json, BaseModel.class);
            if (baseModel.getCode() == 1) {
                // On success user info is reloaded quietly, so doubleAuthStatus and the label
                // follow the server's new state.
                ToastUtils.s(getActivity(), "刷脸成功");
                ((MinePresenter) presenter).loadUserInfo(false);
            } else {
                ToastUtils.s(getActivity(), baseModel.getMessage());
            }
        }
    }

    @Override
    public void showFlag(Boolean refreshing) {
        // Posted to the view's queue so the change runs on the main thread after pending layout,
        // whichever thread calls it.
        refreshLayout.post(() -> refreshLayout.setRefreshing(refreshing));
    }

    @Override
    public void showHint(String msg) {
        ShortToast.showToast(getActivity(), msg);
    }

    @Override
    public void showLabel(String msg) {
        // Only stops the refresh spinner; msg is not shown.
        refreshLayout.post(() -> refreshLayout.setRefreshing(false));
    }

    @Override
    public void showTitle(String msg) {
        ShortToast.showToast(getActivity(), msg);
    }

    /** A failed version check: "没有最新版本" only shows after a manual check. */
    @Override
    public void showSubtitle(String msg) {
        // Any other failure message is shown on every check.
        if ("没有最新版本".equals(msg) && !isManualCheck) return;
        ShortToast.showToast(App.appContext, msg);
    }

    @Override
    public void showToast(String msg) {
        // Shows the loading dialog with msg as its text, not a toast.
        showLoading(msg);
    }

    @Override
    public void hideLoading() {
        // Ends both kinds of progress, since a load may come from the first start with a loading
        // dialog or from a pull.
        dismissLoading();
        refreshLayout.post(() -> refreshLayout.setRefreshing(false));
    }

    @Override
    public void onError(String msg) {
        // Drops any pending navigation so a later successful load does not open a screen from an
        // old tap.
        pendingNavigation = false;
        dismissLoading();
        ShortToast.showToast(getActivity(), msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and missing data end here without a message.
        if (resultCode != Activity.RESULT_OK || data == null) return;
        if (PictureSelector.obtainMultipleResult(data).isEmpty()) return;
        // Only the first picked item is used.
        selectedMedia = PictureSelector.obtainMultipleResult(data).get(0);
        // 188: album (compressed copy, no size check); 909: camera (compressed, cropped or original).
        if (requestCode == 188) {
            compressAndUpload(selectedMedia.getCompressPath(), false);
        } else if (requestCode == 909) {
            // The compressed path is preferred, then the cropped one, then the original; each is
            // compressed again with checkSize true.
            if (selectedMedia.isCompressed()) {
                compressAndUpload(selectedMedia.getCompressPath(), true);
            } else if (selectedMedia.isCut()) {
                compressAndUpload(selectedMedia.getCutPath(), true);
            } else {
                compressAndUpload(selectedMedia.getPath(), true);
            }
        }
    }
}
