/*
 * Runs the photo and face-check step of merchant registration: the user uploads three shop photos,
 * then completes a face or consent check before the form is submitted. A tap on one of the three
 * image views sets uploadTarget and opens a permission dialog. The file path that comes back with
 * result code 111 in onActivityResult is sent to the TradePresenter with a code chosen per photo.
 * The presenter answers through showResult with a numeric flag, and each branch parses the JSON
 * and then stores ids, shows a dialog, starts a verification SDK or opens the audit screen. The
 * resource ids, faceResourceId, isDoubleAuth and templateContent are shared across these
 * callbacks. The flag 2 reply must arrive before flag 3, because flag 2 creates the dialog that
 * flag 3 dismisses.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.tools.ToastUtils;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.BizTokenModel;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.FaceIdModel;
import com.obvetor.changshua.merchants.model.FaceVerifyModel;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.model.pojo.SubmitSnBean;
import com.obvetor.changshua.merchants.rennefen.MainRenneFenActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.dialog.BundleUtil;
import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.TinyPicClickListener;
import app.dialog.UploadDtoImageHelper;



import app.lifecycle.ActivityStack;

import mvp.BasePresenter;

import app.presenter3.TradePresenter;

import app.util.ClickDebounce;
import app.util.IntentBuilder;
import app.util.Logger;
import app.util.MoneyFormatUtils;
import app.util.StatusBarHelper;
import util.ShortToast;

import view.ErrorResultView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import android.Manifest;
import app.util.PermissionHelper;
import app.dialog.TinyPicCameraCallback;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;
/**
 * Acts as the view for TradePresenter: createPresenter builds it, and every request casts the
 * inherited presenter field back to TradePresenter.
 */
public class TinyPicQBActivity extends BaseActivity implements ErrorResultView {
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.img_door_head)
    public ImageView img_door_head;
    @BindView(R.id.img_cashier_desk)
    public ImageView img_cashier_desk;
    @BindView(R.id.img_indoor_setting)
    public ImageView img_indoor_setting;
    @BindView(R.id.btn_next)
    public Button btn_next;

    /**
     * Exit confirmation dialog; showExitDialog replaces it with a new instance on each call, and
     * its own buttons dismiss it.
     */
    public Dialog basicDialog;
    public String legalIdcardNo;
    public String legalIdcardName;


    /**
     * Says which photo the next upload belongs to: 1 for img_door_head, 2 for img_cashier_desk, 3
     * for img_indoor_setting, 0 before any tap. onClick sets it, and onActivityResult and the flag
     * 1 branch of showResult read it, so it must not change between picking a photo and receiving
     * its upload result.
     */
    public int uploadTarget = 0;
    /**
     * Upload resource ids for the three photos. Each stays empty until its upload succeeds, and
     * the next button stops at the first one still empty.
     */
    public String doorHeadResourceId = "";
    public String cashierDeskResourceId = "";
    public String indoorSettingResourceId = "";
    public String sn = "";
    /**
     * Filled only from the flag 5 reply and packed into the input data for the verification SDK.
     */
    public String sign;
    public String faceId;
    public String nonce;
    public String userId;
    public String orderNo;
    /**
     * Set from a flag 4 reply only when isDoubleAuth is 0. While it is null or empty, the next
     * button requests loadById instead of submitting.
     */
    public String faceResourceId;
    public MegLiveManager megLiveManager;
    /**
     * Absolute path of the face model copied in initView, or null when the copy did not complete;
     * it is handed to preDetect in the flag 3 branch.
     */
    public String modelPath = "";
    /**
     * Sent as the first argument of every submitForm call.
     */
    public String agreeText = "同意";
    /**
     * Created by showDoubleAuthDialog in the flag 2 branch and dismissed in the flag 3 branch,
     * which depends on flag 2 having run first.
     */
    public Dialog doubleAuthDialog;
    public String freezeAmount;
    /**
     * Auth mode from the flag 2 reply, 0 until that reply arrives. With 0, flag 4 only records
     * faceResourceId and the next button submits later; with 1, the flag 4 branch submits at once.
     */
    public int isDoubleAuth;
    /**
     * Template text from the flag 2 reply, passed unchanged to submitForm.
     */
    public String templateContent;

    /**
     * Reads the intent extras, styles the title bar, and copies the face model out of the assets
     * so the liveness SDK can load it from a file path.
     */
    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        // Registered so that ActivityStack.finishAll in the exit dialog also closes this screen.
        ActivityStack.push(this);
        sn = getIntent().getStringExtra("sn");
        getIntent().getIntExtra("merchantMode", 0);
        legalIdcardNo = getIntent().getStringExtra("legalIdcardNo");
        legalIdcardName = getIntent().getStringExtra("legalIdcardName");
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("注册商户");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                showExitDialog();
            }

            @Override
            public void rightClick() {

            }
        });
        // getStringExtra returns null when the extra is absent, and "".equals(null) is false, so
        // only an explicitly empty sn changes the button text.
        if ("".equals(sn)) {
            btn_next.setText("下一步");
        }
        //活体检测
        megLiveManager = MegLiveManager.getInstance();
        megLiveManager.setManifestPack(TinyPicQBActivity.this, "com.obvetor.changshua.merchants");
        Logger.logDebug("***********" + megLiveManager.getSdkLog() + "  Version:" + megLiveManager.getVersion());
        // Copy the face model from the assets; the path stays null if the copy fails
        String path = null;
        // The model goes to megvii/model under the app-specific external files directory. If that
        // directory neither exists nor can be created, the copy is skipped and modelPath stays
        // null.
        File modelDir = new File(getExternalFilesDir("megvii"), "model");
        if (modelDir.exists() || modelDir.mkdirs()) {
            File modelFile = new File(modelDir, "faceidmodel.bin");
            InputStream is = null;
            FileOutputStream os = null;
            try {
                // Copies the asset in chunks of up to 1024 bytes. A 2500-byte asset, for example,
                // is written as 1024, 1024 and 452 bytes, and read then returns -1 to end the
                // loop.
                byte[] buf = new byte[1024];
                int len = 0;
                os = new FileOutputStream(modelFile);
                is = getAssets().open("faceidmodel.bin");
                while ((len = is.read(buf)) != -1) {
                    os.write(buf, 0, len);
                }
                path = modelFile.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (os != null) {
                        os.close();
                    }
                    if (is != null) {
                        is.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        modelPath = path;
        Logger.logDebug("%%%%%%%%%%%" + modelPath);
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String info) {
        showWaitingDialog(info);
    }

    /**
     * Handles every presenter reply by flag. Each branch parses the JSON into its own model and
     * treats code 1 as success; otherwise it toasts the server message. Flags other than those
     * listed are ignored.
     */
    @Override
    public void showResult(int flag, String result) {
        switch (flag) {
            case 1://上传图片
                UploadimgDTO uploadimgDTO = com.alibaba.fastjson.JSON.parseObject(result, UploadimgDTO.class);
                if (uploadimgDTO.getCode() == 1) {
                    // uploadTarget picks the field and the image view. For example, target 2
                    // stores the id in cashierDeskResourceId and loads the uploaded image into
                    // img_cashier_desk; any other value stores nothing.
                    switch (uploadTarget) {
                        case 1:
                            doorHeadResourceId = uploadimgDTO.getData().getResourceId();
                            UploadDtoImageHelper.loadUploadDtoImage(uploadimgDTO, Glide.with(this)).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_door_head);
                            break;
                        case 2:
                            cashierDeskResourceId = uploadimgDTO.getData().getResourceId();
                            UploadDtoImageHelper.loadUploadDtoImage(uploadimgDTO, Glide.with(this)).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_cashier_desk);
                            break;
                        case 3:
                            indoorSettingResourceId = uploadimgDTO.getData().getResourceId();
                            UploadDtoImageHelper.loadUploadDtoImage(uploadimgDTO, Glide.with(this)).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_indoor_setting);
                            break;
                    }
                } else {
                    ShortToast.showToast(activity, uploadimgDTO.getMessage());
                }
                break;
            case 2://验证
                SubmitSnBean submitSnBean = com.alibaba.fastjson.JSON.parseObject(result, SubmitSnBean.class);
                if (submitSnBean.getCode() == 1) {
                    // Keeps the auth mode, amount and template for later branches, then shows the
                    // dialog whose text and button depend on isDoubleAuth.
                    isDoubleAuth =submitSnBean.getData().getIsDoubleAuth();
                    freezeAmount =submitSnBean.getData().getFreezeAmount();
                    templateContent = submitSnBean.getData().getTemplateContent();
                    showDoubleAuthDialog(freezeAmount,isDoubleAuth);
                } else {
                    ShortToast.showToast(this, submitSnBean.getMessage());
                }
                break;
            case 3://获取令牌
                BizTokenModel bizTokenModel = com.alibaba.fastjson.JSON.parseObject(result, BizTokenModel.class);
                if (bizTokenModel.getCode() == 1) {
                    // Closes the dialog from the flag 2 branch before pre-detection starts.
                    // preDetect receives the new token and the model path from initView, and
                    // TinyPicPreCallback is given the same token.
                    doubleAuthDialog.dismiss();
                    String bizToken = bizTokenModel.getData().getBizToken();
                    megLiveManager.preDetect(this, bizToken, null,
                            "https://api.megvii.com", modelPath,
                            new TinyPicPreCallback(this, bizToken));
                } else {
                    ShortToast.showToast(this, bizTokenModel.getMessage());
                }
                break;
            case 4:
                FaceVerifyModel faceVerifyModel = com.alibaba.fastjson.JSON.parseObject(result, FaceVerifyModel.class);
                if (faceVerifyModel.getCode() == 1) {
                    // Mode 0 only records the face resource id, so the next button can submit
                    // later. Mode 1 submits straight away with the agree text, the ID data from
                    // the intent and the template from flag 2. Any other mode does nothing.
                    if (isDoubleAuth == 0) {
                        faceResourceId = faceVerifyModel.getData().getResourceId();
                    }else if (isDoubleAuth == 1) {
                        ((TradePresenter) presenter).submitForm(agreeText, legalIdcardNo, legalIdcardName, templateContent);
                    }
                } else {
                    ShortToast.showToast(activity, faceVerifyModel.getMessage());
                }
                break;
            case 5:
                FaceIdModel faceIdModel = com.alibaba.fastjson.JSON.parseObject(result, FaceIdModel.class);
                if (faceIdModel.getCode() == 1) {
                    // Keeps the ids from the reply in fields, then builds the SDK input bundle
                    // from them in GRADE mode with video upload, voice and logging switched off.
                    faceId = faceIdModel.getData().getFaceId();
                    nonce = faceIdModel.getData().getNonce();
                    sign = faceIdModel.getData().getSign();
                    orderNo = faceIdModel.getData().getOrderNo();
                    userId = faceIdModel.getData().getUserId();
                    faceIdModel.getData().getOptimalDomain();
                    Bundle arg = new Bundle();
                    arg.putSerializable("inputData", new WbCloudFaceVerifySdk.InputData(faceId, orderNo, "YOUR_APP_ID", "1.0.0", nonce, userId, sign, FaceVerifyStatus.Mode.GRADE, "YOUR_KEY_LICENCE"));
                    arg.putBoolean("videoUpload", false);
                    arg.putBoolean("playVoice", false);
                    arg.putBoolean("isEnableLog", false);
                    // putTwoBooleans gets the bundle with recordWillVideo true and checkWillVideo
                    // false, and its result starts the SDK through initWillSdk with a
                    // TinyPicLoginCallback bound to this activity.
                    BundleUtil.putTwoBooleans(arg, "recordWillVideo", true, "checkWillVideo", false)
                            .initWillSdk(TinyPicQBActivity.this, arg, new TinyPicLoginCallback(this));
                } else {
                    ShortToast.showToast(activity, faceIdModel.getMessage());
                }
                break;
            case 100:
                DataModel model = com.alibaba.fastjson.JSON.parseObject(result, DataModel.class);
                // On success it opens TinyAuditQBActivity; this screen is not finished here.
                if (model.getCode() == 1) {
                    IntentBuilder builder = IntentBuilder.with(TinyPicQBActivity.this);
                    builder.targetClass = TinyAuditQBActivity.class;
                    builder.start();
                } else {
                    ShortToast.showToast(activity, model.getMessage());
                }
                break;
            case 6:
                BaseModel baseModel = JSON.parseObject(result, BaseModel.class);
                // Flag 6 acts only on failure: it closes the waiting dialog and shows the message.
                // A success reply falls through with nothing done.
                if (baseModel.getCode() != 1) {
                    dismissWaitingDialog();
                    ToastUtils.s(TinyPicQBActivity.this, baseModel.getMessage());
                    return;
                }
                break;

        }
    }

    /**
     * Shows a centered dialog that cannot be cancelled and explains the next step. With isDouble 0
     * it asks for face authentication; with any other value it states the activation fee,
     * freezeAmount formatted by MoneyFormatUtils, and asks for a consent recording.
     */
    private void showDoubleAuthDialog(String freezeAmount,int isDouble) {
        doubleAuthDialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_doubleauth, null);
        doubleAuthDialog.setContentView(view);
        doubleAuthDialog.setCancelable(false);
        DialogWindowLayoutHelper.applyWindowLayout(
                doubleAuthDialog,
                Gravity.CENTER,
                R.style.main_menu_animStyle,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        doubleAuthDialog.show();
        TextView content = view.findViewById(R.id.tx_rule);
        if (isDouble == 0)
            content.setText("使用本产品您需完成人脸认证，请点击‘去认证’根据指引完成认证。");
        else
            content.setText("使用本产品您需支付终端激活服务费" + MoneyFormatUtils.formatMoneyString(freezeAmount) + "元，请点击‘去授权’根据指引完成意愿录制，并在终端完成支付。");
        TextView tx_Cancel = view.findViewById(R.id.tv_cancel);
        TextView tx_Ok = view.findViewById(R.id.tv_ok);
        // The OK text follows the same choice. Both buttons get a TinyPicClickListener bound to
        // this activity, with index 0 for OK and 1 for cancel.
        tx_Ok.setText(isDouble==0?"去认证":"去授权");
        tx_Ok.setOnClickListener(new TinyPicClickListener(this,0));
        tx_Cancel.setOnClickListener(new TinyPicClickListener(this,1));
    }

    /**
     * Turns a returned photo into an upload request. Only result code 111 with a non-null intent
     * is handled. Types 13 and 3 both map uploadTarget 1, 2 and 3 to presenter codes 4, 7 and 6.
     * Any other type or target sends nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        if (resultCode == 111) {//上传图片
            String filePath = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);
            if (type == 13) {
                if (uploadTarget == 1) {
                    ((TradePresenter) presenter).loadPage(filePath, 4);
                } else if (uploadTarget == 2) {
                    ((TradePresenter) presenter).loadPage(filePath, 7);
                } else if (uploadTarget == 3) {
                    ((TradePresenter) presenter).loadPage(filePath, 6);
                }
            } else if (type == 3) {
                if (uploadTarget == 1) {
                    ((TradePresenter) presenter).loadPage(filePath, 4);
                } else if (uploadTarget == 2) {
                    ((TradePresenter) presenter).loadPage(filePath, 7);
                } else if (uploadTarget == 3) {
                    ((TradePresenter) presenter).loadPage(filePath, 6);
                }
            }
        }
    }

    /**
     * A photo tap records its target before the permission dialog, so the later result is filed
     * under the right photo. The next button checks the three photo ids in order and toasts the
     * first one missing. It then starts verification through loadById(sn), or submits once
     * faceResourceId exists and isDoubleAuth is 0.
     */
    @OnClick({R.id.img_door_head, R.id.img_cashier_desk, R.id.img_indoor_setting, R.id.btn_next})
    public void onClick(View view) {
        // Drops taps that ClickDebounce reports as quick repeats, on top of the debouncing
        // listener the view binding installs.
        if (ClickDebounce.isQuickRepeat()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_door_head:
                uploadTarget = 1;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
            case R.id.img_cashier_desk:
                uploadTarget = 2;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
            case R.id.img_indoor_setting:
                uploadTarget = 3;
                showPermissionDialog("上传照片需要打开您的相机和读写照片权限");
                break;
            case R.id.btn_next:
                if (TextUtils.isEmpty(doorHeadResourceId)) {
                    ShortToast.showToast(activity, "请上传门头照");
                    return;
                }
                if (TextUtils.isEmpty(cashierDeskResourceId)) {
                    ShortToast.showToast(activity, "请上传收银台照");
                    return;
                }
                if (TextUtils.isEmpty(indoorSettingResourceId)) {
                    ShortToast.showToast(activity, "请上传经营场所照");
                    return;
                }
                // When faceResourceId is set and isDoubleAuth is 1, the tap does nothing, because
                // in that mode the flag 4 branch of showResult submits.
                if (TextUtils.isEmpty(faceResourceId)) {
                    ((TradePresenter) presenter).loadById(sn);
                } else {
                    //提交
                    if (isDoubleAuth == 0) {
                        ((TradePresenter) presenter).submitForm(agreeText, legalIdcardNo, legalIdcardName, templateContent);
                    }
                }
                break;
        }
    }

    /**
     * Presenter errors are shown as a short toast with no other state change.
     */
    @Override
    public void onError(String message) {
        ShortToast.showToast(activity, message);
    }


    /**
     * Only the first back-key event is consumed and turned into the exit dialog. Repeats from a
     * held key, and all other keys, go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            //监控/拦截/屏蔽返回键
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tinypic;
    }

    @Override
    public BasePresenter createPresenter() {
        return new TradePresenter();
    }

    /**
     * Back-navigation confirmation. OK dismisses the dialog, finishes every activity pushed to
     * ActivityStack, this one included from initView, and only then opens MainRenneFenActivity.
     */
    public final void showExitDialog() {
        basicDialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_basic, null);
        basicDialog.setContentView(view);
        //设置点击外部不可dismiss
        basicDialog.setCancelable(false);
        DialogWindowLayoutHelper.applyWindowLayout(
                basicDialog,
                Gravity.CENTER,
                R.style.main_menu_animStyle,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        basicDialog.show();
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_ok = view.findViewById(R.id.btn_ok);
        TextView content = view.findViewById(R.id.tv_content);
        content.setText("只差最后一步就完成商户注册了，是否退出？");

        btn_ok.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                basicDialog.dismiss();
                ActivityStack.finishAll();
                IntentBuilder builder = IntentBuilder.with(TinyPicQBActivity.this);
                builder.targetClass = MainRenneFenActivity.class;
                builder.start();
            }
        });
        btn_cancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                basicDialog.dismiss();
            }
        });
    }

    /**
     * Non-cancelable dialog showing the given message. The OK tap closes it and asks for the
     * camera and storage permissions.
     */
    public final void showPermissionDialog(String message) {
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_permission, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);    //设置点击外部不可dismiss
        DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);


        TextView tx_rule = view.findViewById(R.id.tx_rule);
        TextView tx_ok = view.findViewById(R.id.tv_ok);

        tx_rule.setText(message);
        tx_ok.setOnClickListener(clicked -> {
            dialog.dismiss();
            // The callback gets this activity and the string "4"; onClick has already set
            // uploadTarget before this dialog appeared.
            PermissionHelper.requestPermissions(this, new TinyPicCameraCallback(this, "4"), Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });
    }
}
