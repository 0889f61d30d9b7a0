/*
 * Lets a merchant bind a terminal by serial number: the number is typed or scanned, checked
 * through DevicePresenter, then submitted, sometimes after a face verification round. A successful
 * check in showTitle stores the returned salesperson details, the doubleAuth flag and a
 * replacement dmCode, locks the input and sets snState to 1, which is what lets submit become
 * enabled. With doubleAuth 1, submit starts a chain run by showResult: type 111 with faceStep 0
 * builds the face-id request, type 112 stores faceId and orderNo and sets faceStep to 1, the next
 * type 111 starts the verification SDK, and type 113 calls submitOrder. Without doubleAuth, submit
 * calls submitOrder directly, and showData closes the screen on code 1.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.tools.ToastUtils;
import com.tencent.cloud.huiyansdkface.facelight.net.model.WbFaceWillContent;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.GetFaceId;
import com.obvetor.changshua.merchants.model.GetFaceIdResult;
import com.obvetor.changshua.merchants.model.pojo.SubmitSnBean;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.presenter.DevicePresenter;

import app.dialog.EditTextCursorUtil;
import app.dialog.TextEqualsUtil;
import app.dialog.EditTextEqualsUtil;
import app.dialog.BundleUtil;
import app.dialog.DialogWindowHelper;
import app.dialog.action.DialogActionListener;
import app.listener.AddTerminalPhotoCompressTask;
import app.event.EventPoster;
import app.util.StatusBarHelper;
import util.ShortToast;

import view.DataView;

import mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

public class AddTerminalActivity extends BaseActivity implements DataView {

    @BindView(R.id.btn_submit)
    public Button mBtnSubmit;
    @BindView(R.id.tv_sn_num_copy)
    public TextView mTvSnCopy;
    @BindView(R.id.edt_machine_num)
    public EditText mEdtMachineNum;
    @BindView(R.id.iv_scan)
    public ImageView mIvScan;
    @BindView(R.id.rl_conmit)
    public RelativeLayout mRlConmit;
    @BindView(R.id.tv_define)
    public TextView mTvDefine;
    @BindView(R.id.tv_update)
    public TextView mTvUpdate;
    @BindView(R.id.title)
    public TitlebarView titlebarView;

    /**
     * Set to 1 only by a successful check in showTitle and back to 0 by a failed one or by
     * tapping update. The text watcher enables submit only while this is 1.
     */
    public int snState = 0;
    @BindView(R.id.ly_snimage)
    public LinearLayout ly_snimage;

    @BindView(R.id.sn_image)
    public ImageView sn_image;

    @BindView(R.id.sn_name)
    public TextView sn_name;
    /**
     * Read from the launching intent with default 0; only the value 1 lets the face-id request
     * carry a photo instead of name and id number.
     */
    public int merchantType;
    public String scanResult = "";
    /**
     * Starts as the intent extra and is replaced by the dmCode of a successful check, which every
     * later presenter call and the SDK input then use as the user id.
     */
    public String dmCode;
    /**
     * Both are filled only by a successful type-112 reply, so a submit without face verification
     * passes whatever orderNo holds, null on a fresh screen, to submitOrder.
     */
    public String faceId;
    public String orderNo;
    /**
     * 0 while the type-111 reply is expected to be a signature for the face-id request, 1 while it
     * is expected to be the licence that starts the SDK; submit resets it to 0 and a good type-112
     * reply sets it to 1.
     */
    public int faceStep=0;
    /**
     * Only initialised here and never changed in this class, so the authType >= 2 tests in
     * showResult see 0 unless another class assigns it.
     */
    public int authType=0;
    /**
     * Read only when the face-id request is built with a photo; this class never assigns it.
     */
    public byte[] photoBytes;
    public String livingCardInfoUrl;
    public String commissaryName = "";//业务员姓名
    public String accountNum = "";
    /**
     * Copied from a successful check; 1 routes submit through face verification, and the value is
     * also passed on to submitOrder.
     */
    public int doubleAuth=0;
    /**
     * Regenerated on each face-verified submit and reused by both bindDevice calls, the face-id
     * request and the SDK input, so all of them carry the same value.
     */
    public String nonce;
    public static final int DEFAULT_TYPE = 0;
    public String templateContent = "";//话术

    /**
     * Click handler for four views; scan only shows a permission notice, while define and submit
     * both refuse an empty serial number with a toast before any presenter call.
     */
    @OnClick({R.id.iv_scan, R.id.btn_submit, R.id.tv_define,R.id.tv_update})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            // 扫一扫
            case R.id.iv_scan:
                    // Non-cancelable notice about camera access; what happens after OK is left to
                    // DialogActionListener.
                    final Dialog dialog = new Dialog(this, R.style.DialogTheme);
                    View dialogView = View.inflate(this, R.layout.dialog_permission, null);
                    dialog.setContentView(dialogView);

                    dialog.setCancelable(false);//使用户点不到back键
                     DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    TextView tx_rule = dialogView.findViewById(R.id.tx_rule);
                    TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
                    tx_rule.setText("扫描需要打开您的摄像头权限");
                    tv_ok.setOnClickListener(new DialogActionListener(this, dialog));
                break;
            //提交
            case R.id.btn_submit:
                if (TextEqualsUtil.textEquals(mEdtMachineNum, "")){
                    ShortToast.showToast(this,"请输入sn");
                    return;
                }
                // Face-verified path: a fresh nonce of 32 hex characters, a UUID with its dashes
                // removed, and faceStep reset to 0 so the next type-111 reply is read as a
                // signature; otherwise the order is submitted at once.
                if (doubleAuth == 1){
                    nonce = UUID.randomUUID().toString().replaceAll("-", "");
                    faceStep = 0;
                    ((DevicePresenter) presenter).bindDevice("YOUR_FACE_APP_ID",nonce, dmCode);
                }else {
                    ((DevicePresenter) presenter).submitOrder(dmCode, mEdtMachineNum.getText().toString(),orderNo,doubleAuth);
                }
                break;
            // Checks the serial number against dmCode; the reply arrives in showTitle, which is
            // the only place that sets snState to 1 and unlocks submit.
            case R.id.tv_define:
                if (TextEqualsUtil.textEquals(mEdtMachineNum, "")){
                    ShortToast.showToast(this,"请输入sn");
                    return;
                }
                ((DevicePresenter) presenter).checkBinding(dmCode, mEdtMachineNum.getText().toString());
                  break;
            case R.id.tv_update:
                // Returning to the unchecked state: snState 0 means the next text change leaves
                // submit disabled until another check succeeds.
                snState = 0;
                // 设置edittext可编辑
                mEdtMachineNum.setEnabled(true);
                // edittext获取焦点
                mEdtMachineNum.requestFocus();
                // 将光标移动到文本末尾
                EditTextCursorUtil.moveCursorToEnd(mEdtMachineNum);
                mIvScan.setVisibility(View.VISIBLE);
                mRlConmit.setVisibility(View.VISIBLE);
                mTvUpdate.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addterminal;
    }

    @Override
    public void initView() {
        // Reads merchantType and dmCode from the intent, styles the title bar, and installs the
        // listeners that keep the copy row and the submit button in step with the input.
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true,R.color.white);
        merchantType = getIntent().getIntExtra("merchantType", 0);
        dmCode = getIntent().getStringExtra("dmCode");
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("绑定机具");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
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
                    // Empty input hides the copy row and disables submit; non-empty input mirrors
                    // the text into mTvSnCopy and enables submit only when snState is 1, so typing
                    // alone never unlocks it.
                    if (s.toString().equals("")) {
                        mRlConmit.setVisibility(View.GONE);
                        mBtnSubmit.setBackgroundResource(R.drawable.shape_coloraccent_gary22);
                        mBtnSubmit.setEnabled(false);
                    } else {
                        mRlConmit.setVisibility(View.VISIBLE);
                        mTvSnCopy.setText(mEdtMachineNum.getText().toString());
                        if (snState == 1) {
                            mBtnSubmit.setBackgroundResource(R.drawable.shape_coloraccent22);
                            mBtnSubmit.setEnabled(true);
                        } else {
                            mBtnSubmit.setBackgroundResource(R.drawable.shape_coloraccent_gary22);
                            mBtnSubmit.setEnabled(false);
                        }
                    }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //edittext监听焦点的变化
       mEdtMachineNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus always shows the copy row; losing it hides the row only when the
                // input is empty.
                if (hasFocus){
                    mRlConmit.setVisibility(View.VISIBLE);
                }else {
                    if (EditTextEqualsUtil.equalsText(mEdtMachineNum, "")){
                        mRlConmit.setVisibility(View.GONE);
                    }else {
                        mRlConmit.setVisibility(View.VISIBLE);
                    }
                }

            }
        });


    }

    @Override
    public void showData(DataModel model) {
        // Code 1 means the binding went through: the screen finishes and a userStatusUpdate
        // message is posted on the default EventBus; finish only schedules closing, so the post
        // still runs.
        if (model.getCode() == 1) {
            ShortToast.showToast(this, "绑定成功！");
            finish();
            EventPoster.postMessage("userStatusUpdate", EventBus.getDefault());
        } else {
            ShortToast.showToast(this, model.getMessage());
        }
    }

    @Override
    public void showTitle(String json) {
        // Code 1 stores the returned details and moves to the checked state; any other code shows
        // the server message, hides the machine image and keeps submit disabled.
        SubmitSnBean snBean = JSON.parseObject(json, SubmitSnBean.class);
        if (snBean.getCode() == 1) {
            //话术
            templateContent = snBean.getData().getTemplateContent();
            snBean.getData().getFreezeAmount();
            commissaryName = snBean.getData().getCommissary();
            accountNum = snBean.getData().getAccountNum();
            doubleAuth = snBean.getData().getIsDoubleAuth();
            livingCardInfoUrl = snBean.getData().getLivingCardInfoUrl();
            // The server's dmCode replaces the intent value for every later call.
            dmCode= snBean.getData().getDmCode();
            // The photo task runs on its own thread and only when a living card URL came back.
            if(!TextUtils.isEmpty(livingCardInfoUrl)){
                final String url =livingCardInfoUrl;
                new Thread(new AddTerminalPhotoCompressTask(this, url)).start();
            }
            // snState 1, the disabled input and the visible update link together form the checked
            // state that tapping update undoes.
            snState = 1;
            mEdtMachineNum.setEnabled(false);
            mIvScan.setVisibility(View.GONE);
            mTvUpdate.setVisibility(View.VISIBLE);
            mRlConmit.setVisibility(View.GONE);
            ly_snimage.setVisibility(View.VISIBLE);
            mBtnSubmit.setBackgroundResource(R.drawable.shape_coloraccent22);
            mBtnSubmit.setEnabled(true);
            Glide.with(this).load(snBean.getData().getMachineUrl()).fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).into(sn_image);

            // productType codes 1 to 4 choose the label prefix placed before machineType; any
            // other code leaves sn_name with its previous text.
            if (snBean.getData().getProductType().equals("1")) {
                sn_name.setText("蓝牙机(" + snBean.getData().getMachineType() + ")");

            } else if (snBean.getData().getProductType().equals("2")) {
                sn_name.setText("传统机(" + snBean.getData().getMachineType() + ")");
            }else if (snBean.getData().getProductType().equals("3")) {
                sn_name.setText("自备机(" + snBean.getData().getMachineType() + ")");
            }
            else if (snBean.getData().getProductType().equals("4")) {
                sn_name.setText("电签机(" + snBean.getData().getMachineType() + ")");
            }

        } else {
            ShortToast.showToast(activity, snBean.getMessage());
            snState = 0;
            ly_snimage.setVisibility(View.GONE);
            mBtnSubmit.setBackgroundResource(R.drawable.shape_coloraccent_gary22);
            mBtnSubmit.setEnabled(false);
        }
    }

    @Override
    public void showInfo(String msg) {
        ShortToast.showToast(this, msg);
        ly_snimage.setVisibility(View.GONE);
    }

    @Override
    public void showTip(String msg) {
        ShortToast.showToast(this, msg);
    }

    @Override
    public void showToast(String msg) {
        // Despite the name, shows the waiting dialog with msg as its text; hideLoading and the
        // failure branches of showResult dismiss it.
        showWaitingDialog(msg);
    }

    @Override
    public void showResult(int type, String json) {
        // Each failure branch below dismisses the waiting dialog and toasts the server message,
        // which ends the chain until submit is tapped again.
        switch (type) {

            case 111:
                BaseModel baseModel = JSON.parseObject(json, BaseModel.class);
                if (baseModel.getCode() == 1) {
                    if (faceStep==0){
                        // With faceStep 0 the reply data is the signature for the face-id request.
                        String sign = baseModel.getData();
                        GetFaceId.GetFaceIdParam param = new GetFaceId.GetFaceIdParam();
                        param.orderNo = "123";
                        param.appId = "YOUR_FACE_APP_ID";
                        param.version = "1.0.0";
                        param.userId = dmCode;
                        param.nonce = nonce;
                        param.sign = sign;
                        param.sourcePhotoType = "2";
                        // Example: merchantType 1, a non-empty living card URL and authType 0 send
                        // the photo bytes Base64-encoded without line breaks and leave name and
                        // idNo empty; authType 2 or more, no URL, or any other merchantType send
                        // no photo but commissaryName and accountNum.
                        if (merchantType==1) {
                        if (livingCardInfoUrl !=null && !TextUtils.isEmpty(livingCardInfoUrl)) {
                            param.sourcePhotoStr = authType >= 2 ? "" : Base64.encodeToString(photoBytes, Base64.NO_WRAP);
                            param.name = authType >= 2 ? commissaryName : "";
                            param.idNo = authType >= 2 ? accountNum : "";
                        }else {
                            param.sourcePhotoStr = "";
                            param.name = commissaryName;
                            param.idNo = accountNum;

                        }
                    }else {
                            param.sourcePhotoStr = "";
                            param.name = commissaryName;
                            param.idNo = accountNum;
                        }
                        // Fixed liveness and will settings sent with every face-id request.
                        param.liveService = "2";
                        param.willType = "0";
                        param.speed = "1.5";
                        param.willLanguage = "0";

                        // One will-content entry whose question is the template text from the
                        // check and whose expected answer is fixed; the list is turned into the
                        // array the param field holds.
                        WbFaceWillContent content = new WbFaceWillContent();
                        content.id = "0";
                        content.question = templateContent;
                        content.answer = "同意";
                        List<WbFaceWillContent> willcontList = new ArrayList<>();
                        willcontList.add(content);
                        param.willContentList = willcontList.toArray(new WbFaceWillContent[willcontList.size()]);

                        ((DevicePresenter) presenter).requestFaceId(param);
                    }else if (faceStep==1){
                        // With faceStep 1 the data is the licence; it goes into the SDK input
                        // together with the faceId and orderNo from step 112 and the same nonce
                        // and dmCode.
                        String licence = baseModel.getData();

                        Bundle bundle = new Bundle();
                        WbCloudFaceVerifySdk.InputData inputData = new
                                WbCloudFaceVerifySdk.InputData(faceId, orderNo, "YOUR_FACE_APP_ID","1.0.0", nonce,dmCode,licence,
                                FaceVerifyStatus.Mode.GRADE, "YOUR_FACE_SDK_LICENCE");
                        //刷脸认证
                        bundle.putSerializable("inputData", inputData);
                        // Video upload, voice and request logging are off; will video is recorded
                        // but not checked, and the outcome goes to FaceAuthCallback.
                        bundle.putBoolean("videoUpload", false);
                        bundle.putBoolean("playVoice", false);
                        //打印网络请求日志
                        bundle.putBoolean("isEnableLog", false);
                        boolean recordWillVideo = true;
                        boolean checkWillVideo = false;
                        // 启动刷脸，结果交给回调处理
                        BundleUtil.putTwoBooleans(bundle,"recordWillVideo",recordWillVideo,"checkWillVideo",checkWillVideo)
                                .initWillSdk(AddTerminalActivity.this, bundle, new FaceAuthCallback(this));

                    }
                } else {
                    // 异常等其他状态码处理
                    dismissWaitingDialog();
                    ToastUtils.s(this, baseModel.getMessage());
                }
                break;
            case 112:
                // Stores faceId and orderNo and sets faceStep to 1 before calling bindDevice
                // again, so the next type-111 reply starts the SDK instead of asking for another
                // face id.
                GetFaceIdResult result = JSON.parseObject(json, GetFaceIdResult.class);
                if (result.getCode() == 1) {
                    faceId = result.getData().getFaceId();
                    orderNo = result.getData().getOrderNo();
                    faceStep=1;
                    ((DevicePresenter) presenter).bindDevice("YOUR_FACE_APP_ID",nonce, dmCode);
                } else {
                    // 异常等其他状态码处理
                    dismissWaitingDialog();
                    ToastUtils.s(this, result.getMessage());
                }
                break;
            case 113:
                BaseModel resultModel = JSON.parseObject(json, BaseModel.class);
                // Verification accepted: the order is submitted with the serial number in the
                // input and the orderNo from step 112.
                if (resultModel.getCode() == 1) {
                    dismissWaitingDialog();
                    ToastUtils.s(this,"刷脸成功");
                    ((DevicePresenter) presenter).submitOrder(dmCode, mEdtMachineNum.getText().toString(),orderNo,doubleAuth);
                } else {
                    // 异常等其他状态码处理
                    dismissWaitingDialog();
                    ToastUtils.s(this, resultModel.getMessage());
                }
                break;
        }
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void onError(String message) {
        ShortToast.showToast(this, message);
    }

    @Override
    public BasePresenter createPresenter() {
        return new DevicePresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 200 carries a scan result; result_type 1 puts result_string into the input,
        // which fires the text watcher, and moves the cursor to its end, while result_type 2
        // reports a failed parse.
        super.onActivityResult(requestCode, resultCode, data);
        // 处理扫描结果（在界面上显示）
        if (requestCode == 200) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                scanResult = bundle.getString("result_string");
                mTvSnCopy.setText(scanResult);
                mEdtMachineNum.setText(scanResult);
                mEdtMachineNum.requestFocus();
                mEdtMachineNum.setSelection(String.valueOf(scanResult).length());

            } else if (bundle.getInt("result_type") == 2) {
                ShortToast.showToast(AddTerminalActivity.this, "解析条码失败");
            }
        }
    }

}
