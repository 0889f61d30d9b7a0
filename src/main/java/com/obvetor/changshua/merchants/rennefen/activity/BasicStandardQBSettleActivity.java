/*
 * Collects the settlement step of merchant registration: a bank card photo, card number and
 * reserved phone, plus an authorization photo and the settler's ID card when the settlement holder
 * is not the legal person. Data from earlier steps arrives as intent extras in initView and lives
 * in public fields that listeners and submitSettleInfo read. Photos come back through
 * onActivityResult to SettleQueryPresenter, and server replies reach showResult, which switches on
 * a request code. Next validates the form and runs an identity check. For jumpType 2 everything is
 * forwarded to AddTerminalFullQBActivity; for jumpType 1, device, liveness or will-video checks
 * lead to submitSettleInfo.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import api.JsonParamsWriter;
import api.MerchantApi;
import api.MerchantApi2;

import app.util.ClickDebounce;
import app.util.DensityUtils;
import app.util.EventTracker;
import app.util.ImageCompressor;
import app.util.IntentBuilder;
import app.util.Logger;
import app.util.MoneyFormatUtils;
import app.util.PermissionHelper;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import app.util.StorageUtils;
import util.ShortToast;
import app.util.UriUtils;

import app.lifecycle.ActivityRegistry;
import app.lifecycle.ActivityStack;

import app.callback.CallbackDispatcher;

import app.dialog.BankCardDecoder;
import app.dialog.BasicSettleDismissClickListener;
import app.dialog.BasicSettleDismissListener;
import app.dialog.BundleUtil;
import app.dialog.DatePickListener;
import app.dialog.DialogActionListener;
import app.dialog.DialogClickListener;
import app.dialog.DialogDismissClickListener;
import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.SettleClickListener;
import app.dialog.StandardSettleClickListener;
import app.dialog.DismissDialogClickListener;
import app.dialog.EditTextReplaceUtil;
import app.dialog.TimePickerConfig;
import app.dialog.TimePickerHelper;
import app.dialog.TimePickerTypeConfig;
import app.dialog.TimePickerTitleConfig;
import app.dialog.ViewUtils;
import app.dialog.WindowHelper;

import app.presenter3.UpdateObserver;
import app.presenter3.IdentityCheckObserver;
import settle.LivingResultObserver;
import app.presenter3.SettleQueryPresenter;
import app.presenter3.ListQueryObserver;
import app.presenter3.BasicStandardSubmitObserver;
import app.presenter3.AddressObserver;



import mvp.BasePresenter;
import app.permission.PermissionCallback;
import view.ErrorResultView;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BankAndType;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.BizTokenModel;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.FaceIdModel;
import com.obvetor.changshua.merchants.model.FaceVerifyModel;
import com.obvetor.changshua.merchants.model.LivingModel;
import com.obvetor.changshua.merchants.model.UpateBankDTO;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.model.pojo.SubmitSnBean;
import com.obvetor.changshua.merchants.ui.activity.other.CameraActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Calendar;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

/**
 * Implementing ErrorResultView supplies the showResult, onError, showToast and hideLoading
 * callbacks overridden below. All form state sits in public fields of this one instance, and the
 * helper listeners built with `this` read and write those same fields, so a field renamed here has
 * to be renamed in them as well.
 */
public class BasicStandardQBSettleActivity extends BaseActivity implements ErrorResultView {


    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.rg_1)
    public RadioGroup rg_1;
    @BindView(R.id.rbLegal)
    public RadioButton rbLegal;
    @BindView(R.id.rbLegal_no)
    public RadioButton rbLegal_no;
    @BindView(R.id.ly_Legal)
    public LinearLayout ly_Legal;
    @BindView(R.id.ly_Legal_no)
    public LinearLayout ly_Legal_no;
    @BindView(R.id.edt_name)
    public EditText edt_name;
    @BindView(R.id.edt_card_num)
    public EditText edt_card_num;
    @BindView(R.id.edt_card_time)
    public TextView edt_card_time;
    @BindView(R.id.edt_card_time_end)
    public TextView edt_card_time_end;
    @BindView(R.id.edt_card_phone)
    public EditText edt_card_phone;
    @BindView(R.id.add_card_rl)
    public ImageView add_card_rl;
    @BindView(R.id.add_card_rl_2)
    public ImageView add_card_rl_2;
    @BindView(R.id.edt_cardNumber)
    public EditText edt_cardNumber;
    @BindView(R.id.tv_name_right)
    public TextView tv_name_right;
    @BindView(R.id.iv_accredit)
    public ImageView iv_accredit;
    @BindView(R.id.iv_front_id_card)
    public ImageView iv_front_id_card;
    @BindView(R.id.iv_reverse_id_card)
    public ImageView iv_reverse_id_card;
    @BindView(R.id.tv_next)
    public TextView tv_next;

    /**
     * Business-license, category and business-address data from the previous registration step.
     * initView copies it from intent extras. It is not edited on this screen; it is passed on
     * unchanged in the code-99 forward and in submitSettleInfo.
     */
    public String licensePhotoId;
    public String licensePhotoUrl;
    public String licenseName;
    public String licenseNo;
    public String licenceStartDate;
    public String licenceEndDate;
    public String licenseBusAmt;
    public String mccName;
    public String mcc;
    public String busProvinceName;
    public String busProvinceId;
    public String busCityName;
    public String busCityId;
    public String busCountyName;
    public String busCountyId;
    public String busAddr;

    /**
     * Legal person's ID card data from the previous step. When settleAcctType is 0 these values,
     * not the settle* ones, go into the identity check and the liveness query.
     */
    public String legalIdcardFrontId;
    public String legalIdcardFrontUrl;
    public String legalIdcardBackId;
    public String legalIdcardBackUrl;
    public String legalIdcardName;
    public String legalIdcardNo;
    public String legalIdcardStartDate;
    public String legalIdcardEndDate;
    /**
     * Set from the code-1000 reply and shown, through MoneyFormatUtils, in the activation-fee text
     * of the double-auth dialog.
     */
    public String freezeAmount;
    /**
     * Sent as the first argument of submitWillingness in the code-1002 branch when doubleAuth is
     * 1.
     */
    public String agreeText = "同意";

    /**
     * Settlement account data. It is seeded from extras, filled by recognition replies and form
     * fields, and returned under the same keys when the back row is tapped, so a reopened screen
     * can show it again.
     */
    public String settleCardPhotoId;
    public String settleCardPhotoUrl;
    public String settleIdcardName;
    public String settleCardNo;
    public String settleBankName;
    public String settlePhone;
    public String settleCardType;
    public String settleAuthorizedId;
    public String settleAuthorizedUrl;
    public String settleIdcardBackId;
    public String settleIdcardBackUrl;
    public String settleIdcardEndDate;
    public String settleIdcardFrontId;
    public String settleIdcardFrontUrl;
    public String settleIdcardNo;
    public String settleIdcardStartDate;


    /**
     * 0 means the legal person receives settlement and 1 means someone else does. The radio group
     * sets it, and initView, btn_next, the recognition handlers and the identity payload all
     * branch on it.
     */
    public int settleAcctType = 0;
    public int merchantType = 0;
    public static final int ZERO = 0x000000;
    /**
     * Device serial number from the intent. onActivityResult can replace it with an "sn" extra
     * returned from request code 0.
     */
    public String sn;
    public Dialog dialog;
    /**
     * Read from the "typeJump" extra. 1 means submit from this screen ("提交"), and 2 means continue
     * to the terminal screen ("下一步"). showResult codes 99 and 100 branch on it.
     */
    public int jumpType;
    public String fileName;

    /**
     * Storage root for gallery images compressed in onActivityResult. The compressed file is
     * written to savePath + fileName.
     */
    public String savePath = "";
    /**
     * Read in the code-4 handler. 1 stores only the bank name; 2 also commits the recognised card
     * photo and number and closes bankDialog.
     */
    public int bankRequestType = 0;
    /**
     * Editable card-number field inside the recognition confirm dialog. Code 4 with
     * bankRequestType 2 reads it back with spaces removed, so the dialog from code 1 must already
     * exist.
     */
    public EditText bankNumberEdit;
    public AlertDialog bankDialog;

    /**
     * 1 for the portrait side and 2 for the emblem side. The ID card image taps set it before the
     * permission dialog, and the code-7 handler uses it to decide which fields the recognised data
     * fills.
     */
    public int idCardSide = 0;
    /**
     * Last successful card recognition from code 1. Code 4 with bankRequestType 2 takes the photo
     * id and URL from it.
     */
    public UpateBankDTO bankDto;
    LocalMedia localMedia = new LocalMedia();
    /**
     * Path of the latest local image sent for recognition. The code-4004 branch uploads this same
     * path again.
     */
    public String imagePath;

    /**
     * Last successful ID card recognition from code 7. showDatePicker seeds the calendar from its
     * issue or expiry date.
     */
    public UploadimgDTO uploadResult;
    public Bitmap screenshot = null;
    public IWXAPI wxApi;
    /**
     * Liveness picture id and URL, set by codes 98 (status 1) and 1002. submitSettleInfo sends
     * them as liveOrderNo and liveOrderUrl.
     */
    public String resourceId;
    /**
     * Filled by the code-1003 reply and passed to the face-verify SDK input. orderNo is also sent
     * in submitSettleInfo.
     */
    public String imgUrl, orderNo, faceId, nonce, sign, userId;
    /**
     * Absolute path of the liveness model copied in initView. It stays null if the copy fails and
     * is passed as is to preDetect in code 1001.
     */
    public String modelPath = "";
    /**
     * Store photo ids and URLs and operNo from the intent, carried into the code-99 forward and
     * the final submission.
     */
    public String operNo = "", storeFrontId = "", storeCashdeskId = "", storeIndoorId = "", storeFrontUrl = "", storeCashdeskUrl = "", storeIndoorUrl = "";
    public String templateContent;
    /**
     * Prompt shown in code 98. Code 1001 dismisses it, and so does code 1003 when faceStatus is 1,
     * so those paths expect code 98 to have run first.
     */
    public Dialog doubleAuthDialog;
    /**
     * doubleAuth comes from the code-1000 reply: 0 needs face authentication only, 1 needs
     * will-video authorization. faceStatus is the liveness status from code 98, and status 1 means
     * a liveness result already exists.
     */
    public int doubleAuth, faceStatus;
    public MegLiveManager megLiveManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_basicstandardqbsettle;
    }

    /**
     * Reads all extras before any view logic, because the radio branch and the prefill below
     * depend on settleAcctType and the settle* URLs.
     */
    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        // The activity is pushed onto both stacks here.
        ActivityStack.push(this);
        ActivityRegistry.push(this);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // The extra key is "typeJump", not "jumpType"; a missing extra gives 0, which matches
        // neither 1 nor 2 in showResult.
        jumpType = getIntent().getIntExtra("typeJump", 0);
        sn = getIntent().getStringExtra("sn");
        operNo = getIntent().getStringExtra("operNo");
        storeFrontId = getIntent().getStringExtra("storeFrontId");
        storeCashdeskId = getIntent().getStringExtra("storeCashdeskId");
        storeIndoorId = getIntent().getStringExtra("storeIndoorId");
        storeFrontUrl = getIntent().getStringExtra("storeFrontUrl");
        storeCashdeskUrl = getIntent().getStringExtra("storeCashdeskUrl");
        storeIndoorUrl = getIntent().getStringExtra("storeIndoorUrl");

        licensePhotoUrl = getIntent().getStringExtra("licensePhotoUrl");
        licensePhotoId = getIntent().getStringExtra("licensePhotoId");
        merchantType = getIntent().getIntExtra("merchantType", 0);
        licenseName = getIntent().getStringExtra("licenseName");
        licenseNo = getIntent().getStringExtra("licenseNo");
        licenceStartDate = getIntent().getStringExtra("licenceStartDate");
        licenceEndDate = getIntent().getStringExtra("licenceEndDate");
        licenseBusAmt = getIntent().getStringExtra("licenseBusAmt");
        mccName = getIntent().getStringExtra("mccName");
        mcc = getIntent().getStringExtra("mcc");
        busProvinceName = getIntent().getStringExtra("busProvinceName");
        busProvinceId = getIntent().getStringExtra("busProvinceId");
        busCityName = getIntent().getStringExtra("busCityName");
        busCityId = getIntent().getStringExtra("busCityId");
        busCountyName = getIntent().getStringExtra("busCountyName");
        busCountyId = getIntent().getStringExtra("busCountyId");
        busAddr = getIntent().getStringExtra("busAddr");

        legalIdcardFrontId = getIntent().getStringExtra("legalIdcardFrontId");
        legalIdcardFrontUrl = getIntent().getStringExtra("legalIdcardFrontUrl");
        legalIdcardBackId = getIntent().getStringExtra("legalIdcardBackId");
        legalIdcardBackUrl = getIntent().getStringExtra("legalIdcardBackUrl");
        legalIdcardName = getIntent().getStringExtra("legalIdcardName");
        legalIdcardNo = getIntent().getStringExtra("legalIdcardNo");
        legalIdcardStartDate = getIntent().getStringExtra("legalIdcardStartDate");
        legalIdcardEndDate = getIntent().getStringExtra("legalIdcardEndDate");

        // The default of 0 means the legal-person layout is shown when the extra is absent.
        settleAcctType = getIntent().getIntExtra("settleAcctType", 0);
        settleCardPhotoId = getIntent().getStringExtra("settleCardPhotoId");
        settleCardPhotoUrl = getIntent().getStringExtra("settleCardPhotoUrl");
        settleIdcardName = getIntent().getStringExtra("settleIdcardName");
        settleCardNo = getIntent().getStringExtra("settleCardNo");
        settleBankName = getIntent().getStringExtra("settleBankName");
        settlePhone = getIntent().getStringExtra("settlePhone");
        settleCardType = getIntent().getStringExtra("settleCardType");
        settleAuthorizedId = getIntent().getStringExtra("settleAuthorizedId");
        settleAuthorizedUrl = getIntent().getStringExtra("settleAuthorizedUrl");
        settleIdcardBackId = getIntent().getStringExtra("settleIdcardBackId");
        settleIdcardBackUrl = getIntent().getStringExtra("settleIdcardBackUrl");
        settleIdcardEndDate = getIntent().getStringExtra("settleIdcardEndDate");
        settleIdcardFrontId = getIntent().getStringExtra("settleIdcardFrontId");
        settleIdcardFrontUrl = getIntent().getStringExtra("settleIdcardFrontUrl");
        settleIdcardNo = getIntent().getStringExtra("settleIdcardNo");
        settleIdcardStartDate = getIntent().getStringExtra("settleIdcardStartDate");


        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("注册商户");
        // The back arrow does not finish directly. It opens a non-cancelable confirmation dialog,
        // and its two buttons get listeners built from this activity.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // 返回前确认
                dialog = new Dialog(BasicStandardQBSettleActivity.this, R.style.DialogTheme);
                View backView = View.inflate(BasicStandardQBSettleActivity.this, R.layout.dialog_basic, null);
                dialog.setContentView(backView);
                dialog.setCancelable(false);
                // Centers the dialog and wraps it to its content with the menu animation style.
                DialogWindowLayoutHelper.applyWindowLayout(dialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.show();
                Button btnCancel = backView.findViewById(R.id.btn_cancel);
                ((Button) backView.findViewById(R.id.btn_ok)).setOnClickListener(new BasicSettleDismissClickListener(BasicStandardQBSettleActivity.this));
                btnCancel.setOnClickListener(new BasicSettleDismissListener(BasicStandardQBSettleActivity.this));
            }

            @Override
            public void rightClick() {

            }
        });

        // The button text follows jumpType: "提交" for 1 and "下一步" for any other value.
        tv_next.setText(jumpType == 1 ? "提交" : "下一步");


        // The listener is attached before setChecked below, so a change of the checked button
        // there can also run CheckedChangeListener, which does the same visibility and image work
        // as this branch.
        rg_1.setOnCheckedChangeListener(new CheckedChangeListener());

        // Legal-person settlement shows only the bank card image and the legal name from the
        // previous step. Non-legal settlement restores every settler image and text field that
        // arrived as an extra.
        if (settleAcctType == 0) {
            rbLegal.setChecked(true);
            ly_Legal.setVisibility(View.VISIBLE);
            ly_Legal_no.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(settleCardPhotoUrl)) {
                Glide.with(this).load(settleCardPhotoUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(add_card_rl);
            }
            // The name is display-only. btn_next copies this text into settleIdcardName for
            // legal-person settlement.
            tv_name_right.setText(legalIdcardName);
        } else {
            rbLegal_no.setChecked(true);
            ly_Legal.setVisibility(View.GONE);
            ly_Legal_no.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(settleCardPhotoUrl)) {
                Glide.with(this).load(settleCardPhotoUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(add_card_rl_2);
            }
            if (!TextUtils.isEmpty(settleAuthorizedUrl)) {
                Glide.with(this).load(settleAuthorizedUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_accredit);
            }
            if (!TextUtils.isEmpty(settleIdcardFrontUrl)) {
                Glide.with(this).load(settleIdcardFrontUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_front_id_card);
            }
            if (!TextUtils.isEmpty(settleIdcardBackUrl)) {
                Glide.with(this).load(settleIdcardBackUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_reverse_id_card);
            }
            if (!TextUtils.isEmpty(settleIdcardName)) {
                edt_name.setText(settleIdcardName);
            }
            if (!TextUtils.isEmpty(settleIdcardNo)) {
                edt_card_num.setText(settleIdcardNo);
            }
            if (!TextUtils.isEmpty(settleIdcardStartDate)) {
                edt_card_time.setText(settleIdcardStartDate);
            }
            if (!TextUtils.isEmpty(settleIdcardEndDate)) {
                edt_card_time_end.setText(settleIdcardEndDate);
            }
        }
        // The card number and reserved phone are shared by both account types, so they are
        // prefilled outside the branch.
        if (!TextUtils.isEmpty(settleCardNo)) {
            edt_cardNumber.setText(settleCardNo);
        }

        if (!TextUtils.isEmpty(settlePhone)) {
            edt_card_phone.setText(settlePhone);
        }

        // The liveness manager is set up here once so that code 1001 can call preDetect on it
        // later.
        megLiveManager = MegLiveManager.getInstance();
        megLiveManager.setManifestPack(this, "com.obvetor.changshua.merchants");
        Logger.logDebug("***********" + megLiveManager.getSdkLog() + "  Version:" + megLiveManager.getVersion());

        // 模型路径
        modelPath = null;
        // The model goes under the app's external files dir as megvii/model/faceidmodel.bin. If
        // the directory neither exists nor can be made, the copy is skipped.
        File modleDir = new File(getExternalFilesDir("megvii"), "model");
        if (modleDir.exists() || modleDir.mkdirs()) {
            // 保证模型存在
            File modle = new File(modleDir, "faceidmodel.bin");
            FileOutputStream fos = null;
            InputStream is = null;
            try {
                int sum;
                // Copies the asset in 1024-byte chunks until read returns -1. A 2500-byte asset,
                // for example, is written as 1024, 1024, then 452 bytes.
                byte[] buffer = new byte[1024];
                // 开始复制model
                fos = new FileOutputStream(modle);
                is = getAssets().open("faceidmodel.bin");
                while ((sum = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, sum);
                }

                // Set only after the whole stream is written, so an exception during the copy
                // leaves modelPath null.
                modelPath = modle.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Both streams are closed in finally whatever happened in the copy. A close
                // failure is only printed.
                try {
                    if (fos != null) {
                        fos.close();
                    }
                    if (is != null) {
                        is.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Logger.logDebug("%%%%%%%%%%%" + modelPath);
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

    }


    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    /**
     * The presenter's message is shown through the waiting dialog; hideLoading dismisses it.
     */
    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }

    /**
     * Every presenter call and observer in this class casts presenter to SettleQueryPresenter, so
     * this is the type they rely on.
     */
    @Override
    public BasePresenter createPresenter() {
        return new SettleQueryPresenter();
    }

    /**
     * Each case parses json into its model and treats code 1 as success. Other codes mostly show
     * the server message. Several cases start the next request, so these codes form chains, such
     * as 99, 1000, 98, then 1002 or submitSettleInfo.
     */
    @Override
    public void showResult(int requestCode, String json) {
        switch (requestCode) {

            case 1://银行卡识别结果，弹窗确认卡号
                UpateBankDTO baseModelUp = JSON.parseObject(json, UpateBankDTO.class);
                // The confirm dialog opens only when recognition succeeded and returned a
                // non-empty card number. Otherwise this case shows nothing.
                if (baseModelUp.getCode() == 1) {
                    if (!TextUtils.isEmpty(baseModelUp.getData().getBankCardNumber())) {
                        // Kept so that code 4 can later take the photo id and URL of this same
                        // recognition.
                        bankDto = baseModelUp;
                        bankDialog = new AlertDialog.Builder(this).create();
                        // The window is configured after show(), because AlertDialog installs its
                        // default content when first shown; the custom layout set afterwards
                        // replaces it.
                        bankDialog.show();
                        bankDialog.setCancelable(false);
                        Window window = bankDialog.getWindow();
                        if (window != null) {
                            WindowHelper.configure(window, R.layout.dialog_checkinfomation_bank_qb, Gravity.CENTER, R.style.CameraDialog, 0);
                            // Clearing FLAG_ALT_FOCUSABLE_IM lets the card-number EditText bring
                            // up the soft keyboard inside the dialog.
                            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                            // 设置自动适配宽度和居中
                            WindowManager.LayoutParams params = window.getAttributes();
                            // The width is 92% of the screen, truncated; a 1080-pixel-wide screen
                            // gives (int) 993.6 = 993.
                            params.width = (int) (UriUtils.getScreenWidth(this) * 0.92f);
                            params.gravity = Gravity.CENTER;
                            window.setAttributes(params);
                            Button btnCancel = window.findViewById(R.id.btn_cancel);
                            bankNumberEdit = window.findViewById(R.id.number);
                            ImageView updateImage = window.findViewById(R.id.image_update);
                            Button btnOk = window.findViewById(R.id.btn_ok);

                            // The text comes from BankCardDecoder with the reply and 0, and is
                            // placed in the editable field so the user can correct it before
                            // confirming.
                            bankNumberEdit.setText(new String(BankCardDecoder.decodeBankCardNumber(baseModelUp, 0)));
                            // All three buttons share StandardSettleClickListener and differ only
                            // in the int passed (0, 1, 2); case 3 is used by the double-auth
                            // cancel in code 98.
                            updateImage.setOnClickListener(new StandardSettleClickListener(this, 0));
                            btnCancel.setOnClickListener(new StandardSettleClickListener(this, 1));
                            btnOk.setOnClickListener(new StandardSettleClickListener(this, 2));


                        }

                    }

                } else if (baseModelUp.getCode() == 4004) {

                    MerchantApi.uploadImage(imagePath, 7).compose(RxSchedulersHelper.io_main())
                            .subscribe(new AddressObserver((SettleQueryPresenter) presenter));

                } else {
                    ShortToast.showToast(activity, baseModelUp.getMessage());
                }

                break;
            case 2:
                // Code 2 reuses the UpateBankDTO model and, on success, opens a separate
                // non-cancelable dialog at 90% screen width.
                UpateBankDTO updateBankModel = JSON.parseObject(json, UpateBankDTO.class);
                if (updateBankModel.getCode() == 1) {
                    AlertDialog updateDialog = new AlertDialog.Builder(this).create();
                    updateDialog.show();
                    updateDialog.setCancelable(false);
                    Window updateWindow = updateDialog.getWindow();
                    if (updateWindow != null) {
                        WindowHelper.configure(updateWindow, R.layout.dialog_upate_bank, Gravity.CENTER, R.style.CameraDialog, 0);
                        updateWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        WindowManager.LayoutParams updateParams = updateWindow.getAttributes();
                        updateParams.width = (int) (UriUtils.getScreenWidth(this) * 0.9f);
                        updateParams.gravity = Gravity.CENTER;
                        updateWindow.setAttributes(updateParams);
                        Button updateCancel = updateWindow.findViewById(R.id.btn_cancel);
                        Button updateOk = updateWindow.findViewById(R.id.btn_ok);
                        // The cancel button gets the dialog and 6; OK gets this activity, the
                        // parsed model and the dialog.
                        updateCancel.setOnClickListener(new DismissDialogClickListener(updateDialog, 6));
                        updateOk.setOnClickListener(new DialogClickListener(this, updateBankModel, updateDialog));
                    }
                } else {
                    ShortToast.showToast(activity, updateBankModel.getMessage());
                }

                break;


            // Bank and card type lookup. bankRequestType picks how much is committed, and the card
            // type is stored on any success.
            case 4://银行卡开户行及卡类型
                BankAndType bankAndType = JSON.parseObject(json, BankAndType.class);
                if (bankAndType.getCode() == 1) {

                    if (bankRequestType == 1) {
                        settleBankName = bankAndType.getData().getBank();

                    } else if (bankRequestType == 2) {
                        // Relies on bankDto from an earlier code-1 success. The recognised photo
                        // becomes the settlement card photo only at this point, after the bank
                        // lookup succeeds.
                        settleCardPhotoId = bankDto.getData().getResourceId();
                        settleCardPhotoUrl = bankDto.getData().getImgUrl();
                        // The preview goes to whichever card image the current account type shows.
                        Glide.with(this).load(settleCardPhotoUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(settleAcctType == 0 ? add_card_rl : add_card_rl_2);
                        settleBankName = bankAndType.getData().getBank();
                        // Spaces are stripped before storing; "6222 0000 1111" becomes
                        // "622200001111".
                        settleCardNo = EditTextReplaceUtil.replaceText(bankNumberEdit, " ", "");
                        edt_cardNumber.setText(settleCardNo);
                        // From here on the card number can't be typed over and keeps the
                        // recognised value.
                        edt_cardNumber.setEnabled(false);
                        bankDialog.dismiss();

                    }
                    // Set for both bankRequestType values and for any other value, as long as code
                    // is 1.
                    settleCardType = bankAndType.getData().getType();

                } else {
                    ShortToast.showToast(activity, bankAndType.getMessage());
                }

                break;

            case 8://上传授权书照片  成功
                UpateBankDTO baseModelAut = JSON.parseObject(json, UpateBankDTO.class);
                if (baseModelAut.getCode() == 1) {

                    // Stores the authorization photo's id and URL, which btn_next requires for
                    // non-legal settlement and submitSettleInfo sends.
                    settleAuthorizedId = baseModelAut.getData().getResourceId();
                    settleAuthorizedUrl = baseModelAut.getData().getImgUrl();
                    Glide.with(this).load(settleAuthorizedUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_accredit);

                } else {
                    ShortToast.showToast(activity, baseModelAut.getMessage());
                }

                break;


            case 7://上传身份证 照片  成功
                UploadimgDTO baseModelIDcard = JSON.parseObject(json, UploadimgDTO.class);
                if (baseModelIDcard.getCode() == 1) {
                    // Stored before the side check, and even if the number check below returns, so
                    // the date pickers can seed from the latest recognition.
                    uploadResult = baseModelIDcard;

                    if (idCardSide == 1) {//正面

                        // A front-side reply without a number stops here with a toast and leaves
                        // the name, number and front image unchanged.
                        if (TextUtils.isEmpty(baseModelIDcard.getData().getNum())) {
                            ShortToast.showToast(activity, "获取身份证号失败!");
                            return;
                        }
                        settleIdcardName = baseModelIDcard.getData().getName();
                        // The ID number arrives Base64-encoded and is decoded with the platform
                        // default charset before display and storage.
                        settleIdcardNo = new String(Base64.decode(baseModelIDcard.getData().getNum(), Base64.DEFAULT));
                        settleIdcardFrontUrl = baseModelIDcard.getData().getImgUrl();
                        settleIdcardFrontId = baseModelIDcard.getData().getResourceId();
                        Glide.with(this).load(settleIdcardFrontUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_front_id_card);
                        edt_name.setText(settleIdcardName);
                        edt_card_num.setText(settleIdcardNo);
                    } else if (idCardSide == 2) {//反面
                        settleIdcardStartDate = baseModelIDcard.getData().getIssueDate();
                        // Only this exact expiry string is stored as "长期". btn_next skips the date
                        // comparison for "长期", and showDatePicker treats the same string
                        // specially.
                        if ("2999-12-12".equals(baseModelIDcard.getData().getLoseDate())) {
                            settleIdcardEndDate = "长期";
                        } else {
                            settleIdcardEndDate = baseModelIDcard.getData().getLoseDate();
                        }
                        settleIdcardBackUrl = baseModelIDcard.getData().getImgUrl();
                        settleIdcardBackId = baseModelIDcard.getData().getResourceId();
                        Glide.with(this).load(settleIdcardBackUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_reverse_id_card);
                        edt_card_time.setText(settleIdcardStartDate);
                        edt_card_time_end.setText(settleIdcardEndDate);

                    }
                } else {
                    ShortToast.showToast(activity, baseModelIDcard.getMessage());
                }

                break;

            case 98://活体认证状态
                LivingModel livingModel = JSON.parseObject(json, LivingModel.class);
                if (livingModel.getCode() == 1) {
                    // faceStatus is kept in a field because code 1003 later reads it to decide
                    // whether to dismiss doubleAuthDialog.
                    faceStatus = livingModel.getData().getStatus();
                    if (faceStatus == 1) {
                        resourceId = livingModel.getData().getPictureId();
                        imgUrl = livingModel.getData().getImgUrl();
                    }
                    // An existing liveness result with no will-video requirement goes straight to
                    // submission without the prompt. Every other combination shows the dialog
                    // below.
                    if (faceStatus == 1 && doubleAuth == 0) {
                        submitSettleInfo();
                        return;
                    }
                    doubleAuthDialog = new Dialog(this, R.style.DialogTheme);
                    View doubleAuthView = View.inflate(this, R.layout.dialog_doubleauth, null);
                    doubleAuthDialog.setContentView(doubleAuthView);
                    doubleAuthDialog.setCancelable(false);
                    DialogWindowLayoutHelper.applyWindowLayout(doubleAuthDialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    doubleAuthDialog.show();
                    TextView txRule = doubleAuthView.findViewById(R.id.tx_rule);
                    // The prompt text and the OK label both follow doubleAuth: face authentication
                    // for 0, and for any other value an activation fee formatted from freezeAmount
                    // plus will recording.
                    txRule.setText(doubleAuth == 0
                            ? "使用本产品您需完成人脸认证，请点击‘去认证’根据指引完成认证。"
                            : "使用本产品您需支付终端激活服务费" + MoneyFormatUtils.format(freezeAmount)
                            + "元，请点击‘去授权’根据指引完成意愿录制，并在终端完成支付。");
                    TextView tvCancel = doubleAuthView.findViewById(R.id.tv_cancel);
                    TextView tvOk = doubleAuthView.findViewById(R.id.tv_ok);
                    tvOk.setText(doubleAuth == 0 ? "去认证" : "去授权");
                    // The OK listener gets faceStatus and doubleAuth, and what it starts depends
                    // on those values.
                    tvOk.setOnClickListener(new SettleClickListener(this, faceStatus, doubleAuth));
                    tvCancel.setOnClickListener(new StandardSettleClickListener(this, 3));
                } else {
                    ShortToast.showToast(this, livingModel.getMessage());
                }

                break;

            case 99://身份校验结果
                DataModel identityModel = JSON.parseObject(json, DataModel.class);
                // Only a successful identity check continues. Failure dismisses the waiting dialog
                // and shows the message.
                if (identityModel.getCode() == 1) {
                    if (jumpType == 1) {
                        // jumpType 1 registers the device serial next; its reply is handled
                        // through ListQueryObserver.
                        MerchantApi2.submitSn(sn).compose(RxSchedulersHelper.io_main())
                                .subscribe(new ListQueryObserver((SettleQueryPresenter) presenter));
                    } else if (jumpType == 2) {
                        // jumpType 2 hands everything to the terminal screen under the same keys
                        // initView reads. A jumpType other than 1 or 2 does nothing in this
                        // branch.
                        dismissWaitingDialog();
                        IntentBuilder terminalBuilder = IntentBuilder.with(this);
                        terminalBuilder.getExtras().putString("sn", sn);
                        terminalBuilder.getExtras().putString("operNo", operNo);
                        terminalBuilder.getExtras().putString("storeFrontId", storeFrontId);
                        terminalBuilder.getExtras().putString("storeIndoorId", storeIndoorId);
                        terminalBuilder.getExtras().putString("storeCashdeskId", storeCashdeskId);
                        terminalBuilder.getExtras().putString("storeFrontUrl", storeFrontUrl);
                        terminalBuilder.getExtras().putString("storeIndoorUrl", storeIndoorUrl);
                        terminalBuilder.getExtras().putString("storeCashdeskUrl", storeCashdeskUrl);
                        terminalBuilder.getExtras().putString("licensePhotoUrl", licensePhotoUrl);
                        terminalBuilder.getExtras().putString("licensePhotoId", licensePhotoId);
                        terminalBuilder.getExtras().putInt("merchantType", merchantType);
                        terminalBuilder.getExtras().putString("licenseName", licenseName);
                        terminalBuilder.getExtras().putString("licenseNo", licenseNo);
                        terminalBuilder.getExtras().putString("licenceStartDate", licenceStartDate);
                        terminalBuilder.getExtras().putString("licenceEndDate", licenceEndDate);
                        terminalBuilder.getExtras().putString("licenseBusAmt", licenseBusAmt);
                        terminalBuilder.getExtras().putString("mccName", mccName);
                        terminalBuilder.getExtras().putString("mcc", mcc);
                        terminalBuilder.getExtras().putString("busProvinceName", busProvinceName);
                        terminalBuilder.getExtras().putString("busProvinceId", busProvinceId);
                        terminalBuilder.getExtras().putString("busCityName", busCityName);
                        terminalBuilder.getExtras().putString("busCityId", busCityId);
                        terminalBuilder.getExtras().putString("busCountyName", busCountyName);
                        terminalBuilder.getExtras().putString("busCountyId", busCountyId);
                        terminalBuilder.getExtras().putString("busAddr", busAddr);
                        terminalBuilder.getExtras().putString("legalIdcardFrontId", legalIdcardFrontId);
                        terminalBuilder.getExtras().putString("legalIdcardFrontUrl", legalIdcardFrontUrl);
                        terminalBuilder.getExtras().putString("legalIdcardBackId", legalIdcardBackId);
                        terminalBuilder.getExtras().putString("legalIdcardBackUrl", legalIdcardBackUrl);
                        terminalBuilder.getExtras().putString("legalIdcardName", legalIdcardName);
                        terminalBuilder.getExtras().putString("legalIdcardNo", legalIdcardNo);
                        terminalBuilder.getExtras().putString("legalIdcardStartDate", legalIdcardStartDate);
                        terminalBuilder.getExtras().putString("legalIdcardEndDate", legalIdcardEndDate);
                        terminalBuilder.getExtras().putInt("settleAcctType", settleAcctType);
                        terminalBuilder.getExtras().putString("settleAuthorizedId", settleAuthorizedId);
                        terminalBuilder.getExtras().putString("settleAuthorizedUrl", settleAuthorizedUrl);
                        terminalBuilder.getExtras().putString("settleCardNo", settleCardNo);
                        terminalBuilder.getExtras().putString("settleBankName", settleBankName);
                        terminalBuilder.getExtras().putString("settleCardPhotoId", settleCardPhotoId);
                        terminalBuilder.getExtras().putString("settleCardPhotoUrl", settleCardPhotoUrl);
                        terminalBuilder.getExtras().putString("settleCardType", settleCardType);
                        terminalBuilder.getExtras().putString("settleIdcardBackId", settleIdcardBackId);
                        terminalBuilder.getExtras().putString("settleIdcardBackUrl", settleIdcardBackUrl);
                        terminalBuilder.getExtras().putString("settleIdcardEndDate", settleIdcardEndDate);
                        terminalBuilder.getExtras().putString("settleIdcardFrontId", settleIdcardFrontId);
                        terminalBuilder.getExtras().putString("settleIdcardFrontUrl", settleIdcardFrontUrl);
                        terminalBuilder.getExtras().putString("settleIdcardName", settleIdcardName);
                        terminalBuilder.getExtras().putString("settleIdcardNo", settleIdcardNo);
                        terminalBuilder.getExtras().putString("settleIdcardStartDate", settleIdcardStartDate);
                        terminalBuilder.getExtras().putString("settlePhone", settlePhone);
                        // Request code 0 pairs with onActivityResult, which reads an "sn" extra
                        // back when that screen returns RESULT_CANCELED.
                        terminalBuilder.targetClass = AddTerminalFullQBActivity.class;
                        terminalBuilder.requestCode = 0;
                        terminalBuilder.start();
                    }

                } else {
                    dismissWaitingDialog();
                    ShortToast.showToast(this, identityModel.getMessage());
                }

                break;

            case 100://点击提交 成功
                DataModel resp = JSON.parseObject(json, DataModel.class);
                if (resp.getCode() == 1) {
                    // jumpType 1 stores merType "2" before opening the audit screen; jumpType 2
                    // posts a "userStatusUpdate" event and opens the full audit screen.
                    if (jumpType == 1) {
                        PrefsHelper.putString("merType", "2");
                        IntentBuilder auditBuilder = IntentBuilder.with(this);
                        auditBuilder.targetClass = TinyAuditQBActivity.class;
                        auditBuilder.start();
                    } else if (jumpType == 2) {
                        EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
                        IntentBuilder fullAuditBuilder = IntentBuilder.with(this);
                        fullAuditBuilder.targetClass = TinyAuditFullQBActivity.class;
                        fullAuditBuilder.start();
                    }

                } else {
                    ShortToast.showToast(activity, resp.getMessage());
                }

                break;

            case 1000://是否要进行人脸校验
                SubmitSnBean snBean = JSON.parseObject(json, SubmitSnBean.class);
                if (snBean.getCode() == 1) {
                    // A channel flag of "LD" stops the flow with a device-channel error, before
                    // doubleAuth or freezeAmount are stored.
                    if ("LD".equals(snBean.getData().getChannelFlag())) {
                        dismissWaitingDialog();
                        ShortToast.showToast(activity, "机具渠道错误，请更换机具绑定");
                        return;
                    }
                    doubleAuth = snBean.getData().getIsDoubleAuth();
                    freezeAmount = snBean.getData().getFreezeAmount();
                    templateContent = snBean.getData().getTemplateContent();
                    // The liveness query uses the legal person's ID number for account type 0 and
                    // the settler's otherwise, the same choice as the identity payload in
                    // btn_next.
                    MerchantApi.queryLivingResult(settleAcctType == 0 ? legalIdcardNo : settleIdcardNo)
                            .compose(RxSchedulersHelper.io_main())
                            .subscribe(new LivingResultObserver((SettleQueryPresenter) presenter));

                } else {
                    dismissWaitingDialog();
                    ShortToast.showToast(this, snBean.getMessage());
                }
                break;

            case 1001://获取bizToken后开始活体检测
                BizTokenModel bizTokenModel = JSON.parseObject(json, BizTokenModel.class);
                if (bizTokenModel.getCode() == 1) {
                    // Assumes doubleAuthDialog from code 98 exists. modelPath may be null if the
                    // asset copy in initView failed, and preDetect receives that value as is.
                    doubleAuthDialog.dismiss();
                    String bizToken = bizTokenModel.getData().getBizToken();
                    megLiveManager.preDetect(this, bizToken, null, "https://api.megvii.com", modelPath,
                            new BasicStandardQBSettlePreCallback(this, bizToken));
                } else {
                    ShortToast.showToast(this, bizTokenModel.getMessage());
                }

                break;

            case 1003://获取faceId
                FaceIdModel faceIdModel = JSON.parseObject(json, FaceIdModel.class);
                if (faceIdModel.getCode() == 1) {
                    // With faceStatus 1 the double-auth prompt is still open and is closed here.
                    // For other statuses this branch leaves the dialog as it is.
                    if (faceStatus == 1) {
                        doubleAuthDialog.dismiss();
                    }
                    // These five values feed the InputData below, and orderNo is also sent later
                    // by submitSettleInfo.
                    faceId = faceIdModel.getData().getFaceId();
                    nonce = faceIdModel.getData().getNonce();
                    sign = faceIdModel.getData().getSign();
                    orderNo = faceIdModel.getData().getOrderNo();
                    userId = faceIdModel.getData().getUserId();
                    faceIdModel.getData().getOptimalDomain();

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("inputData", new WbCloudFaceVerifySdk.InputData(faceId, orderNo,
                            "YOUR_FACE_APP_ID", "1.0.0", nonce, userId, sign,
                            FaceVerifyStatus.Mode.GRADE, "YOUR_FACE_LICENCE"));
                    // Video upload, voice prompts and SDK logging are turned off for this
                    // verification.
                    bundle.putBoolean("videoUpload", false);
                    bundle.putBoolean("playVoice", false);
                    bundle.putBoolean("isEnableLog", false);
                    // Will-video recording is on and will-video checking is off. The verification
                    // result comes back through BasicStandardQBSettleFaceCallback.
                    BundleUtil.putTwoBooleans(bundle, "recordWillVideo", true, "checkWillVideo", false)
                            .initWillSdk(this, bundle, new BasicStandardQBSettleFaceCallback(this));

                } else {
                    ShortToast.showToast(activity, faceIdModel.getMessage());
                }

                break;
            case 1002://获取验证结果
                FaceVerifyModel faceVerifyModel = JSON.parseObject(json, FaceVerifyModel.class);
                if (faceVerifyModel.getCode() == 1) {
                    // The verified picture replaces any id and URL stored from code 98.
                    resourceId = faceVerifyModel.getData().getResourceId();
                    imgUrl = faceVerifyModel.getData().getImgUrl();
                    // doubleAuth 0 submits at once. 1 first sends a willingness statement of "本人",
                    // the holder's name, "，" and templateContent; its reply is handled through
                    // UpdateObserver. Any other value does nothing.
                    if (doubleAuth == 0) {
                        submitSettleInfo();
                    } else if (doubleAuth == 1) {
                        MerchantApi.submitWillingness(
                                agreeText,
                                settleAcctType == 0 ? legalIdcardNo : settleIdcardNo,
                                settleAcctType == 0 ? legalIdcardName : settleIdcardName,
                                "本人" + (settleAcctType == 0 ? legalIdcardName : settleIdcardName) + "，" + templateContent
                        ).compose(RxSchedulersHelper.io_main())
                                .subscribe(new UpdateObserver((SettleQueryPresenter) presenter));

                    }


                } else {
                    dismissWaitingDialog();
                    ShortToast.showToast(activity, faceVerifyModel.getMessage());
                }

                break;
            case 1004://提交完成人脸认证返回
                BaseModel SubmitModel = JSON.parseObject(json, BaseModel.class);
                // Code 1004 ends in submitSettleInfo on success. A failure dismisses the waiting
                // dialog.
                if (SubmitModel.getCode() == 1) {
                    submitSettleInfo();
                } else {
                    dismissWaitingDialog();
                    ToastUtils.s(this, SubmitModel.getMessage());
                }

                break;

            default:
                break;
        }
    }


    @Override
    public void onError(String msg) {
        ShortToast.showToast(activity, msg);

    }

    @OnClick({R.id.iv_front_id_card, R.id.iv_reverse_id_card, R.id.btn_next, R.id.ly_back, R.id.edt_card_time, R.id.edt_card_time_end, R.id.add_card_rl, R.id.add_card_rl_2, R.id.iv_accredit, R.id.ly_mubanDown})
    public void onClick(View view) {
        // Taps that ClickDebounce reports as quick repeats are dropped before any branch runs.
        if (ClickDebounce.isQuickRepeat()) {
            return;
        }

        switch (view.getId()) {
            case R.id.ly_back://返回
                // These extras use the same keys initView reads, so the settlement data entered
                // here is handed back with RESULT_CANCELED.
                Intent intent = new Intent();
                intent.putExtra("settleAcctType", settleAcctType);
                intent.putExtra("settleCardPhotoId", settleCardPhotoId);
                intent.putExtra("settleCardPhotoUrl", settleCardPhotoUrl);
                intent.putExtra("settleIdcardName", settleIdcardName);
                intent.putExtra("settleCardNo", settleCardNo);
                intent.putExtra("settleBankName", settleBankName);
                intent.putExtra("settlePhone", settlePhone);
                intent.putExtra("settleCardType", settleCardType);
                intent.putExtra("settleAuthorizedId", settleAuthorizedId);
                intent.putExtra("settleAuthorizedUrl", settleAuthorizedUrl);
                intent.putExtra("settleIdcardBackId", settleIdcardBackId);
                intent.putExtra("settleIdcardBackUrl", settleIdcardBackUrl);
                intent.putExtra("settleIdcardEndDate", settleIdcardEndDate);
                intent.putExtra("settleIdcardFrontId", settleIdcardFrontId);
                intent.putExtra("settleIdcardFrontUrl", settleIdcardFrontUrl);
                intent.putExtra("settleIdcardNo", settleIdcardNo);
                intent.putExtra("settleIdcardStartDate", settleIdcardStartDate);

                // The result is RESULT_CANCELED even though settlement data is attached, so the
                // caller reads extras on a cancel result.
                setResult(RESULT_CANCELED, intent);
                finish();


                break;
            case R.id.btn_next://下一步
                //拼接参数

                if (TextUtils.isEmpty(settleCardPhotoUrl)) {
                    ShortToast.showToast(activity, "请上传银行卡");
                    return;
                }

                if (settleAcctType == 0) {//法人
                    // For legal-person settlement the name is taken from the read-only label,
                    // which shows legalIdcardName.
                    settleIdcardName = tv_name_right.getText().toString();
                }

                if (settleAcctType == 1) {//非法人

                    // Non-legal settlement checks, in this order: authorization photo, ID portrait
                    // side, ID emblem side, then name, number and dates. The first failure shows
                    // its toast and returns.
                    if (TextUtils.isEmpty(settleAuthorizedUrl)) {
                        ShortToast.showToast(activity, "请上传委托收款授权照片");
                        return;
                    }

                    if (TextUtils.isEmpty(settleIdcardFrontUrl)) {
                        ShortToast.showToast(activity, "请上传结算人身份证人像面");
                        return;
                    }

                    if (TextUtils.isEmpty(settleIdcardBackUrl)) {
                        ShortToast.showToast(activity, "请上传结算人身份证国徽面");
                        return;
                    }

                    settleIdcardName = edt_name.getText().toString();

                    settleIdcardNo = edt_card_num.getText().toString();

                    if (TextUtils.isEmpty(settleIdcardName)) {
                        ShortToast.showToast(activity, "请填写真实姓名");
                        return;
                    }
                    // Only the minimum is checked here: a one-character name is rejected, and
                    // longer names pass.
                    if (settleIdcardName.length() < 2) {
                        ShortToast.showToast(activity, "身份证姓名必须2-45位");
                        return;
                    }

                    if (TextUtils.isEmpty(settleIdcardNo)) {
                        ShortToast.showToast(activity, "请填写身份证号码");
                        return;
                    }

                    // Only the minimum is checked: a 14-character entry is rejected, and 15 or
                    // more characters pass.
                    if (settleIdcardNo.length() < 15) {
                        ShortToast.showToast(activity, "身份证号位数必须15-18位");
                        return;
                    }


                    settleIdcardStartDate = edt_card_time.getText().toString();
                    settleIdcardEndDate = edt_card_time_end.getText().toString();

                    if (TextUtils.isEmpty(settleIdcardStartDate)) {
                        ShortToast.showToast(activity, "请输入身份证有效期始");
                        return;
                    }
                    if (TextUtils.isEmpty(settleIdcardEndDate)) {
                        ShortToast.showToast(activity, "请输入身份证有效期至");
                        return;
                    }

                    // Dashes are removed and the dates are compared as integers. For "2020-01-05"
                    // and "2030-01-05" that is 20200105 against 20300105, which passes; a start
                    // date greater than the end date shows the expiry toast. "长期" skips the
                    // comparison.
                    if (!settleIdcardEndDate.equals("长期")) {
                        if (Integer.parseInt(settleIdcardStartDate.replaceAll("-", "")) > Integer.parseInt(settleIdcardEndDate.replaceAll("-", ""))) {
                            ShortToast.showToast(activity, "身份证已过期，请检查！");
                            return;
                        }
                    }

                }


                // The number is read from the field for both account types; after code 4 commits a
                // recognised card the field is disabled and holds that value.
                settleCardNo = edt_cardNumber.getText().toString();

                if (TextUtils.isEmpty(settleCardNo)) {
                    ShortToast.showToast(activity, "请输入银行卡号");
                    return;
                }

                // settleBankName is filled only by code 4 or an extra, so a typed card number
                // without recognition stops here.
                if (TextUtils.isEmpty(settleBankName)) {
                    ShortToast.showToast(activity, "未识别出开户银行,请重新上传银行卡识别");
                    return;
                }

                settlePhone = edt_card_phone.getText().toString();

                if (TextUtils.isEmpty(settlePhone)) {
                    ShortToast.showToast(activity, "请填写银行卡预留手机号");
                    return;
                }

                // The identity payload always uses legalIdcard* keys. The values are the legal
                // person's data for account type 0 and the settler's otherwise.
                JSONObject identityParamsJson = new JSONObject();
                identityParamsJson.put("legalIdcardEndDate", settleAcctType == 0 ? legalIdcardEndDate : settleIdcardEndDate);
                identityParamsJson.put("legalIdcardName", settleAcctType == 0 ? legalIdcardName : settleIdcardName);
                identityParamsJson.put("legalIdcardNo", settleAcctType == 0 ? legalIdcardNo : settleIdcardNo);
                // JsonParamsWriter adds the start date with the same account-type choice, together
                // with the 2 and "merchantType" arguments.
                JsonParamsWriter.putParams(identityParamsJson, "legalIdcardStartDate", settleAcctType == 0 ? legalIdcardStartDate : settleIdcardStartDate, 2, "merchantType");

                // Its reply is handled through IdentityCheckObserver, and showResult marks code 99
                // as the identity result.
                MerchantApi.checkIdentity(identityParamsJson.toJSONString()).compose(RxSchedulersHelper.io_main())
                        .subscribe(new IdentityCheckObserver((SettleQueryPresenter) presenter));

                break;


            // Shows the permission notice. The OK listener gets this dialog and action 3; the bank
            // card notice uses action 2.
            case R.id.iv_accredit://授权书
                final Dialog dialogQuanxian = new Dialog(BasicStandardQBSettleActivity.this, R.style.DialogTheme);
                View viewQuanxian = View.inflate(BasicStandardQBSettleActivity.this, R.layout.dialog_permission, null);

                dialogQuanxian.setContentView(viewQuanxian);
                dialogQuanxian.setCancelable(false);
                DialogWindowHelper.showDialogWindow(dialogQuanxian, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                TextView tx_rule = viewQuanxian.findViewById(R.id.tx_rule);
                TextView tv_ok = viewQuanxian.findViewById(R.id.tv_ok);
                tx_rule.setText("上传照片需要打开您的相机和读写照片权限");
                tv_ok.setOnClickListener(new DialogActionListener(this, dialogQuanxian, 3));
                break;


            case R.id.iv_front_id_card:
                // idCardSide is set before the dialog so that code 7 later knows which side was
                // captured.
                idCardSide = 1;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "1");
                break;

            case R.id.iv_reverse_id_card:
                idCardSide = 2;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限", "2");

                break;
            // Shows the authorization template dialog and renders its image into a bitmap kept in
            // screenshot. The buttons get action 0 and 1 with that dialog.
            case R.id.ly_mubanDown://授权书模板
                final Dialog dialog = new Dialog(BasicStandardQBSettleActivity.this, R.style.DialogTheme);
                View templateView = View.inflate(BasicStandardQBSettleActivity.this, R.layout.dialog_authorizationdown_qb, null);

                dialog.setContentView(templateView);
                dialog.setCancelable(false);
                DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

                ImageView ivPic = templateView.findViewById(R.id.img_pic);
                ImageView img_close = templateView.findViewById(R.id.img_close);
                Button btnCancel = templateView.findViewById(R.id.btn_cancel);
                Button btnOk = templateView.findViewById(R.id.btn_ok);

                img_close.setOnClickListener(new DialogDismissClickListener(dialog, 2));

                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);

                int width = dm.widthPixels;
                int height = dm.heightPixels;
                // The image view is laid out to the screen size, then measured at exactly the
                // screen width with height capped at the screen height, and laid out again at the
                // measured size before capture.
                ivPic.layout(0, 0, width, height);


                ivPic.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
                ivPic.layout(0, 0, ivPic.getMeasuredWidth(), ivPic.getMeasuredHeight());

                // The bitmap is taken after the second layout, so it matches the measured size
                // rather than the full screen.
                screenshot = EventTracker.captureView(ivPic);
                btnCancel.setOnClickListener(new DialogActionListener(this, dialog, 0));
                btnOk.setOnClickListener(new DialogActionListener(this, dialog, 1));

                break;

            case R.id.edt_card_time:
                // Both date fields seed from uploadResult. Before any ID card has been recognised
                // it is null, and showDatePicker opens on today.
                showDatePicker(uploadResult, false);
                break;
            case R.id.edt_card_time_end:
                showDatePicker(uploadResult, true);
                break;

            // Both bank card images, one per account type, open the same permission notice.
            case R.id.add_card_rl_2:
            case R.id.add_card_rl://添加银行卡照片
                final Dialog dialogIdCard = new Dialog(BasicStandardQBSettleActivity.this, R.style.DialogTheme);
                View viewIdCard = View.inflate(BasicStandardQBSettleActivity.this, R.layout.dialog_permission, null);

                dialogIdCard.setContentView(viewIdCard);
                dialogIdCard.setCancelable(false);
                DialogWindowHelper.showDialogWindow(dialogIdCard, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                TextView tx_ruleIdCard = viewIdCard.findViewById(R.id.tx_rule);
                TextView tv_okIdCard = viewIdCard.findViewById(R.id.tv_ok);
                tx_ruleIdCard.setText("上传照片需要打开您的相机和读写照片权限");
                tv_okIdCard.setOnClickListener(new DialogActionListener(this, dialogIdCard, 2));
                break;

            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Checked before the RESULT_OK switch, so a cancelled terminal screen that returns data
        // can replace the serial number.
        if (requestCode == 0 && resultCode == RESULT_CANCELED && data != null) {
            sn = data.getStringExtra("sn");
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    if (resultCode == RESULT_CANCELED) {

                        sn = data.getStringExtra("sn");
                    }
                    break;

                case 101://拍照
                    if (data == null) {
                        return;
                    }
                    // The camera screen returns its file path in "filePath"; the image goes to
                    // queryByType with 3.
                    imagePath = data.getStringExtra("filePath");

                    ((SettleQueryPresenter) presenter).queryByType(imagePath, 3);


                    break;

                case 188://相册选图

                    // Only the first selected picture is used, and its compressed path is the
                    // source.
                    if (PictureSelector.obtainMultipleResult(data).get(0) == null) {
                        return;
                    }
                    String paths = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();

                    try {
                        savePath = StorageUtils.getStorageRoot(this);
                        File fileFolder = new File(savePath);
                        if (!fileFolder.exists()) {
                            fileFolder.mkdirs();
                        }
                        // A millisecond timestamp names the output file, so separate picks write
                        // to separate files.
                        fileName = System.currentTimeMillis() + ".jpg";
                        // Both bounds are 80 dp converted to pixels by DensityUtils, and the
                        // picture is compressed to fit them before recognition.
                        int m = DensityUtils.dp2px(this, 80.0f);
                        ImageCompressor.compressToBounds(
                                paths,
                                savePath + fileName,
                                m,
                                m,
                                false
                        );
                        // Recognition starts only if the compressed file was written. An exception
                        // shows "上传失败！" and imagePath is left unchanged.
                        if (new File(savePath + fileName).exists()) {
                            imagePath = savePath + fileName;

                            ((SettleQueryPresenter) presenter).queryByType(imagePath, 3);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ShortToast.showToast(activity, "上传失败！");
                    }


                    break;

            }
        }
        // Result code 111 carries a captured file and a type. 11 and 1 go to queryByStatus with 0,
        // 12 and 2 with 2, and 13 and 3 to queryByKey with 9. Any other type is ignored.
        if (resultCode == 111) {
            String filePath = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);
            if (type == 11) {
                ((SettleQueryPresenter) presenter).queryByStatus(filePath, 0);
            } else if (type == 12) {
                ((SettleQueryPresenter) presenter).queryByStatus(filePath, 2);
            } else if (type == 1) {
                ((SettleQueryPresenter) presenter).queryByStatus(filePath, 0);
            } else if (type == 2) {
                ((SettleQueryPresenter) presenter).queryByStatus(filePath, 2);
            } else if (type == 13) {
                ((SettleQueryPresenter) presenter).queryByKey(filePath, 9);
            } else if (type == 3) {
                ((SettleQueryPresenter) presenter).queryByKey(filePath, 9);
            }


        }


    }


    /**
     * A non-cancelable notice dialog. contentType is passed to DialogClickListener with the
     * dialog: "1" for the ID portrait side and "2" for the emblem side.
     */
    public final void showPermissionDialog(String content, String contentType) {
        final Dialog dialog = new Dialog(BasicStandardQBSettleActivity.this, R.style.DialogTheme);
        View view = View.inflate(BasicStandardQBSettleActivity.this, R.layout.dialog_permission, null);

        dialog.setContentView(view);
        dialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView tx_rule = view.findViewById(R.id.tx_rule);
        TextView tv_ok = view.findViewById(R.id.tv_ok);

        tx_rule.setText(content);
        tv_ok.setOnClickListener(new DialogClickListener(this, dialog, contentType));

    }

    /**
     * On grant, CameraActivity is opened with request code 101, and its result is handled in
     * onActivityResult. A plain denial shows the settings notice; on "never ask again"
     * PermissionHelper shows its own settings tip.
     */
    public final void requestCameraPermission(String type) {
        // Requests camera and both storage permissions together; onAllGranted runs only when all
        // three are granted.
        PermissionHelper.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onDenied() {
                showNoticeDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onAllGranted() {
                Intent intent = new Intent(BasicStandardQBSettleActivity.this, CameraActivity.class);
                // The "code" extra repeats the request code 101, and type is the string passed by
                // the caller.
                intent.putExtra("code", 101);
                intent.putExtra("type", type);
                startActivityForResult(intent, 101);
            }

            @Override
            public void onDeniedForever() {

            }
        }, "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Switching type changes settleAcctType and views only; no stored settle* value is cleared. A
     * later switch back therefore shows what was entered before, and btn_next rereads the fields
     * for the chosen type.
     */
    public class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rbLegal:// 法人
                    settleAcctType = 0;
                    ly_Legal.setVisibility(View.VISIBLE);
                    ly_Legal_no.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(settleCardPhotoUrl)) {
                        Glide.with(BasicStandardQBSettleActivity.this).load(settleCardPhotoUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(add_card_rl);
                    }
                    // Legal-person mode shows the legal name from the earlier step, not any
                    // recognised settler name.
                    tv_name_right.setText(legalIdcardName);

                    break;
                case R.id.rbLegal_no:// 非法人
                    settleAcctType = 1;
                    ly_Legal.setVisibility(View.GONE);
                    ly_Legal_no.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(settleCardPhotoUrl)) {
                        Glide.with(BasicStandardQBSettleActivity.this).load(settleCardPhotoUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(add_card_rl_2);
                    }
                    if (!TextUtils.isEmpty(settleAuthorizedUrl)) {
                        Glide.with(BasicStandardQBSettleActivity.this).load(settleAuthorizedUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_accredit);
                    }

                    if (!TextUtils.isEmpty(settleIdcardFrontUrl)) {
                        Glide.with(BasicStandardQBSettleActivity.this).load(settleIdcardFrontUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_front_id_card);
                    }
                    if (!TextUtils.isEmpty(settleIdcardBackUrl)) {
                        Glide.with(BasicStandardQBSettleActivity.this).load(settleIdcardBackUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_reverse_id_card);
                    }

                    // Text fields are filled only from non-empty stored values, so switching does
                    // not blank what is already typed.
                    if (!TextUtils.isEmpty(settleIdcardName)) {
                        edt_name.setText(settleIdcardName);
                    }
                    if (!TextUtils.isEmpty(settleIdcardNo)) {
                        edt_card_num.setText(settleIdcardNo);
                    }
                    if (!TextUtils.isEmpty(settleIdcardStartDate)) {
                        edt_card_time.setText(settleIdcardStartDate);
                    }

                    if (!TextUtils.isEmpty(settleIdcardEndDate)) {
                        edt_card_time_end.setText(settleIdcardEndDate);
                    }


                    break;
                default:
                    break;
            }
        }
    }

    @SuppressLint("NewApi")
    public final void showDatePicker(UploadimgDTO uploadResult, boolean islongTime) {

        // Starts at today. The branches below move it to the recognised date, and any failure
        // leaves today.
        Calendar selectCal = Calendar.getInstance();

        try {
            if (islongTime) {
                // The recognised long-term expiry opens the picker at Calendar.set(2099, 1, 1),
                // which is 1 February 2099 because months are 0-based.
                if (uploadResult.getData().getLoseDate().equals("2999-12-12")) {
                    selectCal.set(2099, 1, 1);
                } else {
                    // Once any dashes are removed, substring(4, 6) and substring(6, 8) hold the
                    // month and day digits. The "- 1" turns the 1-based month into Calendar's
                    // 0-based one. Any parse failure, or a null uploadResult before an ID card was
                    // recognised, lands in the catch, and the picker opens on today.
                    selectCal.set(Integer.parseInt(uploadResult.getData().getLoseDate().replace("-", "").substring(0, 4)),
                            Integer.parseInt(uploadResult.getData().getLoseDate().replace("-", "").substring(4, 6)) - 1,
                            Integer.parseInt(uploadResult.getData().getLoseDate().replace("-", "").substring(6, 8)));

                }
            } else {
                // Issue date "2015-03-20" becomes "20150320", giving year 2015, month index 2
                // (March) and day 20.
                selectCal.set(Integer.parseInt(uploadResult.getData().getIssueDate().replace("-", "").substring(0, 4)),
                        Integer.parseInt(uploadResult.getData().getIssueDate().replace("-", "").substring(4, 6)) - 1,
                        Integer.parseInt(uploadResult.getData().getIssueDate().replace("-", "").substring(6, 8)));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The boolean array shows year, month and day and hides hour, minute and second.
        // DatePickListener learns from islongTime which field the chosen date belongs to.
        TimePickerBuilder timePickerBuilder = TimePickerTypeConfig.configureTimePicker(
                new TimePickerBuilder(activity, new DatePickListener(this, islongTime), new CallbackDispatcher(this)),
                new boolean[]{true, true, true, false, false, false}, "取消", "确定", islongTime);
        // Sets the 18-size title "日期选择" on the builder configured above.
        TimePickerBuilder builder = TimePickerTitleConfig.applyConfig(timePickerBuilder, 18, "日期选择", false, false);
        // The 2.5f and 3 arguments go to TimePickerConfig with selectCal as the starting date.
        TimePickerBuilder builder1 = TimePickerConfig.applyConfig(builder, 2.5f, 3, selectCal);
        builder1.setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false).isDialog(true);
        // The picker is shown inside the activity's android.R.id.content view.
        TimePickerHelper.showTimePicker(builder1, (ViewGroup) ViewUtils.findViewById(activity, android.R.id.content));


    }


    /**
     * Called from codes 98, 1002 and 1004. It assembles the full registration from the fields, and
     * its reply is handled through BasicStandardSubmitObserver; showResult marks code 100 as
     * submit success.
     */
    public void submitSettleInfo() {
        JSONObject objectParams = new JSONObject();
        objectParams.put("licensePhotoUrl", licensePhotoUrl);
        objectParams.put("licensePhotoId", licensePhotoId);
        objectParams.put("merchantType", merchantType);
        // Some keys differ from the field names: licenseName is sent as businessName, and the
        // licence* dates as license*.
        objectParams.put("businessName", licenseName);
        objectParams.put("licenseNo", licenseNo);
        objectParams.put("licenseStartDate", licenceStartDate);
        objectParams.put("licenseEndDate", licenceEndDate);
        objectParams.put("licenseBusAmt", licenseBusAmt);
        objectParams.put("mccName", mccName);
        objectParams.put("mcc", mcc);
        objectParams.put("busProvinceName", busProvinceName);
        objectParams.put("busProvinceId", busProvinceId);
        objectParams.put("busCityName", busCityName);
        objectParams.put("busCityId", busCityId);
        objectParams.put("busCountyName", busCountyName);
        objectParams.put("busCountyId", busCountyId);
        objectParams.put("busAddr", busAddr);

        objectParams.put("legalIdcardFrontId", legalIdcardFrontId);
        objectParams.put("legalIdcardFrontUrl", legalIdcardFrontUrl);
        objectParams.put("legalIdcardBackId", legalIdcardBackId);
        objectParams.put("legalIdcardBackUrl", legalIdcardBackUrl);
        objectParams.put("legalIdcardName", legalIdcardName);
        objectParams.put("legalIdcardNo", legalIdcardNo);
        objectParams.put("legalIdcardStartDate", legalIdcardStartDate);
        objectParams.put("legalIdcardEndDate", legalIdcardEndDate);

        objectParams.put("settleAcctType", settleAcctType);
        objectParams.put("settleCardPhotoId", settleCardPhotoId);
        objectParams.put("settleCardPhotoUrl", settleCardPhotoUrl);
        objectParams.put("settleIdcardName", settleIdcardName);
        objectParams.put("settleCardNo", settleCardNo);
        objectParams.put("settleBankName", settleBankName);
        objectParams.put("settlePhone", settlePhone);
        objectParams.put("settleCardType", settleCardType);
        objectParams.put("settleAuthorizedId", settleAuthorizedId);
        objectParams.put("settleAuthorizedUrl", settleAuthorizedUrl);
        objectParams.put("settleIdcardBackId", settleIdcardBackId);
        objectParams.put("settleIdcardBackUrl", settleIdcardBackUrl);
        objectParams.put("settleIdcardEndDate", settleIdcardEndDate);
        objectParams.put("settleIdcardFrontId", settleIdcardFrontId);
        objectParams.put("settleIdcardFrontUrl", settleIdcardFrontUrl);
        objectParams.put("settleIdcardNo", settleIdcardNo);
        objectParams.put("settleIdcardStartDate", settleIdcardStartDate);
        // The contact phone is read from the saved "userName" preference, not from a form field.
        objectParams.put("commTel", PrefsHelper.getString("userName"));
        objectParams.put("operNo", operNo);
        objectParams.put("storeFrontId", storeFrontId);
        objectParams.put("storeCashdeskId", storeCashdeskId);
        objectParams.put("storeIndoorId", storeIndoorId);
        objectParams.put("storeFrontUrl", storeFrontUrl);
        objectParams.put("storeCashdeskUrl", storeCashdeskUrl);
        objectParams.put("storeIndoorUrl", storeIndoorUrl);


        // The liveness picture URL and id from code 98 or 1002 are sent as liveOrderUrl and
        // liveOrderNo; they are null if neither code set them.
        objectParams.put("liveOrderUrl", imgUrl);
        objectParams.put("liveOrderNo", resourceId);
        objectParams.put("orderNo", orderNo);

        objectParams.put("sn", sn);

        MerchantApi.submitMerchant(objectParams.toJSONString()).compose(RxSchedulersHelper.io_main())
                .subscribe(new BasicStandardSubmitObserver((SettleQueryPresenter) presenter));
    }


}
