/*
 * Registers a small merchant. Data gathered earlier arrives as intent extras, and this screen adds
 * the settlement card: the photo is read as a bank card, the number is confirmed and the bank is
 * looked up. Without a terminal serial, the full merchant goes on as extras to
 * AddTerminalFullQBActivity; with one, the terminal is checked first. Then either a stored
 * liveness result is reused, or a dialog leads to a new liveness check, a will recording, or both.
 * All answers reach showResult as numeric codes (1, 2, 4, 7, 10, 100–104), and each step stores
 * fields such as doubleAuth, faceStatus, the liveness picture and orderNo that later steps and
 * submitMerchant read.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.megvii.meglive_sdk.manager.MegLiveManager;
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
import com.obvetor.changshua.merchants.model.pojo.SubmitSnBean;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import api.MerchantApi;
import api.MerchantApi2;
import app.dialog.BankCardDecoder;
import app.dialog.BundleUtil;
import app.dialog.DialogClickListener;
import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.DismissDialogClickListener;
import app.dialog.SettleClickListener;
import app.dialog.TinyCardCameraCardCallback;
import app.dialog.TinyCardClickListener;
import app.dialog.TinyCardCloseClickListener;
import app.dialog.TinyCardDismissClickListener;
import app.dialog.WindowHelper;
import app.lifecycle.ActivityStack;
import app.presenter3.ActionObserver;
import app.presenter3.NameQueryObserver;
import app.presenter3.NameQueryPresenter;
import app.presenter3.TinyCardSubmitObserver;
import app.presenter3.TinyCardLivingResultObserver;
import app.presenter3.SimpleResultObserver;
import app.util.ClickDebounce;
import app.util.IntentBuilder;
import app.util.Logger;
import app.util.MoneyFormatUtils;
import app.util.PermissionHelper;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import app.util.UriUtils;
import util.ShortToast;
import view.ErrorResultView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 钱宝小微商户注册, second page: the settlement card of the legal person (photo read by OCR, bank
 * looked up by number) and the reserved phone. With a terminal serial ("typeJump" 1) the merchant
 * is submitted here after liveness and, when the terminal asks for it, the will recording; without
 * one the collected data goes on to AddTerminalFullQBActivity.
 */
public class TinyCardQBActivity extends BaseActivity implements ErrorResultView {
    public static final int defaultZero = 0;

    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.add_card_rl)
    public ImageView add_card_rl;
    @BindView(R.id.edt_card_num)
    public EditText edt_card_num;
    @BindView(R.id.edt_card_phone)
    public EditText edt_card_phone;
    @BindView(R.id.tv_name_right)
    public TextView tv_name_right;
    @BindView(R.id.tv_next)
    public TextView tv_next;

    /**
     * The leave-confirmation dialog opened by the title bar's back arrow; its buttons are handled
     * by listeners that hold this activity.
     */
    public Dialog basicDialog;
    /** The OCR check dialog and its card number field. */
    public AlertDialog bankDialog;
    public EditText bankNumberEdit;
    /**
     * The recognised-card answer kept by showBankCheckDialog; its resourceId and imgUrl become the
     * card photo only when result 4 arrives in mode 2.
     */
    public UpateBankDTO pendingBankInfo;
    /** What a bank lookup (showResult 4) does: 1 only sets the bank, 2 accepts the checked card. */
    public int bankCardMode = 0;
    /**
     * Kept so that, when the photo is not readable as a card (code 4004), the same file can be
     * uploaded again as a plain image.
     */
    public String imagePath;
    /**
     * The photo id and url are sent as settleCardPhotoId and settleCardPhotoUrl; onNext requires
     * both bankCardImgUrl and settleBankName before going on.
     */
    public String bankCardResourceId, bankCardImgUrl, settleBankName;

    public Dialog doubleAuthDialog;
    /**
     * The liveness SDK instance from initView, used in result 101 to start detection with the
     * model from modelPath.
     */
    public MegLiveManager megLiveManager;
    /**
     * Absolute path of the copied liveness model, or null when copying failed; it is passed to
     * preDetect unchanged.
     */
    public String modelPath;
    /**
     * From the terminal check (result 7): 0 shows the face-authentication text and submits right
     * after liveness; 1 adds the will recording; other values stop after liveness.
     */
    public int doubleAuth;
    /**
     * From the stored-liveness query (result 10); 1 means a usable earlier liveness picture exists
     * and was copied into the living fields.
     */
    public int faceStatus;
    public String freezeAmount;
    /**
     * Appended to the will statement sent in result 102, as "本人" + name + "," + this text.
     */
    public String templateContent;
    public String agreeText = "同意";
    /**
     * Filled by result 10 (status 1) or by result 102; submitMerchant sends them as liveOrderUrl
     * and liveOrderNo.
     */
    public String livingPictureId, livingImgUrl;
    /**
     * Filled by result 103 for the face verify SDK; orderNo is also sent by submitMerchant and is
     * null if that step never ran.
     */
    public String faceId, nonce, sign, orderNo, userId;

    /**
     * From the "typeJump" extra, 0 when absent; only 1 makes this page submit the merchant itself
     * instead of passing it on.
     */
    public int jumpType;
    public String sn;
    public String storeFrontId, storeFrontUrl, storeIndoorId, storeIndoorUrl, storeCashdeskId, storeCashdeskUrl;
    public String keyWords, businessName, mcc, mccName;
    public String busProvinceName, busProvinceId, busCityName, busCityId, busCountyName, busCountyId, busAddr;
    public String legalIdcardFrontId, legalIdcardFrontUrl, legalIdcardBackId, legalIdcardBackUrl;
    public String legalIdcardName, legalIdcardNo, legalIdcardStartDate, legalIdcardEndDate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tinycard_qb;
    }

    @Override
    public NameQueryPresenter createPresenter() {
        return new NameQueryPresenter();
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        ActivityStack.push(this);
        Intent intent = getIntent();
        jumpType = intent.getIntExtra("typeJump", 0);
        sn = intent.getStringExtra("sn");
        storeFrontId = intent.getStringExtra("storeFrontId");
        storeFrontUrl = intent.getStringExtra("storeFrontUrl");
        storeIndoorId = intent.getStringExtra("storeIndoorId");
        storeIndoorUrl = intent.getStringExtra("storeIndoorUrl");
        storeCashdeskId = intent.getStringExtra("storeCashdeskId");
        storeCashdeskUrl = intent.getStringExtra("storeCashdeskUrl");
        keyWords = intent.getStringExtra("keyWords");
        businessName = intent.getStringExtra("businessName");
        mcc = intent.getStringExtra("mcc");
        mccName = intent.getStringExtra("mccName");
        busProvinceName = intent.getStringExtra("busProvinceName");
        busProvinceId = intent.getStringExtra("busProvinceId");
        busCityName = intent.getStringExtra("busCityName");
        busCityId = intent.getStringExtra("busCityId");
        busCountyName = intent.getStringExtra("busCountyName");
        busCountyId = intent.getStringExtra("busCountyId");
        busAddr = intent.getStringExtra("busAddr");
        legalIdcardFrontId = intent.getStringExtra("legalIdcardFrontId");
        legalIdcardFrontUrl = intent.getStringExtra("legalIdcardFrontUrl");
        legalIdcardBackId = intent.getStringExtra("legalIdcardBackId");
        legalIdcardBackUrl = intent.getStringExtra("legalIdcardBackUrl");
        legalIdcardName = intent.getStringExtra("legalIdcardName");
        legalIdcardNo = intent.getStringExtra("legalIdcardNo");
        legalIdcardStartDate = intent.getStringExtra("legalIdcardStartDate");
        legalIdcardEndDate = intent.getStringExtra("legalIdcardEndDate");

        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("注册商户");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // The back arrow does not finish directly but asks first, while the on-page
                // ly_back view finishes at once.
                basicDialog = new Dialog(TinyCardQBActivity.this, R.style.DialogTheme);
                View v = View.inflate(TinyCardQBActivity.this, R.layout.dialog_basic, null);
                basicDialog.setContentView(v);
                basicDialog.setCancelable(false);
                DialogWindowLayoutHelper.applyWindowLayout(basicDialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                basicDialog.show();
                Button btnOk = v.findViewById(R.id.btn_ok);
                Button btnCancel = v.findViewById(R.id.btn_cancel);
                btnOk.setOnClickListener(new TinyCardCloseClickListener(TinyCardQBActivity.this));
                btnCancel.setOnClickListener(new TinyCardDismissClickListener(TinyCardQBActivity.this));
            }

            @Override
            public void rightClick() {
            }
        });
        // A small merchant settles to the legal person's own card.
        tv_name_right.setText(legalIdcardName);
        // The button label follows jumpType, because only with 1 does this page do the final
        // submit.
        tv_next.setText(jumpType == 1 ? "提交" : "下一步");

        megLiveManager = MegLiveManager.getInstance();
        // The SDK is given the app package and the model is copied every time the page opens;
        // FileOutputStream truncates any earlier copy.
        megLiveManager.setManifestPack(this, "com.obvetor.changshua.merchants");
        modelPath = copyLivenessModel();
    }

    /** Copies the liveness model out of the assets; null when the copy fails. */
    public final String copyLivenessModel() {
        // The model goes under the app's own external files area, in "megvii/model".
        File dir = new File(getExternalFilesDir("megvii"), "model");
        // A missing directory that cannot be created makes the whole copy return null rather than
        // throw.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File model = new File(dir, "faceidmodel.bin");
        // try-with-resources closes both streams even when the copy throws; any exception is
        // printed and turned into null.
        try (InputStream is = getAssets().open("faceidmodel.bin"); FileOutputStream fos = new FileOutputStream(model)) {
            byte[] buffer = new byte[1024];
            int n;
            // Copies in 1024-byte chunks; a 2500-byte model is written as 1024, 1024 and 452
            // bytes, since only n bytes of each read are written.
            while ((n = is.read(buffer)) != -1) {
                fos.write(buffer, 0, n);
            }
            return model.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @OnClick({R.id.add_card_rl, R.id.ly_back, R.id.btn_next})
    public void onClick(View view) {
        // Quick repeat taps are dropped so onNext cannot send submitSn twice.
        if (ClickDebounce.isQuickRepeat()) {
            return;
        }
        switch (view.getId()) {
            case R.id.add_card_rl:
                showPermissionDialog();
                break;
            case R.id.ly_back:
                finish();
                break;
            case R.id.btn_next:
                onNext();
                break;
            default:
                break;
        }
    }

    public final void showPermissionDialog() {
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_permission, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView txRule = view.findViewById(R.id.tx_rule);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        txRule.setText("上传照片需要打开您的相机和读写照片权限");
        tvOk.setOnClickListener(clicked -> {
            dialog.dismiss();
            PermissionHelper.requestPermissions(this, new TinyCardCameraCardCallback(this), Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });
    }

    /** Checks photo, card number, bank and phone, then submits or goes on to the terminal page. */
    public final void onNext() {
        String cardNo = edt_card_num.getText().toString().replace(" ", "");
        String phone = edt_card_phone.getText().toString().trim();
        // The photo check uses the image URL, which is set only once a card photo has been
        // accepted, not just taken.
        if (TextUtils.isEmpty(bankCardImgUrl)) {
            ShortToast.showToast(activity, "请上传银行卡照片");
        } else if (TextUtils.isEmpty(cardNo)) {
            ShortToast.showToast(activity, "请输入银行卡号");
        } else if (TextUtils.isEmpty(settleBankName)) {
            // settleBankName is set only by a bank lookup, so a card whose bank was never found
            // cannot go on, even with a typed number.
            ShortToast.showToast(activity, "未识别出开户银行,请重新上传银行卡识别");
        } else if (TextUtils.isEmpty(phone)) {
            ShortToast.showToast(activity, "请填写银行卡预留手机号");
        } else if (jumpType == 1) {
            // The terminal decides whether a will recording is needed (showResult 7).
            MerchantApi2.submitSn(sn).compose(RxSchedulersHelper.io_main())
                    .subscribe(new NameQueryObserver((NameQueryPresenter) presenter));
        } else {
            IntentBuilder builder = IntentBuilder.with(this);
            JSONObject json = buildMerchant();
            // Each merchant key becomes an extra: Integer values such as merchantType 1 use
            // putInt, and everything else becomes a string, with null kept as null (for example
            // "sn" when no serial was passed).
            for (String key : json.keySet()) {
                Object value = json.get(key);
                if (value instanceof Integer) {
                    builder.getExtras().putInt(key, (Integer) value);
                } else {
                    builder.getExtras().putString(key, value == null ? null : String.valueOf(value));
                }
            }
            builder.targetClass = AddTerminalFullQBActivity.class;
            // onActivityResult handles only request 101, so nothing comes back to this page from
            // the terminal page.
            builder.requestCode = 0;
            builder.start();
        }
    }

    /** The merchant as submitted: a small merchant settling to the legal person's card. */
    public final JSONObject buildMerchant() {
        JSONObject json = new JSONObject();
        // merchantType and settleAcctType are put as ints, so onNext passes them on with putInt
        // and the next page must read them as ints.
        json.put("merchantType", 1);
        json.put("businessName", businessName);
        json.put("umKeywords", keyWords);
        json.put("mccName", mccName);
        json.put("mcc", mcc);
        json.put("busProvinceName", busProvinceName);
        json.put("busProvinceId", busProvinceId);
        json.put("busCityName", busCityName);
        json.put("busCityId", busCityId);
        json.put("busCountyName", busCountyName);
        json.put("busCountyId", busCountyId);
        json.put("busAddr", busAddr);
        json.put("legalIdcardFrontId", legalIdcardFrontId);
        json.put("legalIdcardFrontUrl", legalIdcardFrontUrl);
        json.put("legalIdcardBackId", legalIdcardBackId);
        json.put("legalIdcardBackUrl", legalIdcardBackUrl);
        json.put("legalIdcardName", legalIdcardName);
        json.put("legalIdcardNo", legalIdcardNo);
        json.put("legalIdcardStartDate", legalIdcardStartDate);
        json.put("legalIdcardEndDate", legalIdcardEndDate);
        json.put("settleAcctType", 0);
        json.put("settleCardPhotoId", bankCardResourceId);
        json.put("settleCardPhotoUrl", bankCardImgUrl);
        // The settlement name and ID number repeat the legal person's, because the card is the
        // legal person's own.
        json.put("settleIdcardName", legalIdcardName);
        json.put("settleIdcardNo", legalIdcardNo);
        // The card number and phone are read from the fields again, with the same space stripping
        // and trimming as onNext.
        json.put("settleCardNo", edt_card_num.getText().toString().replace(" ", ""));
        json.put("settleBankName", settleBankName);
        json.put("settlePhone", edt_card_phone.getText().toString().trim());
        // commTel is the stored "userName" preference, not a field on this page.
        json.put("commTel", PrefsHelper.getString("userName"));
        json.put("storeFrontId", storeFrontId);
        json.put("storeFrontUrl", storeFrontUrl);
        json.put("storeIndoorId", storeIndoorId);
        json.put("storeIndoorUrl", storeIndoorUrl);
        json.put("storeCashdeskId", storeCashdeskId);
        json.put("storeCashdeskUrl", storeCashdeskUrl);
        json.put("sn", sn);
        return json;
    }

    public final void submitMerchant() {
        // Adds to the base merchant the liveness picture and the face order number gathered during
        // the checks; these are null if the steps that fill them never ran.
        JSONObject json = buildMerchant();
        json.put("liveOrderUrl", livingImgUrl);
        json.put("liveOrderNo", livingPictureId);
        json.put("orderNo", orderNo);
        MerchantApi.submitMerchant(json.toJSONString()).compose(RxSchedulersHelper.io_main())
                .subscribe(new TinyCardSubmitObserver((NameQueryPresenter) presenter));
    }

    /** Liveness and / or will recording, as the terminal and the liveness state ask. */
    public final void showDoubleAuthDialog() {
        doubleAuthDialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_doubleauth, null);
        doubleAuthDialog.setContentView(view);
        doubleAuthDialog.setCancelable(false);
        DialogWindowLayoutHelper.applyWindowLayout(doubleAuthDialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        doubleAuthDialog.show();
        TextView txRule = view.findViewById(R.id.tx_rule);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        // With doubleAuth 0 the text asks only for face authentication; otherwise it names the
        // activation fee, formatted from freezeAmount, and asks for the will recording.
        txRule.setText(doubleAuth == 0
                ? "使用本产品您需完成人脸认证，请点击‘去认证’根据指引完成认证。"
                : "使用本产品您需支付终端激活服务费" + MoneyFormatUtils.formatMoneyString(freezeAmount)
                + "元，请点击‘去授权’根据指引完成意愿录制，并在终端完成支付。");
        tvOk.setText(doubleAuth == 0 ? "去认证" : "去授权");
        // Mode 2 starts the liveness check; flag 1 goes straight to the will recording.
        tvOk.setOnClickListener(new SettleClickListener(this, faceStatus == 1 ? 1 : 2, doubleAuth));
        // Cancel is handed to TinyCardClickListener with mode 3.
        tvCancel.setOnClickListener(new TinyCardClickListener(this, 3));
    }

    @Override
    public void showResult(int code, String json) {
        switch (code) {
            // Result 1 is the photo read as a bank card: code 1 with a recognised number opens the
            // check dialog, code 1 with an empty number does nothing, and 4004 falls back to a
            // plain upload.
            case 1: {
                UpateBankDTO dto = JSON.parseObject(json, UpateBankDTO.class);
                if (dto.getCode() == 1) {
                    if (!TextUtils.isEmpty(dto.getData().getBankCardNumber())) {
                        showBankCheckDialog(dto);
                    }
                } else if (dto.getCode() == 4004) {
                    // Not readable as a bank card: upload as a plain photo and type the number.
                    MerchantApi.uploadImage(imagePath, 7).compose(RxSchedulersHelper.io_main())
                            .subscribe(new ActionObserver((NameQueryPresenter) presenter));
                } else {
                    ShortToast.showToast(activity, dto.getMessage());
                }
                break;
            }
            // Result 2 is the plain-upload fallback: on success a manual-entry dialog opens and
            // its OK button gets both the upload answer and the dialog.
            case 2: {
                UpateBankDTO dto = JSON.parseObject(json, UpateBankDTO.class);
                if (dto.getCode() == 1) {
                    AlertDialog dialog = new AlertDialog.Builder(this).create();
                    dialog.show();
                    dialog.setCancelable(false);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        WindowHelper.configure(window, R.layout.dialog_upate_bank, Gravity.CENTER, R.style.CameraDialog, 0);
                        // Clearing FLAG_ALT_FOCUSABLE_IM lets text fields in the AlertDialog's
                        // custom layout bring up the soft keyboard.
                        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        WindowManager.LayoutParams lp = window.getAttributes();
                        // The width is 90% of the screen, so a 1080-pixel-wide screen gives a
                        // 972-pixel dialog.
                        lp.width = (int) (UriUtils.getScreenWidth(this) * 0.9f);
                        lp.gravity = Gravity.CENTER;
                        window.setAttributes(lp);
                        Button btnCancel = window.findViewById(R.id.btn_cancel);
                        Button btnOk = window.findViewById(R.id.btn_ok);
                        btnCancel.setOnClickListener(new DismissDialogClickListener(dialog, 14));
                        btnOk.setOnClickListener(new DialogClickListener(this, dto, dialog));
                    }
                } else {
                    ShortToast.showToast(activity, dto.getMessage());
                }
                break;
            }
            // A bank lookup answer is applied according to bankCardMode: 1 sets only the bank, 2
            // accepts the whole checked card, and any other value ignores the answer.
            case 4: {
                BankAndType bankType = JSON.parseObject(json, BankAndType.class);
                if (bankType.getCode() != 1) {
                    ShortToast.showToast(activity, bankType.getMessage());
                    return;
                }
                if (bankCardMode == 1) {
                    settleBankName = bankType.getData().getBank();
                } else if (bankCardMode == 2) {
                    // The number confirmed in the check dialog wins over the recognised one.
                    bankCardResourceId = pendingBankInfo.getData().getResourceId();
                    bankCardImgUrl = pendingBankInfo.getData().getImgUrl();
                    Glide.with(this).load(bankCardImgUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(add_card_rl);
                    settleBankName = bankType.getData().getBank();
                    edt_card_num.setText(bankNumberEdit.getText().toString().replace(" ", ""));
                    // The number field is locked after acceptance, so the number sent always
                    // matches the bank that was looked up.
                    edt_card_num.setEnabled(false);
                    // bankDialog and pendingBankInfo must still be set from showBankCheckDialog
                    // when mode 2 arrives here.
                    bankDialog.dismiss();
                }
                break;
            }
            case 7: {
                SubmitSnBean snBean = JSON.parseObject(json, SubmitSnBean.class);
                if (snBean.getCode() != 1) {
                    ShortToast.showToast(activity, snBean.getMessage());
                    return;
                }
                // A terminal whose channel flag is "LD" is refused before any of its values are
                // stored.
                if ("LD".equals(snBean.getData().getChannelFlag())) {
                    ShortToast.showToast(activity, "机具渠道错误，请更换机具绑定");
                    return;
                }
                doubleAuth = snBean.getData().getIsDoubleAuth();
                freezeAmount = snBean.getData().getFreezeAmount();
                templateContent = snBean.getData().getTemplateContent();
                // Before asking for a new liveness check, the server is queried by ID number for
                // an earlier result, which arrives as result 10.
                MerchantApi.queryLivingResult(legalIdcardNo).compose(RxSchedulersHelper.io_main())
                        .subscribe(new TinyCardLivingResultObserver((NameQueryPresenter) presenter));
                break;
            }
            case 10: {
                LivingModel livingModel = JSON.parseObject(json, LivingModel.class);
                if (livingModel.getCode() != 1) {
                    ShortToast.showToast(activity, livingModel.getMessage());
                    return;
                }
                faceStatus = livingModel.getData().getStatus();
                // Only a status of 1 supplies the picture; for example, status 1 with doubleAuth 1
                // still opens the dialog, which then skips liveness and goes to the will
                // recording.
                if (faceStatus == 1) {
                    livingPictureId = livingModel.getData().getPictureId();
                    livingImgUrl = livingModel.getData().getImgUrl();
                }
                if (faceStatus == 1 && doubleAuth == 0) {
                    submitMerchant();
                } else {
                    showDoubleAuthDialog();
                }
                break;
            }
            case 101: {
                BizTokenModel bizTokenModel = JSON.parseObject(json, BizTokenModel.class);
                // On success the dialog closes and detection is prepared with the token, the model
                // path and a callback that keeps both this activity and the token.
                if (bizTokenModel.getCode() == 1) {
                    doubleAuthDialog.dismiss();
                    String bizToken = bizTokenModel.getData().getBizToken();
                    megLiveManager.preDetect(this, bizToken, null, "https://api.megvii.com", modelPath,
                            new TinyCardQBPreCallback(this, bizToken));
                } else {
                    ShortToast.showToast(activity, bizTokenModel.getMessage());
                }
                break;
            }
            case 102: {
                FaceVerifyModel faceVerifyModel = JSON.parseObject(json, FaceVerifyModel.class);
                // The waiting dialog is closed here on failure because the next step will not run.
                if (faceVerifyModel.getCode() != 1) {
                    dismissWaitingDialog();
                    ShortToast.showToast(activity, faceVerifyModel.getMessage());
                    return;
                }
                livingPictureId = faceVerifyModel.getData().getResourceId();
                livingImgUrl = faceVerifyModel.getData().getImgUrl();
                // After a fresh liveness check, doubleAuth 0 submits at once and 1 first sends the
                // will form (result 104); any other value does nothing more.
                if (doubleAuth == 0) {
                    submitMerchant();
                } else if (doubleAuth == 1) {
                    MerchantApi.submitForm(agreeText, legalIdcardNo, legalIdcardName, "本人" + legalIdcardName + "," + templateContent)
                            .compose(RxSchedulersHelper.io_main())
                            .subscribe(new app.presenter3.SubmitFormObserver((NameQueryPresenter) presenter));
                }
                break;
            }
            case 103: {
                FaceIdModel faceIdModel = JSON.parseObject(json, FaceIdModel.class);
                if (faceIdModel.getCode() != 1) {
                    ShortToast.showToast(activity, faceIdModel.getMessage());
                    return;
                }
                // The dialog may already be closed, so it is dismissed only while showing.
                if (doubleAuthDialog != null && doubleAuthDialog.isShowing()) {
                    doubleAuthDialog.dismiss();
                }
                faceId = faceIdModel.getData().getFaceId();
                nonce = faceIdModel.getData().getNonce();
                sign = faceIdModel.getData().getSign();
                orderNo = faceIdModel.getData().getOrderNo();
                userId = faceIdModel.getData().getUserId();
                Bundle bundle = new Bundle();
                // The five face values from this answer go into the SDK input in GRADE mode;
                // orderNo is kept for submitMerchant.
                bundle.putSerializable("inputData", new WbCloudFaceVerifySdk.InputData(faceId, orderNo,
                        "YOUR_FACE_APP_ID", "1.0.0", nonce, userId, sign, FaceVerifyStatus.Mode.GRADE, "YOUR_FACE_LICENCE"));
                bundle.putBoolean("videoUpload", false);
                bundle.putBoolean("playVoice", false);
                bundle.putBoolean("isEnableLog", false);
                // The will SDK runs with will-video recording on and will-video checking off; its
                // outcome goes to TinyCardQBLoginCallback.
                BundleUtil.putTwoBooleans(bundle, "recordWillVideo", true, "checkWillVideo", false)
                        .initWillSdk(this, bundle, new TinyCardQBLoginCallback(this));
                break;
            }
            case 104: {
                BaseModel model = JSON.parseObject(json, BaseModel.class);
                // An accepted will form leads straight to the merchant submission; a refusal
                // closes the waiting dialog and shows the message.
                if (model.getCode() == 1) {
                    submitMerchant();
                } else {
                    dismissWaitingDialog();
                    ShortToast.showToast(activity, model.getMessage());
                }
                break;
            }
            case 100: {
                DataModel model = JSON.parseObject(json, DataModel.class);
                // On success it stores merType "2", posts "userStatusUpdate" and opens the audit
                // page; this activity is not finished here.
                if (model.getCode() == 1) {
                    PrefsHelper.putString("merType", "2");
                    EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
                    IntentBuilder builder = IntentBuilder.with(this);
                    builder.targetClass = TinyAuditQBActivity.class;
                    builder.start();
                } else {
                    ShortToast.showToast(activity, model.getMessage());
                }
                break;
            }
            default:
                break;
        }
    }

    /** The recognised card number, to be checked before the bank is looked up. */
    public final void showBankCheckDialog(UpateBankDTO dto) {
        // Stored before the dialog opens, so that result 4 in mode 2 can take the photo id and url
        // from this answer.
        pendingBankInfo = dto;
        bankDialog = new AlertDialog.Builder(this).create();
        bankDialog.show();
        bankDialog.setCancelable(false);
        Window window = bankDialog.getWindow();
        // Without a window the dialog is shown but not filled, and bankNumberEdit keeps its
        // earlier value.
        if (window == null) return;
        WindowHelper.configure(window, R.layout.dialog_checkinfomation_bank_qb, Gravity.CENTER, R.style.CameraDialog, 0);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 92% of the screen, so a 1080-pixel-wide screen gives about 993 pixels.
        lp.width = (int) (UriUtils.getScreenWidth(this) * 0.92f);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        Button btnCancel = window.findViewById(R.id.btn_cancel);
        bankNumberEdit = window.findViewById(R.id.number);
        ImageView imageView = window.findViewById(R.id.image_update);
        Button btnOk = window.findViewById(R.id.btn_ok);
        // The field is filled from BankCardDecoder so the user can correct the number before it is
        // accepted.
        bankNumberEdit.setText(new String(BankCardDecoder.decodeBankCardNumber(dto, 0)));
        // The image, cancel and OK views share one listener class and differ only by mode: 0, 1
        // and 2.
        imageView.setOnClickListener(new TinyCardClickListener(this, 0));
        btnCancel.setOnClickListener(new TinyCardClickListener(this, 1));
        btnOk.setOnClickListener(new TinyCardClickListener(this, 2));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the card camera; the photo is read as a bank card (showResult 1).
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            imagePath = data.getStringExtra("filePath");
            Logger.logDebug("card photo " + imagePath);
            // The first upload uses type 3, which is read as a bank card; the 4004 fallback in
            // result 1 uploads the same file again with type 7.
            MerchantApi.uploadImage(imagePath, 3).compose(RxSchedulersHelper.io_main())
                    .subscribe(new SimpleResultObserver((NameQueryPresenter) presenter));
        }
    }

    /**
     * As on the other screens, showToast shows a waiting dialog with the message and hideLoading
     * closes it.
     */
    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void onError(String msg) {
        // Observer errors appear as toasts and leave every stored field as it was, so the step can
        // be retried.
        ShortToast.showToast(activity, msg);
    }
}
