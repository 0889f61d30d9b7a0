/*
 * Drives the merchant profile screen: the merchant's name and certification label, terminal
 * serial, wallet balance with a hide toggle, activity entries, update notice and avatar upload.
 * initData and onRefresh start presenter loads and an activity-list request, and the results come
 * back through the UploadView callbacks. Wallet and activity clicks do not navigate at once: they
 * set pendingNavigation and pendingTarget and reload merchant info, and showMerchantInfo then
 * navigates according to merchantStatus and activityList. An avatar change runs from the headImg
 * click through the permission request, onActivityResult, compressAndUpload and showUploadResult,
 * and ends in onModifySuccess. The EventBus subscription is opened in initView and closed in
 * onDestroyView.
 */
package com.obvetor.changshua.merchants.rennefen.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.MerchantApi;
import api.ApiService;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import app.callback.CallbackDispatcher;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.ActivityMeModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.GUploadModel;
import com.obvetor.changshua.merchants.model.GUserInfo;
import com.obvetor.changshua.merchants.model.RejectDTO;
import com.obvetor.changshua.merchants.model.mine.GBalance;
import com.obvetor.changshua.merchants.model.mine.GVerson;
import com.obvetor.changshua.merchants.model.mine.VersonDTO;
import com.obvetor.changshua.merchants.rennefen.activity.AddTerminalQBActivity;
import com.obvetor.changshua.merchants.rennefen.activity.BasicStandardQBRejectActivity;
import com.obvetor.changshua.merchants.rennefen.activity.TinyPicQB_1Activity;
import com.obvetor.changshua.merchants.rennefen.activity.TinyQBpreRejectActivity;
import com.obvetor.changshua.merchants.ui.activity.mine.FeedbackActivity;
import com.obvetor.changshua.merchants.ui.activity.mine.SettingsActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.ActiveWalletActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.MemberRedenvelopeActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.MerchantCashbackActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.MerchantcashCouponActivity;
import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.linkage.merchants.R;

import upload.UploadView;

import app.picker.BottomDialog;
import app.picker.ConfirmDialog;
import app.picker.PermissionDialog;
import app.picker.VersionUpdateDialog;

import app.dialog.DialogClickBinder;
import app.dialog.DialogOkClickListener;
import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.TextAppender;

import download.ApkDownloader;

import rennefen.listeners.UserClickListener;
import rennefen.listeners.ScrollChangedListener;
import rennefen.listeners.UserApkDownloadCallback;
import rennefen.listeners.UserExitDialogListener;

import mvp.BasePresenter;

import app.presenter3.BalanceObserver;
import app.presenter3.MineInfoPresenter;
import app.presenter3.ModifySuccessObserver;
import app.presenter3.UploadObserver;

import text.StringBuilderFactory;

import app.util.AppUtils;
import app.util.DensityUtils;
import app.util.ImageCompressor;
import app.util.IntentBuilder;
import app.util.PermissionHelper;
import app.util.MoneyFormatUtils;
import app.util.StorageUtils;
import util.ShortToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserQBFragment extends BaseFragment implements UploadView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the rejection dialog from showRejectedDialog, so showResult can dismiss it once the
     * reject details arrive; showResult type 1 therefore expects this dialog to have been created
     * first.
     */
    public Dialog bindingDialog;
    /**
     * First item of the most recent picker result, replaced on each RESULT_OK in onActivityResult.
     */
    public LocalMedia selectedMedia = new LocalMedia();
    /**
     * Together with imageDir this forms the compressed avatar's output path, for example storage
     * root + "/<current millis>.jpg", so each upload writes a new file.
     */
    public String imageName;
    public String imageDir = "";
    public PermissionDialog permissionDialog = null;
    /**
     * At most one update dialog is kept: showVersion dismisses the previous one before creating
     * another, and showUpdateProgress reuses it or builds one.
     */
    public VersionUpdateDialog versionDialog = null;
    public String versionPath = "";
    /**
     * Copied from merchant data in showMerchantInfo and passed as the "dmCode" extra to the wallet
     * and cash coupon screens.
     */
    public String dmCode;
    public String placeholder = "";
    /**
     * Set from a successful upload response and read later by onModifySuccess to load the new
     * avatar.
     */
    public String headImgUrl;
    @BindView(R.id.versonName)
    public TextView versonName;
    @BindView(R.id.canItBeUpdated)
    public TextView canItBeUpdated;

    public BottomDialog bottomDialog;
    /**
     * Last non-null version from showVersion; showUpdateProgress reads its path and update type
     * when no dialog exists, so a version must have arrived before progress is reported.
     */
    public GVerson versionInfo;
    /**
     * True only after the check-for-updates click and reset by onRefresh; when false, showVersion
     * only toggles the update label, and the "no newer version" error and the up-to-date toast
     * stay silent.
     */
    public boolean isManualCheck;
    @BindView(R.id.eyes_img_s)
    public ImageView eyes_img_s;
    /**
     * A value of 0 shows the bind-terminal label and lets the certification click open
     * AddTerminalQBActivity for merchants past the review statuses.
     */
    public int terminalStatus;
    @BindView(R.id.amount)
    public IconFontTextView amount;
    /**
     * Null until the first successful showMerchantInfo; the certification click is ignored while
     * it is null.
     */
    public GUserInfo.DataDTO userData;
    /**
     * Read only in showMerchantInfo, and only while pendingNavigation is set.
     */
    public int pendingTarget = 0; // 0无 1余额 2会员红包或返现 3现金券
    /**
     * Starts empty and is replaced by showBalanceInfo when the server returns entries; its size
     * and activity types decide both the wallet layout and which screen a click opens.
     */
    public List<ActivityMeModel.DataDTO> activityList = new ArrayList<>();
    @BindView(R.id.ly_vipOrMer)
    public LinearLayout ly_vipOrMer;
    @BindView(R.id.ly_activity)
    public LinearLayout ly_activity;
    @BindView(R.id.ly_wallect)
    public LinearLayout ly_wallect;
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
    public ConfirmDialog confirmDialog;
    @BindView(R.id.me_sn)
    public TextView me_sn;
    @BindView(R.id.t_f_certification)
    public TextView certification;
    @BindView(R.id.me_nickname)
    public TextView me_nickname;

    /**
     * Toggled by the eye icon and kept across balance reloads, because showBalance ends by calling
     * refreshAmountView.
     */
    public boolean amountVisible = true;
    public double walletBalance = 0;

    /**
     * Single place that renders the amount for the current visibility; a balance of 12.5 shows
     * MoneyFormatUtils' formatting of 12.5 when visible, and "****" when hidden.
     */
    public final void refreshAmountView() {
        eyes_img_s.setImageResource(amountVisible ? R.mipmap.me_eye : R.mipmap.me_eye_no);
        if (amountVisible) {
            amount.setText(MoneyFormatUtils.formatMoney(walletBalance));
        } else {
            amount.setText("****");
        }
    }

    /**
     * Clicks that depend on up-to-date merchant status only record a target and reload; the other
     * clicks act at once.
     */
    @OnClick({R.id.checkForUpdates, R.id.eyes_img_s, R.id.feed_back, R.id.headImg, R.id.ly_activity,
            R.id.ly_vipOrMer, R.id.me_setting, R.id.t_f_certification, R.id.to_amount})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkForUpdates:
                // Set before the check so showVersion opens the update dialog or reports that the
                // app is current, and showVersionError reports every message.
                isManualCheck = true;
                ((MineInfoPresenter) presenter).checkVersion();
                break;
            case R.id.eyes_img_s:
                amountVisible = !amountVisible;
                refreshAmountView();
                break;
            case R.id.me_setting: {
                IntentBuilder builder = IntentBuilder.with(getActivity());
                builder.targetClass = SettingsActivity.class;
                builder.start();
                break;
            }
            case R.id.ly_vipOrMer:
                // Navigation is deferred until fresh merchant info arrives; showMerchantInfo opens
                // a member red-envelope or cashback screen only when the status is 0.
                pendingNavigation = true;
                pendingTarget = 2;
                ((MineInfoPresenter) presenter).loadData(true);
                break;
            case R.id.ly_activity:
                // With exactly one activity the click returns without reloading; that single
                // activity is reached through ly_vipOrMer, where pendingTarget 2 handles all three
                // types.
                if(activityList.size()==1){
                    return;
                }
                pendingNavigation = true;
                pendingTarget = 3;
                ((MineInfoPresenter) presenter).loadData(true);
                break;
                case R.id.t_f_certification:
                    if (userData == null) break;
                    // Status 1 opens TinyPicQB_1Activity directly, passing the merchant type,
                    // account number and commissary as extras.
                    if(merchantStatus==1){
                        IntentBuilder builder = IntentBuilder.with(getActivity());
                        builder.getExtras().putInt("merchantMode", userData.getMerchantType());
                        builder.getExtras().putString("legalIdcardNo", userData.getAccountNum());
                        builder.getExtras().putString("legalIdcardName", userData.getCommissary());
                        builder.targetClass = TinyPicQB_1Activity.class;
                        builder.start();
                    }else{
                        if (merchantStatus == 3) {//审核中
                            ShortToast.showToast(getActivity(), "商户信息审核中，请耐心等待！");
                        } else if (merchantStatus == 4) {//审核驳回
                            showRejectedDialog(userData);
                        } else if (merchantStatus == 9) {//停用
                            ShortToast.showToast(getActivity(), "商户已停用，请联系客服处理");
                        } else {
                            // For status 0 and any other unlisted status, only a merchant without
                            // a bound terminal is sent to AddTerminalQBActivity; with a terminal
                            // bound, the click does nothing.
                            if (terminalStatus == 0) {
                                IntentBuilder builder = IntentBuilder.with(getActivity());
                                builder.getExtras().putString("legalIdcardNo", userData.getAccountNum());
                                builder.getExtras().putString("legalIdcardName", userData.getCommissary());
                                builder.targetClass = AddTerminalQBActivity.class;
                                builder.start();
                            }
                        }
                    }

                break;
            case R.id.feed_back: {
                IntentBuilder builder = IntentBuilder.with(getActivity());
                builder.targetClass = FeedbackActivity.class;
                builder.start();
                break;
            }
            case R.id.headImg: {
                // A non-cancelable dialog explains the camera and storage need first; only its OK
                // button is wired here, and it dismisses the dialog before requesting the three
                // permissions.
                Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
                View dialogView = View.inflate(getActivity(), R.layout.dialog_permission, null);
                dialog.setContentView(dialogView);
                dialog.setCancelable(false);
                DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView tx_rule = dialogView.findViewById(R.id.tx_rule);
                TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
                tx_rule.setText("上传头像需要打开您的相机和读写照片权限");
                tv_ok.setOnClickListener(clicked -> {
                    dialog.dismiss();
                    PermissionHelper.requestPermissions(getActivity(), new UserPermissionCallback(this),
                            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                });
                break;
            }
            case R.id.to_amount:
                pendingNavigation = true;
                pendingTarget = 1;
                ((MineInfoPresenter) presenter).loadData(true);
                break;

            default:
                break;
        }
    }
    /**
     * 审核驳回提示
     */
    public final void showRejectedDialog(GUserInfo.DataDTO data) {
        // Stored in a field rather than a local so showResult can close it after the reject
        // details load; UserClickListener receives 0 for the OK button and 1 for cancel.
        bindingDialog = new Dialog(getActivity(), R.style.DialogTheme);
        View view = View.inflate(getActivity(), R.layout.dialog_binging, null);
        TextView tx_rule;
        TextView tv_ok;
        TextView tv_cancel;
        bindingDialog.setContentView(view);
        bindingDialog.setCancelable(false);
        // -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT, so the window wraps its content
        // in both directions.
        DialogWindowLayoutHelper.applyWindowLayout(bindingDialog, Gravity.CENTER, R.style.main_menu_animStyle,-2,-2);
        bindingDialog.show();
        tx_rule = view.findViewById(R.id.tx_rule);
        // A blank or null remark is shown as "-", so the sentence never has empty parentheses.
        String reviewText = TextUtils.isEmpty(data.getRemark()) ? "-" : data.getRemark();
        TextAppender.appendAndSetText(StringBuilderFactory.create("您的商户信息审核驳回("), reviewText, "),请立即修改。", tx_rule);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_ok = view.findViewById(R.id.tv_ok);
        tv_ok.setText("立即修改");
        tv_ok.setOnClickListener(new UserClickListener(this, 0));
        tv_cancel.setOnClickListener(new UserClickListener(this, 1));
    }

    @Override
    public BasePresenter createPresenter() {
        return new MineInfoPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_user_pay;
    }

    @Override
    public void initData() {
        ((MineInfoPresenter) presenter).loadData(true);
        ((MineInfoPresenter) presenter).checkVersion();
        ((MineInfoPresenter) presenter).loadBalance();
        MineInfoPresenter mineInfoPresenter = (MineInfoPresenter) presenter;
        MerchantApi.fetchActivityList().compose(RxSchedulersHelper.io_main()).subscribe(new BalanceObserver(mineInfoPresenter));

    }


    @SuppressLint("NewApi")
    @Override
    public void initView(View view) {
        // Registration is paired with onDestroyView's unregister, so events are delivered only
        // while this view exists.
        EventBus.getDefault().register(this);
        // Created once per view and kept in a field for the APK download flow.
        downloadCallback = new UserApkDownloadCallback(this);
        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.white);
        refreshLayout.setOnRefreshListener(this);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollChangedListener(this));
        // Shows the installed version name next to the update entry.
        versonName.setText(AppUtils.getVersionName(getActivity()));
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * 图片压缩与上传
     */
    public final void compressAndUpload(String path, boolean checkSize) {
        try {
            imageDir = StorageUtils.getStorageRoot(getActivity());
            File dkdkfile = new File(imageDir);
            // The storage root may not exist on first use, and the compressor needs the directory
            // before it can write.
            if (!dkdkfile.exists()) dkdkfile.mkdirs();

            imageName = "/" + System.currentTimeMillis() + ".jpg";
            int px = DensityUtils.dpToPx(getActivity(), 80.0F);
            float size = px;
            ImageCompressor.compressToBounds(path, imageDir + imageName, size, size, checkSize);

            // If compression produced no file, nothing is uploaded and no message is shown;
            // exceptions, by contrast, show the failure toast with the exception message.
            if (new File(imageDir + imageName).exists()) {
                MineInfoPresenter mineInfoPresenter = (MineInfoPresenter) presenter;
                ApiService.uploadImage(imageDir + imageName).compose(RxSchedulersHelper.io_main()).subscribe(new UploadObserver(mineInfoPresenter));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ShortToast.showToast(getActivity(), StringBuilderFactory.create("上传失败！").append(e.getMessage()).toString());
        }
    }


    @Override
    public void showVersionError(String msg) {
        // Automatic checks hide the "no newer version" reply; any other error, or any error during
        // a manual check, is shown.
        if ("没有最新版本".equals(msg) && !isManualCheck) return;
        ShortToast.showToast(App.appContext, msg);
    }

    @Override
    public void showVersion(GVerson version) {
        if (version == null) return;
        versionInfo = version;
        // Compares the installed version code with the server's versionNo; installed 12 against
        // server 13 shows the update label.
        if (AppUtils.getVersionCode(getActivity()) < version.getVersionNo()) {
            canItBeUpdated.setVisibility(View.VISIBLE);
            // Automatic checks stop after showing the label, so the update dialog opens only on
            // request.
            if (!isManualCheck) return; // 非手动检查时不弹窗

            String versionName = version.getVersionName();
            String description = version.getVersionDescription();
            versionPath = version.getPath();
            ArrayList<VersonDTO> versionList = new ArrayList<>();
            ArrayList<String> descriptionLines = new ArrayList<>();

            // The description is split on "&" into one line per item; "Fix A&Fix B" becomes two
            // lines, and text without "&" stays as a single line.
            if (description.contains("&")) {
                for (int i = 0; i < description.split("&").length; ++i) {
                    descriptionLines.add(description.split("&")[i]);
                }
            } else {
                descriptionLines.add(description);
            }

            VersonDTO versionEntry = new VersonDTO();
            versionEntry.setVersonName(versionName);
            versionEntry.setMsg(descriptionLines);
            versionList.add(versionEntry);

            // Dismissing the old dialog first prevents two update dialogs from stacking after
            // repeated manual checks.
            if (versionDialog != null) {
                versionDialog.dismiss();
                versionDialog = null;
            }
            versionDialog = new VersionUpdateDialog(getActivity(), versionList, version.getUpdateType(), R.style.MyDialog);
            String firstLine = descriptionLines.get(0);
            // The confirm action is handled by CallbackDispatcher, which receives this fragment.
            versionDialog.setYesOnclickListener(new CallbackDispatcher(this));
            versionDialog.show();
        } else {
            // No update is available, so the label is hidden; the toast appears only when the user
            // asked for the check.
            canItBeUpdated.setVisibility(View.GONE);
            if(isManualCheck) {
                ShortToast.showToast(App.appContext, "当前已是最新版本!");
            }
        }
    }
    public static final int ZERO = 0;
    @Override
    public void setRefreshing(Boolean refreshing) {
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    public ApkDownloader.DownloadCallback downloadCallback;

    /**
     * The first call after the dialog is cleared builds an empty-list dialog from versionInfo and
     * shows it; later calls only advance the progress on the same dialog.
     */
    public final void showUpdateProgress(float progress) {
        boolean isFirstInit = (versionDialog == null);
        if (isFirstInit) {
            versionPath = versionInfo.getPath();
            ArrayList<VersonDTO> varlist = new ArrayList<>();
            ArrayList<String> listsdf = new ArrayList<>();
            versionDialog = new VersionUpdateDialog(getActivity(), varlist,versionInfo.getUpdateType(), R.style.MyDialog);
        }
        if (isFirstInit) versionDialog.show();
        versionDialog.showProgress(progress);
    }








    /**
     * Replaces any confirm dialog already open, so only one is visible, and attaches
     * UserExitDialogListener to handle the button.
     */
    public static void showConfirmDialog(UserQBFragment fragment, String message) {
        if (fragment.confirmDialog != null) {
            fragment.confirmDialog.dialog.dismiss();
        }
        fragment.confirmDialog = new ConfirmDialog(fragment.getActivity(), message, false, true, "确定");
        fragment.confirmDialog.setOnBtnOnClickListener(new UserExitDialogListener(fragment));
        fragment.confirmDialog.boldContent();
        fragment.confirmDialog.dialog.show();
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage msg) {
        if (msg.getType().equals("userStatusUpdate")
                || msg.getType().equals("editMerInfosuccess")) {
            ((MineInfoPresenter) presenter).loadData(false);
        } else if (msg.getType().equals("coupnosStatusUpdate")) {
            ((MineInfoPresenter) presenter).loadBalance();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String msg) {
        if (msg.equals("reflashIncome")) {
            ((MineInfoPresenter) presenter).loadBalance();
        }
    }

    @Override
    public void showUploadResult(GUploadModel gUploadModel) {
        if (gUploadModel.getCode() == 1) {
            headImgUrl = gUploadModel.getData().getImgUrl();
            MineInfoPresenter mineInfoPresenter = (MineInfoPresenter) presenter;
            ApiService.updateHeadIcon(headImgUrl).compose(RxSchedulersHelper.io_main()).subscribe(new ModifySuccessObserver(mineInfoPresenter));
        } else {
            ShortToast.showToast(App.appContext, gUploadModel.getMessage());
        }
    }

    @Override
    public void showBalanceInfo(String json) {
        ActivityMeModel model = JSON.parseObject(json, ActivityMeModel.class);
        if (model.getCode() == 1) {
            if (model.getData() != null && !model.getData().isEmpty()) {
                activityList = model.getData();
                ly_wallect.setVisibility(View.VISIBLE);
                // With one activity the divider is hidden and that activity fills the first slot,
                // whatever its type.
                if(activityList.size()==1){
                    view_1.setVisibility(View.GONE);
                    if (activityList.get(0).getActivityType() == 0) {
                        img_vipOrMer.setBackgroundResource(R.mipmap.img_vip);
                        tv_vipOrMer.setText("会员红包活动");
                        tv_vipOrMer.setTextColor(getActivity().getResources().getColor(R.color.color_ff8d1d));
                        img_vipOrMer_ing.setBackgroundResource(R.mipmap.vip_ing);
                    }else if(activityList.get(0).getActivityType()==1){
                        img_vipOrMer.setBackgroundResource(R.mipmap.img_mer);
                        tv_vipOrMer.setText("商户返现活动");
                        tv_vipOrMer.setTextColor(getActivity().getResources().getColor(R.color.color_ff6615));
                        img_vipOrMer_ing.setBackgroundResource(R.mipmap.mer_ing);
                    }else if(activityList.get(0).getActivityType()==2){
                        img_vipOrMer.setBackgroundResource(R.mipmap.img_money);
                        tv_vipOrMer.setText("现金劵活动");
                        tv_vipOrMer.setTextColor(getActivity().getResources().getColor(R.color.color_fd2a2a));
                        img_vipOrMer_ing.setBackgroundResource(R.mipmap.money_ing);
                    }
                }else {
                    view_1.setVisibility(View.VISIBLE);
                    // With several activities, types 0 and 1 both write the first slot, so the
                    // last of them in list order wins, while type 2 fills the second slot; for
                    // types [1, 0, 2] the first slot shows the member red-envelope entry and the
                    // second shows the cash coupon entry.
                    for (int i = 0; i < activityList.size(); i++) {
                        if (activityList.get(i).getActivityType() == 0) {
                            img_vipOrMer.setBackgroundResource(R.mipmap.img_vip);
                            tv_vipOrMer.setText("会员红包活动");
                            tv_vipOrMer.setTextColor(getActivity().getResources().getColor(R.color.color_ff8d1d));
                            img_vipOrMer_ing.setBackgroundResource(R.mipmap.vip_ing);
                        } else if (activityList.get(i).getActivityType() == 1) {
                            img_vipOrMer.setBackgroundResource(R.mipmap.img_mer);
                            tv_vipOrMer.setText("商户返现活动");
                            tv_vipOrMer.setTextColor(getActivity().getResources().getColor(R.color.color_ff6615));
                            img_vipOrMer_ing.setBackgroundResource(R.mipmap.mer_ing);
                        } else if (activityList.get(i).getActivityType() == 2) {
                            img_activity.setBackgroundResource(R.mipmap.img_money);
                            tv_activity.setText("现金劵活动");
                            tv_activity.setTextColor(getActivity().getResources().getColor(R.color.color_fd2a2a));
                            img_activity_ing.setBackgroundResource(R.mipmap.money_ing);
                        }
                    }
                }
            } else {
                ly_wallect.setVisibility(View.GONE);
            }
        } else {
            ToastUtils.s(getActivity(), model.getMessage());
        }
    }

    @Override
    public void onModifySuccess() {
        // Loads the uploaded URL center-cropped, with both source and resized images kept in
        // Glide's disk cache.
        Glide.with(getActivity()).load(headImgUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(headImg);
    }

    @Override
    public void showBalance(GBalance gBalance) {
        // The balance field is stored first so refreshAmountView can re-render it whenever the eye
        // toggles.
        walletBalance = gBalance.getActivityWalletBalance();
        amount.setText(MoneyFormatUtils.formatMoney(walletBalance));
        eyes_img_s.setImageResource(R.mipmap.me_eye);
        // 按当前显示/隐藏状态刷新一次（隐藏时用 **** 替换显示）
        refreshAmountView();
    }

    /**
     * Cleared on the first merchant-info reply, on a failed reply and in onError, so a later
     * routine reload does not navigate unexpectedly.
     */
    public boolean pendingNavigation = false;
    /**
     * Starts at 1 until merchant info loads, so an early certification click would take the
     * status-1 branch, but that click is ignored until userData is set.
     */
    public int merchantStatus = 1;
    @Override
    public void showMerchantInfo(String json) {
        GUserInfo gUserInfo = JSON.parseObject(json, GUserInfo.class);
        if (gUserInfo.getCode() == 1) {
            if (gUserInfo.getData() == null) return;
            userData = gUserInfo.getData();
            dmCode = userData.getDmCode();
            merchantStatus = userData.getStatus();
            terminalStatus = userData.getTerminalStatus();

            if (pendingNavigation) {
                pendingNavigation = false;
                // Only status 0 lets the pending target open; the other statuses show the same
                // prompts as the certification click, plus a supplement-data dialog for status 1.
                if (merchantStatus == 0) {
                    //联动门店状态为启用

                    if (pendingTarget == 1) {
                        IntentBuilder builder = IntentBuilder.with(getActivity());
                        builder.targetClass = ActiveWalletActivity.class;
                        builder.getExtras().putString("dmCode", dmCode);
                        builder.start();
                    } else if (pendingTarget == 2) {
                        // A single activity opens the screen for its own type, with dmCode for the
                        // cash coupon; an empty list opens nothing.
                        if(activityList.size()==1){
                            if (activityList.get(0).getActivityType()==0) {//会员
                                IntentBuilder builder = IntentBuilder.with(getActivity());
                                builder.targetClass = MemberRedenvelopeActivity.class;
                                builder.start();
                            }else if (activityList.get(0).getActivityType()==1) {//商户返现
                                IntentBuilder builder = IntentBuilder.with(getActivity());
                                builder.targetClass = MerchantCashbackActivity.class;
                                builder.start();
                            }else if (activityList.get(0).getActivityType()==2) {//现金券
                                IntentBuilder builder = IntentBuilder.with(getActivity());
                                builder.targetClass = MerchantcashCouponActivity.class;
                                builder.getExtras().putString("dmCode", dmCode);
                                builder.start();
                            }
                        }else {
                            // Scans from the end and opens the first type 0 or 1 found, skipping
                            // type 2; for types [0, 2, 1] it stops at index 2 and opens
                            // MerchantCashbackActivity.
                            for(int i = activityList.size() - 1; i >= 0; i--){
                                if (activityList.get(i).getActivityType()==0) {//会员
                                    IntentBuilder builder = IntentBuilder.with(getActivity());
                                    builder.targetClass = MemberRedenvelopeActivity.class;
                                    builder.start();
                                    break;
                                }else if (activityList.get(i).getActivityType()==1) {//商户返现
                                    IntentBuilder builder = IntentBuilder.with(getActivity());
                                    builder.targetClass = MerchantCashbackActivity.class;
                                    builder.start();
                                    break;
                                }
                            }
                        }
                    }else if(pendingTarget == 3){
                        // The cash coupon target acts only with more than one activity, opening
                        // the coupon screen for the first type 2 entry.
                        if(activityList.size()>1){
                            for(int i = 0; i < activityList.size(); i++) {
                                if (activityList.get(i).getActivityType() == 2) {
                                    IntentBuilder builder = IntentBuilder.with(getActivity());
                                    builder.targetClass = MerchantcashCouponActivity.class;
                                    builder.getExtras().putString("dmCode", dmCode);
                                    builder.start();
                                    break;
                                }
                            }
                        }
                    }
                }  else if (merchantStatus == 1) {//待补充资料
                    GUserInfo.DataDTO data = userData;
                    Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
                    View view = View.inflate(getActivity(), R.layout.dialog_pub, null);
                    dialog.setContentView(view);
                    dialog.setCancelable(false);
                    DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    TextView tx_rule = view.findViewById(R.id.tx_rule);
                    TextView tv_cancel = view.findViewById(R.id.tv_cancel);
                    TextView tv_ok = view.findViewById(R.id.tv_ok);
                    tv_cancel.setText("取消");
                    tv_ok.setText("立即补充");
                    // The OK listener receives both the dialog and the merchant data, so it can
                    // close the dialog and start the supplement flow; cancel is bound through
                    // DialogClickBinder.
                    tv_ok.setOnClickListener(new DialogOkClickListener(this,dialog,data));
                    tx_rule.setText("商户未补充完整资料，完成资料补充后可体验收款服务!过期未补充将自动注销。");
                    DialogClickBinder.bindDismissClick(dialog,11,tv_cancel);
                } else if (merchantStatus == 3) {//待审核
                    ShortToast.showToast(getActivity(), "商户信息审核中，请耐心等待！");
                } else if (merchantStatus == 4) {//审核驳回
                    showRejectedDialog(userData);
                } else if (merchantStatus == 9) {//停用
                    ShortToast.showToast(getActivity(), "商户已停用，请联系客服处理");
                }

            }

            // Falls back to the commissary when the business name is empty or null.
            String realName = TextUtils.isEmpty(userData.getBusinessName())?
                    userData.getCommissary():userData.getBusinessName();
            me_nickname.setText(realName);

            // Statuses 1, 3, 4 and 9 show a status label and clear the serial line; other statuses
            // show either the bind-terminal label or, once a terminal is bound, the TUSN line with
            // the serial, for example "机具TUSN：ABC".
            if (merchantStatus == 1) {
                certification.setVisibility(View.VISIBLE);
                me_sn.setText("");
                certification.setText("待补充资料");
            } else if (merchantStatus == 3) {
                certification.setVisibility(View.VISIBLE);
                me_sn.setText("");
                certification.setText("审核中");
            }else if (merchantStatus == 4) {//审核驳回
                certification.setVisibility(View.VISIBLE);
                me_sn.setText("");
                certification.setText("审核驳回");
            }  else if (merchantStatus == 9) {//停用
                certification.setVisibility(View.VISIBLE);
                me_sn.setText("");
                certification.setText("停用");
            }
            else {
                if (terminalStatus == 0) {
                    certification.setVisibility(View.VISIBLE);
                    me_sn.setText("");
                    certification.setText("绑定机具");
                }else {
                    certification.setVisibility(View.GONE);
                    me_sn.setText(StringBuilderFactory.create("机具TUSN：").append(userData.getSn()).toString());
                }

            }


        } else {
            // A failed reply cancels the deferred navigation so it cannot fire on a later reload.
            pendingNavigation = false;
            ShortToast.showToast(getActivity(), gUserInfo.getMessage());
        }
    }

    @Override
    public void showResult(int type, String json) {
        if (type == 1) {
            RejectDTO rejectDTO = JSON.parseObject(json, RejectDTO.class);
            if (rejectDTO.getCode() == 1) {
                bindingDialog.dismiss();
                if(userData.getMerchantType()==1){
                    IntentBuilder builder = IntentBuilder.with(getActivity());
                    builder.getExtras().putSerializable("data", rejectDTO.getData());
                    builder.targetClass = TinyQBpreRejectActivity.class;
                    builder.start();
                }else {
                    IntentBuilder builder = IntentBuilder.with(getActivity());
                    builder.getExtras().putSerializable("data", rejectDTO.getData());
                    builder.targetClass = BasicStandardQBRejectActivity.class;
                    builder.start();
                }
            } else {
                ShortToast.showToast(getActivity(), rejectDTO.getMessage());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                // 结果回调
                if (null == PictureSelector.obtainMultipleResult(data).get(0)) return;
                selectedMedia = PictureSelector.obtainMultipleResult(data).get(0);
                switch (requestCode) {
                    // 图片选择结果回调
                    case 188:
                        // Gallery picks upload the picker's compressed path with checkSize false.
                        compressAndUpload(selectedMedia.getCompressPath(), false);
                        break;
                    case 909: {// 拍照结果回调
                        // Camera shots use the best path available, preferring compressed, then
                        // cropped, then the original file, and upload with checkSize true.
                        if (selectedMedia.isCompressed()) {
                            compressAndUpload(selectedMedia.getCompressPath(), true);
                        } else if (selectedMedia.isCut()) {
                            compressAndUpload(selectedMedia.getCutPath(), true);
                        } else {
                            compressAndUpload(selectedMedia.getPath(), true);
                        }
                        break;
                    }
                }
                break;
        }
    }



    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void onError(String msg) {
        // Clears the deferred navigation so that an error does not leave a click waiting for a
        // later successful reload.
        pendingNavigation = false;
        ShortToast.showToast(getActivity(), msg);
    }

    @Override
    public void onRefresh() {
        // A pull to refresh runs the same loads as initData, but the version check is forced
        // silent and merchant info is loaded with false instead of true.
        isManualCheck = false;
        ((MineInfoPresenter) presenter).loadData(false);
        ((MineInfoPresenter) presenter).checkVersion();
        ((MineInfoPresenter) presenter).loadBalance();
        MineInfoPresenter mineInfoPresenter = (MineInfoPresenter) presenter;
        MerchantApi.fetchActivityList().compose(RxSchedulersHelper.io_main()).subscribe(new BalanceObserver(mineInfoPresenter));
    }

    @BindView(R.id.headImg)
    public ImageView headImg;
    @BindView(R.id.sw_refresh)
    public SwipeRefreshLayout refreshLayout;
    /**
     * The scroll view's ID comes from a library's R class, not the app's own R, and initView
     * attaches the scroll listener to it.
     */
    @BindView(com.umeng.cconfig.R.id.scrollView)
    public NestedScrollView scrollView;

}
