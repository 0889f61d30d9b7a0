/*
 * Drives the merchant-registration step where the user types or scans a terminal serial number and
 * then goes through face and consent checks. Tapping next sends the number to TradePresenter; a
 * tag-2 reply stores the double-auth flag, fee and template text, then opens a dialog whose
 * buttons go to GetreadyQBDoubleAuthClickListener. The remaining tags carry the rest of the flow:
 * 3 starts liveness pre-detection with a biz token, 5 starts the will-video face SDK, 4 submits
 * the form when doubleAuth is 1, and 100 moves on to TinyAuditQB_1Activity. initView copies a face
 * model from assets to external storage so that preDetect can pass its path. The back key and the
 * title bar's left button both open an exit dialog that can close every activity on ActivityStack.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.dialog.BundleUtil;
import app.dialog.GetreadyQBDoubleAuthClickListener;
import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.lifecycle.ActivityStack;
import app.presenter3.TradePresenter;
import app.util.ClickDebounce;
import app.util.IntentBuilder;
import app.util.Logger;
import app.util.MoneyFormatUtils;
import app.util.StatusBarHelper;
import util.ShortToast;

import mvp.BasePresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.tools.ToastUtils;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.BizTokenModel;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.FaceIdModel;
import com.obvetor.changshua.merchants.model.FaceVerifyModel;
import com.obvetor.changshua.merchants.model.pojo.SubmitSnBean;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;


import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;


import view.ErrorResultView;

import android.Manifest;
import app.util.PermissionHelper;
import app.dialog.GetreadyQBBarcodePermissionCallback;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;
public class GetreadyQBActivity extends BaseActivity implements ErrorResultView {

    /**
     * Filled either by typing or by the scan result delivered to onActivityResult, and read when
     * next is tapped.
     */
    @BindView(R.id.edt_machine_num)
    public EditText mEdtMachineNum;
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;

    public static final int defaultCode = 0;
    /**
     * Fetched as a singleton in initView; preDetect relies on initView having run first.
     */
    public MegLiveManager megLiveManager;
    /**
     * faceId, nonce, sign, orderNo and userId are all filled from a tag-5 reply and go straight
     * into the face-verify input data.
     */
    public String faceId;
    public String nonce;
    public String sign;
    public String orderNo;
    public String userId;
    public String scanResult = "";
    /**
     * Holds the absolute path of the copied model file, or null when the folder cannot be made or
     * the copy throws; preDetect passes whatever value is here.
     */
    public String modelPath = "";
    /**
     * Set from the tag-2 reply. Value 0 picks the face-authentication wording in the dialog, and
     * any other value picks the fee wording; tag 4 submits the form only when it is 1.
     */
    public int doubleAuth;
    public String freezeAmount;
    /**
     * Created in showTransactionDialog; tag 3 dismisses it, so a tag-3 reply needs a tag-2 reply
     * to have opened the dialog first.
     */
    public Dialog doubleAuthDialog;
    public Dialog basicDialog;
    /**
     * Taken from the tag-2 reply and passed as the last argument of submitForm.
     */
    public String templateContent;
    /**
     * Sent as the first argument of submitForm when tag 4 succeeds.
     */
    public String agreementText="同意";
    /**
     * legalIdcardName and legalIdcardNo come from intent extras in initView and are passed to
     * submitForm.
     */
    public String legalIdcardName;
    public String legalIdcardNo;

    @Override
    public int getLayoutId() {

        return R.layout.addequipment_qb;

    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        // Pushing this screen onto ActivityStack lets the exit dialog's finishAll close it
        // together with the earlier registration screens.
        ActivityStack.push(this);
        //商户类型
        int merchantMode = getIntent().getIntExtra("merchantMode", 0);
        legalIdcardNo = getIntent().getStringExtra("legalIdcardNo");
        legalIdcardName = getIntent().getStringExtra("legalIdcardName");
        String storeFrontId = getIntent().getStringExtra("storeFrontId");
        String storeCashdeskId = getIntent().getStringExtra("storeCashdeskId");
        String storeIndoorId = getIntent().getStringExtra("storeIndoorId");
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("注册商户");
        // The left title button opens the same exit confirmation as the back key instead of
        // finishing this screen.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                showExitDialog();
            }

            @Override
            public void rightClick() {

            }
        });

        megLiveManager = MegLiveManager.getInstance();

        megLiveManager.setManifestPack(this, "com.obvetor.changshua.merchants");
        Logger.logDebug("***********" + megLiveManager.getSdkLog() + "  Version:" + megLiveManager.getVersion());

        // 将asset中的模型文件拷贝到外部存储
        File externalFilesDir = getExternalFilesDir("megvii");
        // The model goes into a "megvii/model" folder under the app's external files directory.
        File internalFilesDir = new File(externalFilesDir, "model");
        // The copy is tried only when the folder exists or can be created; otherwise modelPath
        // becomes null.
        if (internalFilesDir.exists() || internalFilesDir.mkdirs()) {
            File file = new File(internalFilesDir, "faceidmodel.bin");
            FileOutputStream out = null;
            InputStream in = null;
            try {
                int byteRead = -1;
                byte[] buffer = new byte[1024];
                // Opening the output stream overwrites any earlier copy, so each initView copies
                // the whole asset again in 1024-byte chunks.
                out = new FileOutputStream(file);
                in = getAssets().open("faceidmodel.bin");
                while ((byteRead = in.read(buffer)) != -1) {
                    out.write(buffer, 0, byteRead);
                }
                // The path is recorded only after the last chunk is written, and any exception
                // during the copy resets it to null.
                modelPath = file.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                modelPath = null;
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                    if (in != null) {
                        in.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            modelPath = null;
        }
        Logger.logDebug("%%%%%%%%%%%"+modelPath);
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
    }


    @Override
    public void hideLoading() {
        //隐藏加载框
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String msg) {

        //显示加载框
        showWaitingDialog(msg);
    }

    @Override
    public void showResult(int tag, String result) {
        // The tag tells which request the reply belongs to; tags with no matching case are
        // ignored.
        switch (tag) {
            case 100:
                DataModel dataModel = JSON.parseObject(result, DataModel.class);
                if (dataModel.getCode() == 1) {
                    // On success an EventMessage "userStatusUpdate" is posted before the audit
                    // screen opens; this activity stays open.
                    EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
                    IntentBuilder intentBuilder = IntentBuilder.with(this);
                    intentBuilder.targetClass = TinyAuditQB_1Activity.class;
                    intentBuilder.start();
                } else {
                    ShortToast.showToast(activity, dataModel.getMessage());
                }
                break;

            //【入网 步骤-人脸识别】
            case 5:
                FaceIdModel faceIdModel = JSON.parseObject(result,FaceIdModel.class);
                if (faceIdModel.getCode()==1){
                    faceId=faceIdModel.getData().getFaceId();
                    nonce=faceIdModel.getData().getNonce();
                    sign=faceIdModel.getData().getSign();
                    orderNo=faceIdModel.getData().getOrderNo();
                    userId=faceIdModel.getData().getUserId();
                    String optimalDomain=faceIdModel.getData().getOptimalDomain();
                    // The ids, nonce, sign and user id from the reply are combined into the SDK
                    // input data in GRADE mode.
                    WbCloudFaceVerifySdk.InputData config = new WbCloudFaceVerifySdk.InputData(faceId, orderNo, "YOUR_FACE_APP_ID", "1.0.0", nonce, userId,
                            sign, FaceVerifyStatus.Mode.GRADE, "YOUR_FACE_LICENCE");

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("inputData", config);
                    //关闭视频上传
                    bundle.putBoolean("videoUpload", false);
                    //关闭语音播报
                    bundle.putBoolean("playVoice", false);
                    //关闭日志
                    bundle.putBoolean("isEnableLog", false);
                    // Sets recordWillVideo to true and checkWillVideo to false on the bundle, and
                    // its result starts the will SDK with the bundle and a GetreadyQBFaceCallback
                    // tied to this activity.
                    BundleUtil.putTwoBooleans(bundle,"recordWillVideo",true,"checkWillVideo",false)
                            .initWillSdk(GetreadyQBActivity.this, bundle, new GetreadyQBFaceCallback(GetreadyQBActivity.this));
                }else{
                    ShortToast.showToast(activity,faceIdModel.getMessage());
                }
                break;
            //【入网 下一步】返回数据逻辑
            case 2:

                SubmitSnBean submitSnBean=JSON.parseObject(result, SubmitSnBean.class);
                if (submitSnBean.getCode()==1){
                    // A channel flag of "LD" stops the flow with a toast, and the return leaves
                    // showResult without opening the dialog.
                    if (("LD").equals(submitSnBean.getData().getChannelFlag())){
                        ShortToast.showToast(activity,"机具渠道错误，请更换机具绑定");
                        return;
                    }else{
                        // These three fields are kept because the later tag-4 step and submitForm
                        // read them.
                        doubleAuth=submitSnBean.getData().getIsDoubleAuth();
                        freezeAmount=submitSnBean.getData().getFreezeAmount();
                        templateContent=submitSnBean.getData().getTemplateContent();
                        showTransactionDialog(freezeAmount,doubleAuth);
                    }
                }else {
                    ShortToast.showToast(this,submitSnBean.getMessage());
                }
                break;

            case 3:
                //人脸调用
                BizTokenModel bizTokenModel = JSON.parseObject(result, BizTokenModel.class);
                if (bizTokenModel.getCode() == 1) {
                    // The consent dialog is closed before pre-detection starts with the biz token
                    // from the reply.
                    doubleAuthDialog.dismiss();
                    String bizToken = bizTokenModel.getData().getBizToken();
                    preDetect(bizToken);
                } else {
                    ShortToast.showToast(GetreadyQBActivity.this, bizTokenModel.getMessage());
                }
                break;
            case 4:
                //校验结果
                FaceVerifyModel faceVerifyModel = JSON.parseObject(result, FaceVerifyModel.class);
                if (faceVerifyModel.getCode()==1){
                    String resourceId=faceVerifyModel.getData().getResourceId();

                    // When doubleAuth is not 1, a successful verification does nothing further
                    // here.
                    if (doubleAuth==1){

                        ((TradePresenter) presenter).submitForm(agreementText,legalIdcardNo,legalIdcardName,templateContent);
                    }
                }else{
                    ShortToast.showToast(activity,faceVerifyModel.getMessage());
                }
                break;
            case 6:
                BaseModel baseModel = JSON.parseObject(result, BaseModel.class);
                // Only a failed tag-6 reply is handled: the waiting dialog is closed and the
                // message is shown; a success leaves the screen unchanged.
                if (baseModel.getCode() != 1) {
                    dismissWaitingDialog();
                    ToastUtils.s(GetreadyQBActivity.this, baseModel.getMessage());

                }
                break;


            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 carries the scan result. A result_type of 1 fills the field and puts
        // the cursor at the end, 2 shows a parse-failure toast, and any other value is ignored.
        if (requestCode == 200) {
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    scanResult = bundle.getString("result_string");
                    mEdtMachineNum.setText(scanResult);
                    mEdtMachineNum.requestFocus();
                    mEdtMachineNum.setSelection(String.valueOf(scanResult).length());
                } else if (bundle.getInt("result_type") == 2) {
                    ShortToast.showToast(GetreadyQBActivity.this, "解析条码失败");
                }
            }
        }
    }

    //扫描机具编号，或提交机具编号进入下一步
    @OnClick({R.id.iv_scan, R.id.btn_next})
    public void onClick(View view) {
        // Taps that come in too quickly after the last one are dropped for both buttons, which
        // keeps a double tap from sending two lookups.
        if (ClickDebounce.isQuickRepeat()) {
            return;
        }
        switch (view.getId()) {
            //扫描
            case R.id.iv_scan:
            // The camera permission is requested only after the user confirms this explanation
            // dialog; the dialog cannot be dismissed any other way.
            final Dialog permissionDialog = new Dialog(this, R.style.DialogTheme);
            // 获取自定义Dialog布局中的控件
            View conentDialogView = View.inflate(this, R.layout.dialog_permission, null);

            permissionDialog.setContentView(conentDialogView);
            permissionDialog.setCancelable(false);
            DialogWindowHelper.showDialogWindow(permissionDialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            TextView tx_rule = conentDialogView.findViewById(R.id.tx_rule);
            TextView tv_ok = conentDialogView.findViewById(R.id.tv_ok);
            tx_rule.setText("扫描需要打开您的相机权限");

            tv_ok.setOnClickListener(clicked -> {
            permissionDialog.dismiss();
            // GetreadyQBBarcodePermissionCallback receives the outcome of the camera permission
            // request.
            PermissionHelper.requestPermissions(this, new GetreadyQBBarcodePermissionCallback(this), Manifest.permission.CAMERA);
        });
            break;
            //下一步
            case R.id.btn_next:
                String machine_num=mEdtMachineNum.getText().toString();

                // Only a fully empty field is rejected, so text made of spaces still goes to the
                // presenter.
                if ("".equals(machine_num)){

                    ShortToast.showToast(GetreadyQBActivity.this, "请输入机具TUSN编号");
                    return;
                }
                ((TradePresenter) presenter).loadById(mEdtMachineNum.getText().toString());
                break;

            default:
                break;
        }
    }

    @Override
    public void onError(String msg) {
        ShortToast.showToast(activity, msg);
    }

    @Override
    public BasePresenter createPresenter() {
        return new TradePresenter();
    }

    /**
     * Each call builds a new dialog and stores it in basicDialog. The dialog cannot be cancelled,
     * so the user must pick a button: OK closes every activity in ActivityStack, and cancel just
     * closes the dialog.
     */
    public final void showExitDialog() {

        basicDialog = new Dialog(this, R.style.DialogTheme);
        View basicDialogView = View.inflate(GetreadyQBActivity.this, R.layout.dialog_basic, null);

        basicDialog.setContentView(basicDialogView);
        basicDialog.setCancelable(false);

        DialogWindowLayoutHelper.applyWindowLayout(basicDialog,
                Gravity.CENTER, R.style.main_menu_animStyle,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        basicDialog.show();

        Button cancelButton = basicDialogView.findViewById(R.id.btn_cancel);
        Button okButton = basicDialogView.findViewById(R.id.btn_ok);

        TextView tv_content = basicDialogView.findViewById(R.id.tv_content);
        tv_content.setText("只差最后一步就完成商户注册了，是否退出？");

        okButton.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                basicDialog.dismiss();
                ActivityStack.finishAll();

            }
        });
        cancelButton.setOnClickListener(new BaseActivity.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                basicDialog.dismiss();
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is taken over; auto-repeat events and other keys go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * text is the fee amount and type is the double-auth flag; the fee is formatted into the
     * message only when type is not 0.
     */
    private void showTransactionDialog(String text,int type) {
        doubleAuthDialog = new Dialog(this, R.style.DialogTheme);
        View conentDialogView = View.inflate(GetreadyQBActivity.this, R.layout.dialog_doubleauth, null);
        doubleAuthDialog.setContentView(conentDialogView);
        doubleAuthDialog.setCancelable(false);
        DialogWindowLayoutHelper.applyWindowLayout(doubleAuthDialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        doubleAuthDialog.show();
        TextView tx_rule = conentDialogView.findViewById(R.id.tx_rule);
        TextView tv_cancel = conentDialogView.findViewById(R.id.tv_cancel);
        TextView tv_ok = conentDialogView.findViewById(R.id.tv_ok);
        // With type 0 the button reads "去认证", and with any other value it reads "去授权".
        tv_ok.setText(type == 0 ? "去认证" : "去授权");

        tx_rule.setText(type == 0 ? "使用本产品您需完成人脸认证，请点击‘去认证’根据指引完成认证。" : "使用本产品您需支付终端激活服务费" + MoneyFormatUtils.formatMoneyString(text)  + "元，请点击‘去授权’根据指引完成意愿录制，并在终端完成支付。");

        // GetreadyQBDoubleAuthClickListener tells the buttons apart by the int passed to it: 0 for OK, 1 for cancel.
        tv_ok.setOnClickListener(new GetreadyQBDoubleAuthClickListener(this,0));

        tv_cancel.setOnClickListener(new GetreadyQBDoubleAuthClickListener(this,1));

    }

    /**
     * The biz token is passed both to the SDK and to GetreadyQBPreCallback so the callback can use
     * it after pre-detection; modelPath may be null when the model copy failed.
     */
    private void preDetect(final String bizToken) {
        megLiveManager.preDetect(GetreadyQBActivity.this, bizToken, null, "https://api.megvii.com", modelPath, new GetreadyQBPreCallback(this, bizToken));
    }

}
