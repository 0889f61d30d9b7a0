/*
 * Lets a merchant type or scan a terminal serial number, check it with the server and then bind
 * it. When the check reports double authentication, a face and willingness verification runs
 * before the bind. tv_define sends the check, and a successful SubmitSnBean in showTitle stores
 * the verification data, locks the field and sets status to 1, which enables submit. Submit either
 * calls submitOrder directly or, when doubleAuth is 1, starts a chain in showResult: bindDevice,
 * then requestFaceId, then bindDevice again, then the verification SDK, with step, nonce, faceId
 * and orderNo shared between the calls. A success code in showData returns the user to
 * MainActivity.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.MerchantApi2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.tools.ToastUtils;
import com.tencent.cloud.huiyansdkface.facelight.net.model.WbFaceWillContent;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.GetFaceId;
import com.obvetor.changshua.merchants.model.GetFaceIdResult;
import com.obvetor.changshua.merchants.model.pojo.SubmitSnBean;
import com.obvetor.changshua.merchants.ui.activity.other.MainActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import view.DataView;

import app.presenter.DevicePresenter;
import app.presenter.StringResultCallback;


import app.dialog.BitmapCompressTask;
import app.dialog.BundleUtil;
import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;
import app.dialog.EditTextCursorUtil;
import app.dialog.EditTextEqualsUtil;
import app.dialog.TextEqualsUtil;

import app.lifecycle.ActivityStack;

import mvp.BasePresenter;

import app.util.IntentBuilder;
import app.util.StatusBarHelper;
import util.ShortToast;

import java.util.UUID;

import android.Manifest;
import app.util.PermissionHelper;
import app.dialog.BarcodeScanPermissionCallback;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;
public class MachineInformation_1Activity extends BaseActivity implements DataView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.edt_machine_num)
    public EditText mEdtMachineNum;
    @BindView(R.id.iv_scan)
    public ImageView mIvScan;
    @BindView(R.id.rl_conmit)
    public RelativeLayout mRlConmit;
    @BindView(R.id.tv_sn_num_copy)
    public TextView mTvSnCopy;
    @BindView(R.id.tv_update)
    public TextView mTvUpdate;
    @BindView(R.id.tv_define)
    public TextView mTvDefine;
    @BindView(R.id.btn_submit)
    public Button mBtnSubmit;
    @BindView(R.id.ly_snimage)
    public LinearLayout ly_snimage;
    @BindView(R.id.sn_image)
    public ImageView sn_image;
    @BindView(R.id.sn_name)
    public TextView sn_name;

    public String scanResult = "";
    /**
     * Set to 1 only by a successful SN check in showTitle, and reset to 0 by a failed check or by
     * tv_update; the text watcher enables submit only while it is 1.
     */
    public int status = 0;
    /**
     * Chooses the path of the 111 branch in showResult: 0 builds the face-id request, 1 launches
     * the verification SDK. Submit sets it to 0 and a successful face-id reply sets it to 1.
     */
    public int step = 0;
    /**
     * Made fresh on each double-auth submit and reused by the face-id request, the second
     * bindDevice call and the SDK input of that attempt.
     */
    public String nonce;
    /**
     * Filled only by a successful face-id reply, so a submit without double auth sends whatever an
     * earlier attempt left there, which starts as null.
     */
    public String orderNo;
    /**
     * Taken from the SN check; 1 sends submit through face verification before submitOrder.
     */
    public int doubleAuth = 0;
    public String faceId;
    public String dmCode;
    public String templateContent = "";
    public String commissary = "";
    public String accountNum = "";
    public byte[] sourcePhoto;
    /**
     * No code in this class changes it from 0, so the face-id request uses the photo branch unless
     * another class assigns this field.
     */
    public int verifyType = 0;
    public String livingCardUrl;
    public Dialog bindOutDialog;


    @Override
    public BasePresenter createPresenter() {
        // Every request below casts presenter to DevicePresenter, so this must stay a
        // DevicePresenter.
        return new DevicePresenter();
    }

    @Override
    public void initView() {
        ActivityStack.push(this);
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        // Only a starting value: a successful SN check replaces it with the dmCode from the
        // server.
        dmCode = getIntent().getStringExtra("dmCode");
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("注册商户");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // The back icon asks for confirmation before leaving, just as the back key does in
                // onKeyDown.
                showExitDialog();
            }

            @Override
            public void rightClick() {

            }
        });
        mEdtMachineNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text hides the confirm row and greys out submit whatever status is.
                if (s.toString().equals("")) {
                    mRlConmit.setVisibility(View.GONE);

                    mBtnSubmit.setBackgroundResource(R.drawable.shape_coloraccent_gary22);
                    mBtnSubmit.setEnabled(false);
                } else {
                    mRlConmit.setVisibility(View.VISIBLE);
                    mTvSnCopy.setText(mEdtMachineNum.getText().toString());
                    // Non-empty text enables submit only after a successful check; for example,
                    // after tv_update sets status to 0, the next edit disables the button until
                    // the SN is checked again.
                    if (status == 1) {
                        mBtnSubmit.setBackgroundResource(R.drawable.shape_coloraccent22);
                        mBtnSubmit.setEnabled(true);
                    } else {
                        mBtnSubmit.setBackgroundResource(R.drawable.shape_coloraccent_gary22);
                        mBtnSubmit.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mEdtMachineNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {//获取焦点
                    mRlConmit.setVisibility(View.VISIBLE);
                } else {//失去焦点
                    // On blur the confirm row stays visible only while the field holds text.
                    if (EditTextEqualsUtil.equalsText(mEdtMachineNum, "")) {
                        mRlConmit.setVisibility(View.GONE);
                    } else {
                        mRlConmit.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String msg) {
        // Despite the name, this shows the waiting dialog with msg instead of a toast, and
        // hideLoading closes it.
        showWaitingDialog(msg);
    }

    @Override
    public void showResult(int what, String msg) {
        // Success paths in this branch and in 112 leave the waiting dialog open; only failures and
        // the 113 success call dismissWaitingDialog, so one dialog covers the chained calls.
        if (what == 111) {
            BaseModel baseModel = JSON.parseObject(msg, BaseModel.class);
            if (baseModel.getCode() == 1) {
                // First bindDevice reply: its data becomes the sign of the face-id request, paired
                // with the nonce made on submit.
                if (step == 0) {
                    String data = baseModel.getData();
                    GetFaceId.GetFaceIdParam getFaceIdParam = new GetFaceId.GetFaceIdParam();
                    getFaceIdParam.orderNo = "123";
                    getFaceIdParam.appId = "YOUR_FACE_APP_ID";
                    getFaceIdParam.version = "1.0.0";
                    getFaceIdParam.userId = dmCode;
                    getFaceIdParam.nonce = nonce;
                    getFaceIdParam.sign = data;
                    // With verifyType 2 or more, no photo is sent and name and idNo come from the
                    // SN check; below 2, sourcePhoto goes as single-line Base64 and name and idNo
                    // are blank.
                    getFaceIdParam.sourcePhotoStr = verifyType >= 2 ? "" : android.util.Base64.encodeToString(sourcePhoto, Base64.NO_WRAP);
                    getFaceIdParam.sourcePhotoType = "2";
                    getFaceIdParam.name = verifyType >= 2 ? commissary : "";
                    getFaceIdParam.idNo = verifyType >= 2 ? accountNum : "";
                    getFaceIdParam.liveService = "2";
                    getFaceIdParam.willType = "0";

                    getFaceIdParam.speed = "1.5";
                    getFaceIdParam.willLanguage = "0";
                    // One willingness question, using the template text from the SN check, with
                    // the answer 同意.
                    WbFaceWillContent wbFaceWillContent = new WbFaceWillContent();
                    wbFaceWillContent.id = "0";
                    wbFaceWillContent.question = templateContent;
                    wbFaceWillContent.answer = "同意";
                    WbFaceWillContent[] wbFaceWillContents = new WbFaceWillContent[1];
                    wbFaceWillContents[0] = wbFaceWillContent;
                    getFaceIdParam.willContentList = wbFaceWillContents;
                    ((DevicePresenter) presenter).requestFaceId(getFaceIdParam);
                } else if (step == 1) {
                    // Second bindDevice reply: its data is the sign for the SDK input, which
                    // reuses the faceId, orderNo and nonce of this attempt.
                    String data = baseModel.getData();
                    WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(faceId,
                            orderNo,
                            "YOUR_FACE_APP_ID",
                            "1.0.0",
                            nonce,
                            dmCode,
                            data,
                            FaceVerifyStatus.Mode.GRADE,
                            "Ac2xcYwaGF7vCPD7T3WWUh+ysBO5sn82zKNYbPEFYswereoPIGvNSN+i38O3dv5YFC7Kfa9zAiwlTLqLod5INnXHzhDNNmiGOAX87c7XV01AheuX3Aheg9ZCwTJPwWzpNauBd7b8f2CaJgB0glt+prqBEbut+eECLHeEm/xE+Jp03nfjOXEU1OnLsvxmAtkX0iKHG1iFbTEvdxtaKlJLvG8xihm+6EPd0GpXiU+mqe/NxSRlpOwRdzSlrd1MI46WY6BML4TpAjH5w1Sxk7BDK5EoNacfYF83PxbZahKkzWjXnYin2S0r5UROk/x9Wer5b5+/eKZc0MT52NDiU6z/Jg==");
                    // Video upload, voice prompts and SDK logging are turned off; putTwoBooleans
                    // then turns on will-video recording and turns off its check before
                    // initWillSdk starts the flow with this activity's callback.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("inputData", inputData);
                    bundle.putBoolean("videoUpload", false);
                    bundle.putBoolean("playVoice", false);
                    bundle.putBoolean("isEnableLog", false);
                    BundleUtil.putTwoBooleans(bundle,
                                    "recordWillVideo", true,
                                    "checkWillVideo", false)
                            .initWillSdk(this, bundle, new MachineInformation1FaceCallback(this));
                }
            } else {
                // Any code other than 1 ends the chain at once and shows the server's message.
                dismissWaitingDialog();
                com.luck.picture.lib.tools.ToastUtils.s(this, baseModel.getMessage());
            }

        } else if (what == 112) {
            // Face-id reply: on success it stores faceId and orderNo for the SDK input and the
            // later submitOrder.
            GetFaceIdResult getFaceIdResult = JSON.parseObject(msg, GetFaceIdResult.class);
            if (getFaceIdResult.getCode() == 1) {
                faceId = getFaceIdResult.getData().getFaceId();
                orderNo = getFaceIdResult.getData().getOrderNo();
                // Set before the second bindDevice call, so its reply in the 111 branch takes the
                // SDK path instead of asking for a new face id.
                step = 1;
                ((DevicePresenter) presenter).bindDevice("YOUR_FACE_APP_ID", nonce, dmCode);
            } else {
                dismissWaitingDialog();
                com.luck.picture.lib.tools.ToastUtils.s(this, getFaceIdResult.getMessage());
            }

        } else if (what == 113) {
            // Success here means the face check passed, so the bind order is sent with the orderNo
            // from the face-id reply.
            BaseModel baseModel = JSON.parseObject(msg, BaseModel.class);
            if (baseModel.getCode() == 1) {
                dismissWaitingDialog();
                com.luck.picture.lib.tools.ToastUtils.s(MachineInformation_1Activity.this, "刷脸成功");
                ((DevicePresenter) presenter).submitOrder(dmCode, mEdtMachineNum.getText().toString(), orderNo, doubleAuth);
            } else {
                dismissWaitingDialog();
                com.luck.picture.lib.tools.ToastUtils.s(this, baseModel.getMessage());
            }
        }
    }

    @Override
    public void showInfo(String msg) {
        ShortToast.showToast(this, msg);
        // An info message also hides the machine image panel.
        ly_snimage.setVisibility(View.GONE);
    }

    @Override
    public void showTitle(String msg) {
        // Handles the reply to the SN check by parsing it as a SubmitSnBean.
        SubmitSnBean submitSnBean = JSON.parseObject(msg, SubmitSnBean.class);
        if (submitSnBean.getCode() == 1) {
            templateContent = submitSnBean.getData().getTemplateContent();
            submitSnBean.getData().getFreezeAmount();
            commissary = submitSnBean.getData().getCommissary();
            accountNum = submitSnBean.getData().getAccountNum();
            doubleAuth = submitSnBean.getData().getIsDoubleAuth();
            livingCardUrl = submitSnBean.getData().getLivingCardInfoUrl();
            // From here on the server's dmCode replaces the intent value for every later request.
            dmCode = submitSnBean.getData().getDmCode();
            // Each successful check starts another plain thread for the living-card URL.
            new Thread(new BitmapCompressTask(this, livingCardUrl)).start();
            status = 1;
            // Locks the SN while it is valid; tv_update is the only way to edit it again.
            mEdtMachineNum.setEnabled(false);
            mIvScan.setVisibility(View.GONE);
            mTvUpdate.setVisibility(View.VISIBLE);
            mRlConmit.setVisibility(View.GONE);
            ly_snimage.setVisibility(View.VISIBLE);
            mBtnSubmit.setBackgroundResource(R.drawable.shape_coloraccent22);
            mBtnSubmit.setEnabled(true);
            Glide.with(this).load(submitSnBean.getData().getMachineUrl()).fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).into(sn_image);
            // Values other than "1" to "4" leave sn_name unchanged from before.
            if (submitSnBean.getData().getProductType().equals("1")) {
                sn_name.setText("蓝牙机("+submitSnBean.getData().getMachineType()+")");
            } else if (submitSnBean.getData().getProductType().equals("2")) {
                sn_name.setText("传统机("+submitSnBean.getData().getMachineType()+")");
            } else if (submitSnBean.getData().getProductType().equals("3")) {
                sn_name.setText("自备机("+submitSnBean.getData().getMachineType()+")");
            }else if (submitSnBean.getData().getProductType().equals("4")) {
                sn_name.setText("电签机("+submitSnBean.getData().getMachineType()+")");
            }
        } else {
            ShortToast.showToast(activity, submitSnBean.getMessage());
            // A failed check blocks submit again and hides the machine details.
            status = 0;
            ly_snimage.setVisibility(View.GONE);
            mBtnSubmit.setBackgroundResource(R.drawable.shape_coloraccent_gary22);
            mBtnSubmit.setEnabled(false);
        }
    }


    @Override
    public void showData(DataModel object) {
        // On success the whole activity stack is closed and MainActivity is opened; other codes
        // only show the message.
        if (object.getCode() == 1) {
            ShortToast.showToast(this, "绑定成功！");
            ActivityStack.finishAll();
            IntentBuilder builder = IntentBuilder.with(this);
            builder.targetClass = MainActivity.class;
            builder.start();
        } else {
            ShortToast.showToast(this, object.getMessage());
        }
    }


    @Override
    public void showTip(String msg) {
        ShortToast.showToast(this, msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_machine_information;
    }

    @OnClick({R.id.iv_scan, R.id.tv_update, R.id.tv_define, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan: {
                Dialog dialog = new Dialog(this, R.style.DialogTheme);
                View dialogView = View.inflate(this, R.layout.dialog_permission, null);
                dialog.setContentView(dialogView);
                //使得点击对话框外部不消失对话框
                dialog.setCancelable(false);
                //设置对话框的大小
                DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                TextView tvOk = dialogView.findViewById(R.id.tv_ok);
                TextView txt_toast = dialogView.findViewById(R.id.tx_rule);
                txt_toast.setText("扫描需要打开您的相机权限");
                // The camera permission is requested only after the user confirms the explanation
                // dialog; the result goes to BarcodeScanPermissionCallback.
                tvOk.setOnClickListener(clicked -> {
            dialog.dismiss();
            PermissionHelper.requestPermissions(this, new BarcodeScanPermissionCallback(this), Manifest.permission.CAMERA);
        });
                break;
            }
            case R.id.tv_update: {
                // Drops the checked state so the SN must be checked again before submit is
                // enabled.
                status = 0;
                mEdtMachineNum.setEnabled(true);
                mEdtMachineNum.requestFocus();
                EditTextCursorUtil.moveCursorToEnd(mEdtMachineNum);
                mIvScan.setVisibility(View.VISIBLE);
                mRlConmit.setVisibility(View.VISIBLE);
                mTvUpdate.setVisibility(View.GONE);
                break;
            }
            case R.id.tv_define: {
                // An empty field stops the check with a prompt to enter the SN.
                if (TextEqualsUtil.textEquals(mEdtMachineNum, "")) {
                    ShortToast.showToast(this, "请输入sn");
                    return;
                }
                DevicePresenter devicePresenter = (DevicePresenter) presenter;
                String sn = mEdtMachineNum.getText().toString();
                // The check runs on the io scheduler, and StringResultCallback gets the presenter
                // and handles the reply on the main thread.
                MerchantApi2.checkSn(sn).compose(RxSchedulersHelper.io_main()).subscribe(new StringResultCallback(devicePresenter));
                break;
            }
            case R.id.btn_submit:
                if (TextEqualsUtil.textEquals(mEdtMachineNum, "")) {
                    ShortToast.showToast(this, "请输入sn");
                    return;
                }
                // doubleAuth 1 starts the face-verification chain; any other value binds at once.
                if (doubleAuth == 1) {
                    // A random UUID with its four dashes removed, giving 32 hex characters.
                    String none = UUID.randomUUID().toString().replaceAll("-", "");
                    nonce = none;
                    step = 0;
                    ((DevicePresenter) presenter).bindDevice("YOUR_FACE_APP_ID", none, dmCode);
                } else {
                    ((DevicePresenter) presenter).submitOrder(dmCode, mEdtMachineNum.getText().toString(), orderNo, doubleAuth);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 200 are handled, and missing data or extras are ignored.
        if (requestCode == 200) {
            if (data == null) {
                return;
            }
            //处理扫描结果（在界面上显示）
            Bundle extras = data.getExtras();
            if (extras == null) {
                return;
            }
            // result_type 1 brings a scanned string and 2 means decoding failed; other values are
            // ignored.
            if (extras.getInt("result_type") == 1) {
                scanResult = extras.getString("result_string");
                mTvSnCopy.setText(scanResult);
                // Setting the text runs the text watcher, which shows the confirm row; submit
                // stays disabled unless status is already 1.
                mEdtMachineNum.setText(scanResult);
                mEdtMachineNum.requestFocus();
                // Moves the cursor to the end of the scanned text; String.valueOf turns a missing
                // result into "null" so length does not throw.
                mEdtMachineNum.setSelection(String.valueOf(scanResult).length());
            } else if (extras.getInt("result_type") == 2) {
                ShortToast.showToast(this, "解析条码失败");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onError(String msg) {
        ShortToast.showToast(this, msg);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key press is consumed here and opens the exit dialog, so the activity is not
        // closed directly.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void showExitDialog() {
        // A new dialog is built on each call, and it replaces the one bindOutDialog held before.
        bindOutDialog = new Dialog(this, R.style.DialogTheme);
        View dialogView = View.inflate(this, R.layout.dialog_bind_out, null);
        bindOutDialog.setContentView(dialogView);
        //使得点击对话框外部不消失对话框
        bindOutDialog.setCancelable(false);
        //设置对话框的大小
        DialogWindowLayoutHelper.applyWindowLayout(bindOutDialog, Gravity.CENTER, R.style.main_menu_animStyle, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        bindOutDialog.show();
        //监听取消
        Button btn_cancel = dialogView.findViewById(R.id.btn_cancel);
        //监听确定
        Button btn_ok = dialogView.findViewById(R.id.btn_ok);
        // Confirming leaves the binding flow completely: it clears the activity stack and opens
        // MainActivity.
        btn_ok.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                bindOutDialog.dismiss();
                ActivityStack.finishAll();
                IntentBuilder builder = IntentBuilder.with(MachineInformation_1Activity.this);
                builder.targetClass = MainActivity.class;
                builder.start();
            }
        });
        btn_cancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                bindOutDialog.dismiss();
            }
        });
    }
}
