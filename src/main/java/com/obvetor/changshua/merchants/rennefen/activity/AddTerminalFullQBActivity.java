/*
 * Registers a merchant and binds a payment terminal. The registration data arrives as intent
 * extras in initView, and the terminal serial number is typed in or scanned. Pressing next asks
 * the presenter to look up the serial number, and each server reply comes back through showResult
 * keyed by an integer type. A reply can start a liveness check, a face-verify and willingness
 * recording step, or a consent form, depending on the stored doubleAuth and authStatus values.
 * Every successful path ends in submitRegistration, which posts one JSON body, and a success reply
 * to that opens the audit screen.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import api.MerchantApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.tools.ToastUtils;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.BizTokenModel;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.FaceIdModel;
import com.obvetor.changshua.merchants.model.FaceVerifyModel;
import com.obvetor.changshua.merchants.model.LivingModel;
import com.obvetor.changshua.merchants.model.pojo.SubmitSnBean;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;



import app.dialog.BundleUtil;
import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.SettleClickListener;

import app.lifecycle.ActivityStack;

import mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import app.presenter3.PaymentObserver;
import settle.LivingResultObserver;
import app.presenter3.TradePresenter;

import app.util.ClickDebounce;
import app.util.IntentBuilder;
import app.util.Logger;
import app.util.MoneyFormatUtils;
import app.util.PrefsHelper;
import app.util.StatusBarHelper;
import util.ShortToast;

import view.ErrorResultView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import android.Manifest;
import app.util.PermissionHelper;
import app.dialog.BarcodeCameraPermission;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;
/**
 * Holds the registration fields as public mutable state shared across asynchronous replies, so
 * values set in one showResult case (such as doubleAuth or orderNo) are read by later cases and by
 * submitRegistration.
 */
public class AddTerminalFullQBActivity extends BaseActivity implements ErrorResultView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    /**
     * Input for the terminal serial number; it is read on back and next, and filled by a
     * successful scan in onActivityResult.
     */
    @BindView(R.id.edt_machine_num)
    public EditText mEdtMachineNum;
    /**
     * Taken first from the "sn" extra, then replaced by the edit text contents whenever back or
     * next is pressed, and sent as "sn" in the registration body.
     */
    public String terminalSn;
    /**
     * Fallback for settleAcctType before initView reads the extra.
     */
    public static  final  int DEFAULT_VALUE=0;

    /**
     * These empty defaults are overwritten in initView by getStringExtra, which yields null when
     * the extra is absent, so they can be null at submit time.
     */
    public String operNo = "";
    public String storeFrontId = "";
    public String storeCashdeskId = "";
    public String storeIndoorId = "";
    public String storeFrontUrl = "";
    public String storeCashdeskUrl = "";
    public String storeIndoorUrl = "";
    /**
     * Passed as the first argument to submitForm when doubleAuth is 1.
     */
    public String agreeText = "同意";

    /**
     * 0 together with merchantType other than 1 selects the legal person's ID data for liveness
     * and consent; any other value selects the settlement person's ID data.
     */
    public int settleAcctType = DEFAULT_VALUE;

    /**
     * Copies every extra into fields, configures the title bar, prepares the liveness manager and
     * copies its model file out of the assets; it must run before any click, because the later
     * steps read these fields.
     */
    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        ActivityStack.push(this);

        // The key "sn" is the same one the back button uses to return the edited number.
        terminalSn = getIntent().getStringExtra("sn");

        operNo = getIntent().getStringExtra("operNo");
        storeFrontId = getIntent().getStringExtra("storeFrontId");
        storeCashdeskId = getIntent().getStringExtra("storeCashdeskId");
        storeIndoorId = getIntent().getStringExtra("storeIndoorId");
        storeFrontUrl = getIntent().getStringExtra("storeFrontUrl");
        storeCashdeskUrl = getIntent().getStringExtra("storeCashdeskUrl");
        storeIndoorUrl = getIntent().getStringExtra("storeIndoorUrl");

        this.businessName = getIntent().getStringExtra("businessName");
        this.umKeywords = getIntent().getStringExtra("uMKeywords");
        this.licensePhotoUrl = getIntent().getStringExtra("licensePhotoUrl");
        this.licensePhotoId = getIntent().getStringExtra("licensePhotoId");
        // Missing extras default to 0 here and on the settleAcctType line, which sends both values
        // down the legal-person branches.
        this.merchantType = getIntent().getIntExtra("merchantType", 0);
        this.licenseName = getIntent().getStringExtra("licenseName");
        this.licenseNo = getIntent().getStringExtra("licenseNo");
        this.licenseStartDate = getIntent().getStringExtra("licenceStartDate");
        this.licenseEndDate = getIntent().getStringExtra("licenceEndDate");
        this.licenseBusAmt = getIntent().getStringExtra("licenseBusAmt");
        this.mccName = getIntent().getStringExtra("mccName");
        this.mcc = getIntent().getStringExtra("mcc");
        this.busProvinceName = getIntent().getStringExtra("busProvinceName");
        this.busProvinceId = getIntent().getStringExtra("busProvinceId");
        this.busCityName = getIntent().getStringExtra("busCityName");
        this.busCityId = getIntent().getStringExtra("busCityId");
        this.busCountyName = getIntent().getStringExtra("busCountyName");
        this.busCountyId = getIntent().getStringExtra("busCountyId");
        this.busAddr = getIntent().getStringExtra("busAddr");
        this.legalIdcardFrontId = getIntent().getStringExtra("legalIdcardFrontId");
        this.legalIdcardFrontUrl = getIntent().getStringExtra("legalIdcardFrontUrl");
        this.legalIdcardBackId = getIntent().getStringExtra("legalIdcardBackId");
        this.legalIdcardBackUrl = getIntent().getStringExtra("legalIdcardBackUrl");
        this.legalIdcardName = getIntent().getStringExtra("legalIdcardName");
        this.legalIdcardNo = getIntent().getStringExtra("legalIdcardNo");
        this.legalIdcardStartDate = getIntent().getStringExtra("legalIdcardStartDate");
        this.legalIdcardEndDate = getIntent().getStringExtra("legalIdcardEndDate");
        this.settleAcctType = getIntent().getIntExtra("settleAcctType", 0);
        this.settleCardPhotoId = getIntent().getStringExtra("settleCardPhotoId");
        this.settleCardPhotoUrl = getIntent().getStringExtra("settleCardPhotoUrl");
        this.settleIdcardName = getIntent().getStringExtra("settleIdcardName");
        this.settleCardNo = getIntent().getStringExtra("settleCardNo");
        this.settleBankName = getIntent().getStringExtra("settleBankName");
        this.settlePhone = getIntent().getStringExtra("settlePhone");
        this.settleAuthorizedId = getIntent().getStringExtra("settleAuthorizedId");
        this.settleAuthorizedUrl = getIntent().getStringExtra("settleAuthorizedUrl");
        this.settleIdcardBackId = getIntent().getStringExtra("settleIdcardBackId");
        this.settleIdcardBackUrl = getIntent().getStringExtra("settleIdcardBackUrl");
        this.settleIdcardEndDate = getIntent().getStringExtra("settleIdcardEndDate");
        this.settleIdcardFrontId = getIntent().getStringExtra("settleIdcardFrontId");
        this.settleIdcardFrontUrl = getIntent().getStringExtra("settleIdcardFrontUrl");
        this.settleIdcardNo = getIntent().getStringExtra("settleIdcardNo");
        this.settleIdcardStartDate = getIntent().getStringExtra("settleIdcardStartDate");



        /* ---------- 标题栏 start----------------------- */
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("注册商户");
        // Unlike the ly_back button, the title bar's left arrow finishes without setting a result.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {

            @Override
            public void rightClick() {

            }

            @Override
            public void leftClick() {
                finish();
            }
        });
        // The shared manager is kept in a field because case 3 of showResult calls preDetect on
        // it.
        megLiveManager = MegLiveManager.getInstance();
        megLiveManager.setManifestPack(this, "com.obvetor.changshua.merchants");
        Logger.logDebug("***********" + megLiveManager.getSdkLog() + "  Version:" + megLiveManager.getVersion());
        // Copy the face model from the assets to external storage; the path stays null if that fails
        String modelDir = new File(getExternalFilesDir("megvii"), "model").getAbsolutePath();
        File modelDirFolder = new File(modelDir);
        boolean folderExists = true;
        // The short-circuit means mkdirs only runs when the folder is missing; if it cannot be
        // created, no copy is attempted.
        if (!(modelDirFolder.exists() || modelDirFolder.mkdirs())) {
            folderExists = false;
        }
        String copiedModelPath = null;
        if (folderExists) {
            String modelAbsPath = new File(modelDir, "faceidmodel.bin").getAbsolutePath();
            FileOutputStream modelsaveStream = null;
            InputStream modelReadStream = null;
            try {
                // Opening the output stream first truncates any earlier copy, so each initView
                // rewrites the file in full.
                modelsaveStream = new FileOutputStream(modelAbsPath);
                modelReadStream = this.getAssets().open("faceidmodel.bin");
                int modelLength = 0;
                byte[] buffer = new byte[1024];
                // read returns -1 at end of stream; each pass writes only the bytes actually read,
                // so the last partial chunk of a 1024-byte buffer is not padded.
                while ((modelLength = modelReadStream.read(buffer)) != -1) {
                    modelsaveStream.write(buffer, 0, modelLength);
                }
                // Set only after the loop completes, so a partial copy that threw leaves the path
                // null.
                copiedModelPath = modelAbsPath;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Both streams are closed separately from the copy, so a failed copy still
                // releases whichever stream was opened.
                try {
                    if (modelsaveStream != null) {
                        modelsaveStream.close();
                    }
                    if (modelReadStream != null) {
                        modelReadStream.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Replaces the "" default with either the copied file path or null; this value is handed
        // to preDetect in case 3.
        modelPath = copiedModelPath;
        Logger.logDebug("%%%%%%%%%%%" + modelPath);
        new ProgressDialog(this).setCancelable(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addterminalfull;
    }

    @Override
    public BasePresenter createPresenter() {
        return new TradePresenter();
    }

    /**
     * One handler serves the back link, the scan icon and the next button.
     */
    @OnClick({R.id.ly_back, R.id.iv_scan, R.id.btn_next})
    public void onClick(View view) {
        // Rapid repeat taps are dropped, so next cannot start two lookups at once.
        if (ClickDebounce.isQuickRepeat()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ly_back:
                // Returns the current text under "sn" with RESULT_CANCELED, so the caller can keep
                // a partly typed number.
                this.terminalSn = mEdtMachineNum.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("sn", this.terminalSn);
                setResult(RESULT_CANCELED, intent);
                finish();
                break;
            case R.id.btn_next:
                this.terminalSn = mEdtMachineNum.getText().toString();
                // Only an empty string is rejected; whitespace or malformed numbers reach the
                // presenter unchanged.
                if (TextUtils.isEmpty(this.terminalSn)) {
                    ShortToast.showToast(activity, "请输入机具TUSN编号");
                    return;
                }
                ((TradePresenter) this.presenter).loadById(mEdtMachineNum.getText().toString());
                break;
            case R.id.iv_scan:
                // Shows a non-cancelable notice about camera access; only its confirm button
                // dismisses it and then requests the CAMERA permission.
                final Dialog dialog = new Dialog(this, R.style.DialogTheme);
                View dialogView = View.inflate(this, R.layout.dialog_permission, null);
                dialog.setContentView(dialogView);
                dialog.setCancelable(false);
                DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                TextView ty_rule = dialogView.findViewById(R.id.tx_rule);
                TextView tv_no = dialogView.findViewById(R.id.tv_ok);
                ty_rule.setText("扫描需要打开您的相机权限");
                tv_no.setOnClickListener(clicked -> {
            dialog.dismiss();
            PermissionHelper.requestPermissions(this, new BarcodeCameraPermission(this), Manifest.permission.CAMERA);
        });

                break;
        }
    }

    /**
     * Routes presenter messages to the waiting dialog instead of a toast.
     */
    @Override
    public void showToast(String message) {
        showWaitingDialog(message);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    /**
     * Each case parses the JSON into its model, treats code 1 as success and otherwise shows the
     * server message, so one failed step stops the chain with no retry.
     */
    @Override
    public void showResult(int type, String json) {
        switch (type) {
            case 2:
                // Reply to the serial-number lookup.
                SubmitSnBean userInfoBean = JSON.parseObject(json, SubmitSnBean.class);
                if (userInfoBean.getCode() == 1) {
                    // Terminals whose channel flag is "LD" are refused before any state changes.
                    if ("LD".equals(userInfoBean.getData().getChannelFlag())) {
                        ShortToast.showToast(activity, "机具渠道错误，请更换机具绑定");
                        return;
                    }
                    // These three values steer the later steps: doubleAuth picks submit or
                    // consent, freezeAmount fills the dialog fee, and templateContent ends the
                    // consent sentence.
                    this.doubleAuth = userInfoBean.getData().getIsDoubleAuth();
                    this.freezeAmount = userInfoBean.getData().getFreezeAmount();
                    this.templateContent = userInfoBean.getData().getTemplateContent();

                    TradePresenter tradePresenter = (TradePresenter) this.presenter;
                    // For example, merchantType 0 with settleAcctType 1 uses settleIdcardNo, while
                    // merchantType 1 uses legalIdcardNo whatever the account type.
                    String idcardNo = merchantType == 1 || settleAcctType == 0 ? legalIdcardNo : settleIdcardNo;
                    MerchantApi.getLivingResult(idcardNo).compose(RxSchedulersHelper.io_main()).subscribe(new LivingResultObserver(tradePresenter));
                } else {
                    ShortToast.showToast(this, userInfoBean.getMessage());
                }
                break;
            case 3:
                // Reply carrying a liveness token; it closes the dialog opened by showDialog
                // before detection starts.
                BizTokenModel bizTokenModel = JSON.parseObject(json, BizTokenModel.class);
                if (bizTokenModel.getCode() == 1) {
                    dialog.dismiss();
                    final String token = bizTokenModel.getData().getBizToken();
                    // The callback keeps the token and this activity so the later detection steps
                    // can use both.
                    megLiveManager.preDetect(
                            this,
                            token,
                            null,
                            "https://api.megvii.com",
                            modelPath,
                            new FacePreDetectCallback(this, token));
                } else {
                    ShortToast.showToast(this, bizTokenModel.getMessage());
                }
                break;
            case 4:
                // Reply to face verification; it stores the picture id and URL that
                // submitRegistration sends as the live order fields.
                FaceVerifyModel faceVerifyModel = JSON.parseObject(json, FaceVerifyModel.class);
                if (faceVerifyModel.getCode() == 1) {
                    this.livingPictureId = faceVerifyModel.getData().getResourceId();
                    this.livingImgUrl = faceVerifyModel.getData().getImgUrl();
                    // With doubleAuth 0 registration is submitted at once; with 1 the consent form
                    // goes first and case 6 submits; any other value does nothing here.
                    if (doubleAuth == 0) {
                        submitRegistration();
                    } else if (doubleAuth == 1) {
                        ((TradePresenter) this.presenter).submitForm(agreeText, merchantType==1 || settleAcctType == 0 ? this.legalIdcardNo : this.settleIdcardNo, merchantType==1 || settleAcctType == 0 ? this.legalIdcardName : this.settleIdcardName, "本人" + (merchantType==1 || settleAcctType == 0 ? this.legalIdcardName : this.settleIdcardName) + "，" + this.templateContent);
                    }

                } else {
                    // Clears the waiting dialog, since no further request will dismiss it on this
                    // path.
                    dismissWaitingDialog();
                    ShortToast.showToast(activity, faceVerifyModel.getMessage());
                }

                break;
            case 5:
                FaceIdModel faceIdModel = JSON.parseObject(json, FaceIdModel.class);
                if (faceIdModel.getCode() == 1) {
                    // The dialog is closed only when the stored liveness status is 1; for other
                    // statuses it stays open.
                    if (authStatus == 1) {
                        dialog.dismiss();
                    }
                    this.faceId = faceIdModel.getData().getFaceId();
                    this.nonce = faceIdModel.getData().getNonce();
                    this.sign = faceIdModel.getData().getSign();
                    // Kept in a field because submitRegistration sends it as "orderNo"; it stays
                    // null if this step never ran.
                    this.orderNo = faceIdModel.getData().getOrderNo();
                    this.userId = faceIdModel.getData().getUserId();
                    faceIdModel.getData().getOptimalDomain();

                    String sign2 = this.sign;
                    String prefix = "YOUR_FACE_VERIFY_LICENCE";
                    FaceVerifyStatus.Mode grade = FaceVerifyStatus.Mode.GRADE;
                    // Built from the faceId, orderNo, nonce, userId and sign returned by the
                    // server, in GRADE mode.
                    WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(this.faceId,
                            this.orderNo,
                            "YOUR_FACE_VERIFY_APP_ID",
                            "1.0.0",
                            this.nonce,
                            this.userId,
                            sign2,
                            grade,
                            prefix);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("inputData", inputData);

                    // Video upload, voice prompts and SDK logging are turned off; the chained call
                    // adds recordWillVideo true and checkWillVideo false.
                    bundle.putBoolean("videoUpload", false);
                    bundle.putBoolean("playVoice", false);
                    bundle.putBoolean("isEnableLog", false);
                    // The bundle with both extra flags goes to initWillSdk along with a callback
                    // bound to this activity.
                    BundleUtil.putTwoBooleans(
                            bundle,
                            "recordWillVideo",
                            true,
                            "checkWillVideo",
                            false).initWillSdk(this, bundle, new AddTerminalFullQBFaceCallback(this));
                } else {
                    ShortToast.showToast(activity, faceIdModel.getMessage());
                }
                break;
            case 6:
                // Reply to the consent form from case 4; success submits the registration, failure
                // clears the waiting dialog.
                BaseModel baseModel = JSON.parseObject(json, BaseModel.class);
                if (baseModel.getCode() == 1) {
                    submitRegistration();
                } else {
                    dismissWaitingDialog();
                    ToastUtils.s(this, baseModel.getMessage());
                }
                break;
            case 10:
                // Reply to the liveness-result query started in case 2.
                LivingModel livingModel = JSON.parseObject(json, LivingModel.class);
                if (livingModel.getCode() == 1) {
                    // Stored for case 5 and passed to showDialog as its requestType.
                    authStatus = livingModel.getData().getStatus();
                    if (authStatus == 1) {
                        // An earlier liveness record is reused only when the status is 1, so its
                        // picture id and URL fill the live order fields.
                        this.livingPictureId = livingModel.getData().getPictureId();
                        this.livingImgUrl = livingModel.getData().getImgUrl();
                    }
                    // Only status 1 with doubleAuth 0 skips every prompt; every other combination
                    // opens the dialog.
                    if (authStatus == 1 && doubleAuth == 0) {
                        submitRegistration();
                        return;
                    }
                    showDialog(authStatus, doubleAuth);
                } else {
                    ShortToast.showToast(this, livingModel.getMessage());
                }
                break;
            case 100:
                // Reply to submitRegistration.
                DataModel model = JSON.parseObject(json, DataModel.class);
                if (model.getCode() == 1) {
                    // Posts a "userStatusUpdate" event before opening the audit screen.
                    EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
                    IntentBuilder intentBuilder = IntentBuilder.with(this);
                    intentBuilder.targetClass = TinyAuditFullQBActivity.class;
                    intentBuilder.start();
                } else {
                    ShortToast.showToast(activity, model.getMessage());
                }
                break;

        }
    }

    /**
     * Presenter errors are shown only as a toast; the waiting dialog is not dismissed here.
     */
    @Override
    public void onError(String msg) {
        ShortToast.showToast(activity, msg);
    }

    /**
     * Set by showDialog and dismissed in cases 3 and 5; it is null until showDialog has run.
     */
    public Dialog dialog;
    /**
     * Filled from intent extras in initView and read only by submitRegistration.
     */
    public String licensePhotoUrl, licensePhotoId, licenseName, licenseNo, licenseStartDate, licenseEndDate, licenseBusAmt, mccName, mcc, busProvinceName, busProvinceId, busCityName,
            busCityId, busCountyName, busCountyId, busAddr, legalIdcardFrontId, legalIdcardFrontUrl, legalIdcardBackId, legalIdcardBackUrl, legalIdcardName, legalIdcardNo, legalIdcardStartDate,
            legalIdcardEndDate, settleCardPhotoId, settleCardPhotoUrl, settleIdcardName, settleCardNo, settleBankName, settlePhone, settleAuthorizedId, settleAuthorizedUrl, settleIdcardBackId,
            settleIdcardBackUrl, settleIdcardEndDate, settleIdcardFrontId, settleIdcardFrontUrl, settleIdcardNo, settleIdcardStartDate, businessName, umKeywords;
    /**
     * 1 sends the business name and keywords; any other value sends the licence fields.
     */
    public int merchantType = 0;

    /**
     * Builds the registration body from the stored fields and the results of the liveness steps,
     * then posts it; PaymentObserver hands the reply to the presenter, and that reply is handled
     * in case 100 of showResult.
     */
    public void submitRegistration() {
        JSONObject json = new JSONObject();
        json.put("merchantType", merchantType);
        // The licence branch sends licenseName under the key "businessName" rather than the
        // businessName field.
        if (merchantType == 1) {
            json.put("businessName", businessName);
            json.put("keyWords", umKeywords);
        } else {
            json.put("licensePhotoUrl", licensePhotoUrl);
            json.put("licensePhotoId", licensePhotoId);
            json.put("businessName", licenseName);
            json.put("licenseNo", licenseNo);
            json.put("licenseStartDate", licenseStartDate);
            json.put("licenseEndDate", licenseEndDate);
            json.put("licenseBusAmt", licenseBusAmt);
        }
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
        json.put("settleAcctType", settleAcctType);
        json.put("settleCardPhotoId", settleCardPhotoId);
        json.put("settleCardPhotoUrl", settleCardPhotoUrl);
        json.put("settleIdcardName", settleIdcardName);
        json.put("settleCardNo", settleCardNo);
        json.put("settleBankName", settleBankName);
        json.put("settlePhone", settlePhone);
        json.put("settleAuthorizedId", settleAuthorizedId);
        json.put("settleAuthorizedUrl", settleAuthorizedUrl);
        json.put("settleIdcardBackId", settleIdcardBackId);
        json.put("settleIdcardBackUrl", settleIdcardBackUrl);
        json.put("settleIdcardEndDate", settleIdcardEndDate);
        json.put("settleIdcardFrontId", settleIdcardFrontId);
        json.put("settleIdcardFrontUrl", settleIdcardFrontUrl);
        json.put("settleIdcardNo", settleIdcardNo);
        json.put("settleIdcardStartDate", settleIdcardStartDate);
        // The contact phone is read from saved preferences under "userName", not from the extras.
        json.put("commTel", PrefsHelper.getString("userName"));
        json.put("operNo", operNo);
        json.put("storeFrontId", storeFrontId);
        json.put("storeCashdeskId", storeCashdeskId);
        json.put("storeIndoorId", storeIndoorId);
        json.put("storeFrontUrl", storeFrontUrl);
        json.put("storeCashdeskUrl", storeCashdeskUrl);
        json.put("storeIndoorUrl", storeIndoorUrl);
        // Filled by case 4 or case 10; if neither stored them, both keys carry null.
        json.put("liveOrderUrl", livingImgUrl);
        json.put("liveOrderNo", livingPictureId);
        json.put("orderNo", orderNo);
        json.put("sn", terminalSn);
        TradePresenter tradePresenter = (TradePresenter) this.presenter;
        String body = json.toJSONString();
        MerchantApi.completeIncoming(body).compose(RxSchedulersHelper.io_main()).subscribe(new PaymentObserver(tradePresenter));
    }

    /**
     * requestType receives the liveness status and type receives doubleAuth; both go unchanged to
     * SettleClickListener, which decides the action for the confirm button.
     */
    private void showDialog(int requestType, int type) {
        dialog = new Dialog(this, R.style.DialogTheme);
        View dialogView = View.inflate(this, R.layout.dialog_doubleauth, null);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        DialogWindowLayoutHelper.applyWindowLayout(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        TextView tx_rule = dialogView.findViewById(R.id.tx_rule);
        // With type 0 the text asks for face authentication; any other value shows the activation
        // fee, formatted from freezeAmount, and asks for the willingness recording.
        tx_rule.setText(type == 0 ? "使用本产品您需完成人脸认证，请点击‘去认证’根据指引完成认证。" : "使用本产品您需支付终端激活服务费" + MoneyFormatUtils.formatMoneyString(freezeAmount) + "元，请点击‘去授权’根据指引完成意愿录制，并在终端完成支付。");
        TextView tv_no = dialogView.findViewById(R.id.tv_cancel);
        TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
        tv_ok.setText(type == 0 ? "去认证" : "去授权");
        tv_ok.setOnClickListener(new SettleClickListener(this, requestType, type));
        // Cancel only closes the dialog, leaving the registration unsent.
        tv_no.setOnClickListener(clicked -> dialog.dismiss());
    }


    /**
     * Handles the scanner's reply under request code 200; other codes only reach the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            // A scan closed without a result intent or extras is ignored.
            if (data == null) {
                return;
            }
            Bundle extras = data.getExtras();
            if (extras == null) {
                return;
            }
            // result_type 1 means a decoded code, 2 means decoding failed, and other values are
            // ignored.
            if (extras.getInt("result_type") == 1) {
                scanResult = extras.getString("result_string");
                mEdtMachineNum.setText(scanResult);
                mEdtMachineNum.requestFocus();
                // Puts the cursor after the scanned text.
                mEdtMachineNum.setSelection(String.valueOf(scanResult).length());
            } else if (extras.getInt("result_type") == 2) {
                ShortToast.showToast(this, "解析条码失败");
            }
        }
    }

    /**
     * Set from the lookup reply in case 2; 0 and 1 are the only values the branches act on.
     */
    public int doubleAuth;
    /**
     * Shown in the dialog after MoneyFormatUtils formats it.
     */
    public String freezeAmount;
    public String orderNo;
    public String templateContent;
    public String faceId;
    public String nonce;
    public String sign;
    public String userId;
    public String livingPictureId;
    public String livingImgUrl;
    /**
     * Liveness status from case 10; 1 means a usable record exists.
     */
    public int authStatus;

    /**
     * Null or a file path after initView; passed to preDetect.
     */
    public String modelPath = "";
    /**
     * Last decoded scan text, also copied into the input.
     */
    public String scanResult = "";

    public MegLiveManager megLiveManager;
}
