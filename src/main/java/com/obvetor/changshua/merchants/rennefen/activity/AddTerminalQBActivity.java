/*
 * Carries one serial number through a chain of asynchronous steps whose JSON answers all arrive in
 * showResult, so the state between the steps lives in fields. onClick stores terminalSn; the
 * lookup answer stores doubleAuth, freezeAmount and templateContent; the consent-form answer
 * stores faceId, nonce, sign, orderNo and userId before the face SDK starts. Both bindAccount
 * calls send the terminalSn and orderNo fields, and the text box is read again only on the next
 * tap of the next button. The legal person's name and id number come from the intent in initView,
 * and a scanned serial comes back through onActivityResult.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import api.MerchantApi2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BaseModel;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.FaceIdModel;
import com.obvetor.changshua.merchants.model.pojo.SubmitSnBean;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.dialog.AddTerminalClickListener;
import app.dialog.BundleUtil;
import app.dialog.AddTerminalQBBarcodePermissionCallback;
import app.dialog.DialogWindowHelper;
import app.dialog.DialogWindowLayoutHelper;

import app.presenter3.BindAccountObserver;
import app.presenter3.BindAccountPresenter;

import app.util.ClickDebounce;
import app.util.MoneyFormatUtils;
import app.util.PermissionHelper;
import app.util.StatusBarHelper;
import util.ShortToast;

import mvp.BasePresenter;
import view.ErrorResultView;

import org.greenrobot.eventbus.EventBus;

import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

/**
 * Binds a terminal to a merchant of the QB home that has none yet (opened from the merchant page
 * and the mine page). The terminal serial number is typed or scanned and looked up (code 2). A
 * terminal that needs a second authorisation (isDoubleAuth 1) first asks for consent recording:
 * the consent form (code 5) gives the face id for the wish SDK, whose result (code 6) carries the
 * order number the binding is sent with (code 1). Any other terminal is bound at once.
 */
public class AddTerminalQBActivity extends BaseActivity implements ErrorResultView {

    /**
     * Assigned by ButterKnife from the views with these ids, which is why these fields are not
     * private.
     */
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.edt_machine_num)
    public EditText mEdtMachineNum;

    /**
     * Read from the text box only when next is tapped and then passed to both bindAccount calls,
     * so editing the box later does not change a binding that is already under way.
     */
    public String terminalSn;
    public String scanResult = "";
    /**
     * The legal person of the merchant, passed in by the caller. The consent recording is made in
     * this person's name.
     */
    public String legalIdcardNo;
    public String legalIdcardName;
    public String agreeText = "同意";
    /**
     * Filled in by the terminal lookup (code 2).
     */
    public int doubleAuth;
    public String freezeAmount;
    public String templateContent;
    /**
     * Filled in by the consent form (code 5); orderNo is read again by AddTerminalQBFaceCallback
     * and sent with the binding.
     */
    public String faceId;
    public String nonce;
    public String sign;
    public String orderNo;
    public String userId;
    /**
     * The authorisation dialog; its buttons go through AddTerminalClickListener.
     */
    public Dialog dialog;

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        // getStringExtra returns null when the caller did not put the extra, so both fields may be
        // null here.
        legalIdcardNo = getIntent().getStringExtra("legalIdcardNo");
        legalIdcardName = getIntent().getStringExtra("legalIdcardName");

        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("绑定机具");
        // Only the left button does anything, closing the page; the right one is left empty.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addterminal_qb;
    }

    /**
     * The casts to BindAccountPresenter in onClick and showResult rely on this return type; a
     * different presenter here would fail with a ClassCastException.
     */
    @Override
    public BasePresenter createPresenter() {
        return new BindAccountPresenter();
    }

    @OnClick({R.id.iv_scan, R.id.btn_next})
    public void onClick(View view) {
        // Rapid repeat taps are dropped, so the lookup is not requested twice.
        if (ClickDebounce.isQuickRepeat()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_next:
                // TextUtils.isEmpty rejects null and the empty string but lets through a number
                // made only of spaces, and no trimming is done.
                terminalSn = mEdtMachineNum.getText().toString();
                if (TextUtils.isEmpty(terminalSn)) {
                    ShortToast.showToast(activity, "请输入机具TUSN编号");
                    return;
                }
                BindAccountPresenter presenter = (BindAccountPresenter) this.presenter;
                // The lookup is started directly on MerchantApi2, switched by io_main and
                // subscribed with a BindAccountObserver built around the presenter.
                MerchantApi2.fetchTerminalTypeBySn(terminalSn).compose(RxSchedulersHelper.io_main())
                        .subscribe(new BindAccountObserver(presenter));
                break;
            case R.id.iv_scan:
                // Shown before the system permission request; because it is not cancelable, only
                // tv_ok closes it, and the camera permission is asked for only after that tap.
                final Dialog permissionDialog = new Dialog(this, R.style.DialogTheme);
                View dialogView = View.inflate(this, R.layout.dialog_permission, null);
                permissionDialog.setContentView(dialogView);
                permissionDialog.setCancelable(false);
                DialogWindowHelper.showDialogWindow(permissionDialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView tx_rule = dialogView.findViewById(R.id.tx_rule);
                TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
                tx_rule.setText("扫描需要打开您的相机权限");
                tv_ok.setOnClickListener(clicked -> {
                    permissionDialog.dismiss();
                    PermissionHelper.requestPermissions(this, new AddTerminalQBBarcodePermissionCallback(this), Manifest.permission.CAMERA);
                });
                break;
        }
    }

    /**
     * The message is shown in the waiting dialog, not as a toast. hideLoading closes that dialog.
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
     * Unlike showToast, errors appear as a real short toast.
     */
    @Override
    public void onError(String message) {
        ShortToast.showToast(this, message);
    }

    /**
     * Routes presenter responses by code; each counts as successful only when its code is 1.
     */
    @Override
    public void showResult(int type, String json) {
        switch (type) {
            case 2:
                SubmitSnBean snBean = JSON.parseObject(json, SubmitSnBean.class);
                if (snBean.getCode() == 1) {
                    // The channel flag is checked first, and a terminal flagged "LD" is refused
                    // before any field changes, so doubleAuth, freezeAmount and templateContent
                    // keep their earlier values.
                    if ("LD".equals(snBean.getData().getChannelFlag())) {
                        ShortToast.showToast(activity, "机具渠道错误，请更换机具绑定");
                        return;
                    }
                    doubleAuth = snBean.getData().getIsDoubleAuth();
                    freezeAmount = snBean.getData().getFreezeAmount();
                    templateContent = snBean.getData().getTemplateContent();
                    // Only the value 1 opens the authorisation dialog; 0 or any other value binds
                    // straight away. orderNo is set only by the code-5 answer, so on this path it
                    // is null the first time, or else the order number of an earlier consent made
                    // on this page.
                    if (doubleAuth == 1) {
                        showAuthDialog();
                    } else {
                        ((BindAccountPresenter) presenter).bindAccount(terminalSn, orderNo);
                    }
                } else {
                    ShortToast.showToast(activity, snBean.getMessage());
                }
                break;
            case 5:
                FaceIdModel faceIdModel = JSON.parseObject(json, FaceIdModel.class);
                if (faceIdModel.getCode() == 1) {
                    // The authorisation dialog is closed only on success; after a failed form it
                    // stays open, so the user can tap again or cancel.
                    dialog.dismiss();
                    faceId = faceIdModel.getData().getFaceId();
                    nonce = faceIdModel.getData().getNonce();
                    sign = faceIdModel.getData().getSign();
                    // The orderNo stored here goes into the SDK input and is also the value sent
                    // with bindAccount after the code-6 answer.
                    orderNo = faceIdModel.getData().getOrderNo();
                    userId = faceIdModel.getData().getUserId();
                    WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(faceId,
                            orderNo,
                            "YOUR_FACE_VERIFY_APP_ID",
                            "1.0.0",
                            nonce,
                            userId,
                            sign,
                            FaceVerifyStatus.Mode.GRADE,
                            "YOUR_FACE_VERIFY_LICENCE");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("inputData", inputData);
                    // Video upload, voice prompts and SDK logging are turned off; the two flags
                    // added by BundleUtil turn the wish video recording on and its check off.
                    bundle.putBoolean("videoUpload", false);
                    bundle.putBoolean("playVoice", false);
                    bundle.putBoolean("isEnableLog", false);
                    BundleUtil.putTwoBooleans(bundle, "recordWillVideo", true, "checkWillVideo", false)
                            .initWillSdk(this, bundle, new AddTerminalQBFaceCallback(this));
                } else {
                    ShortToast.showToast(activity, faceIdModel.getMessage());
                }
                break;
            case 6:
                BaseModel wishModel = JSON.parseObject(json, BaseModel.class);
                if (wishModel.getCode() == 1) {
                    ((BindAccountPresenter) presenter).bindAccount(terminalSn, orderNo);
                } else {
                    // Only the failure branch closes the waiting dialog here; on success nothing
                    // is closed and the binding request follows at once.
                    dismissWaitingDialog();
                    ShortToast.showToast(activity, wishModel.getMessage());
                }
                break;
            case 1:
                DataModel dataModel = JSON.parseObject(json, DataModel.class);
                if (dataModel.getCode() == 1) {
                    ShortToast.showToast(activity, "绑定成功！");
                    // Posted on the default EventBus before finish, so other pages subscribed to
                    // this message hear of the new binding.
                    EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
                    finish();
                } else {
                    ShortToast.showToast(activity, dataModel.getMessage());
                }
                break;
        }
    }

    /**
     * Asks for the activation fee and the consent recording; "去授权" sends the consent form.
     */
    public final void showAuthDialog() {
        // Each call creates a new Dialog and stores it in the field, so the code-5 answer
        // dismisses whichever dialog was shown last.
        dialog = new Dialog(this, R.style.DialogTheme);
        View dialogView = View.inflate(this, R.layout.dialog_doubleauth, null);
        dialog.setContentView(dialogView);
        // Not cancelable, so the back key does not close it; it closes only on a successful
        // consent form or through what the two AddTerminalClickListener instances do.
        dialog.setCancelable(false);
        DialogWindowLayoutHelper.applyWindowLayout(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        TextView tx_rule = dialogView.findViewById(R.id.tx_rule);
        // freezeAmount from the lookup is passed through MoneyFormatUtils.formatMoneyString before
        // it is placed in the sentence.
        tx_rule.setText("使用本产品您需支付终端激活服务费" + MoneyFormatUtils.formatMoneyString(freezeAmount) + "元，请点击‘去授权’根据指引完成意愿录制，并在终端完成支付。");
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
        tv_ok.setText("去授权");
        // The int tells the shared listener class which button was tapped: 0 for the confirm
        // button and 1 for cancel.
        tv_ok.setOnClickListener(new AddTerminalClickListener(this, 0));
        tv_cancel.setOnClickListener(new AddTerminalClickListener(this, 1));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, so the base class still sees every result, including those that are
        // not scans.
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 carries the scan result: result_type 1 fills the field, 2 reports a
        // parse failure.
        if (requestCode == 200) {
            // A cancelled scan may return no Intent or no extras, and both cases end here without
            // changing the field.
            if (data == null) {
                return;
            }
            Bundle extras = data.getExtras();
            if (extras == null) {
                return;
            }
            // Any result_type other than the two handled, including 0 when the key is missing (the
            // default of getInt), is ignored without a message.
            if (extras.getInt("result_type") == 1) {
                scanResult = extras.getString("result_string");
                mEdtMachineNum.setText(scanResult);
                // Focus and selection put the cursor after the scanned text, so it can be
                // corrected before next is tapped; nothing is looked up until then.
                mEdtMachineNum.requestFocus();
                mEdtMachineNum.setSelection(String.valueOf(scanResult).length());
            } else if (extras.getInt("result_type") == 2) {
                ShortToast.showToast(this, "解析条码失败");
            }
        }
    }
}
