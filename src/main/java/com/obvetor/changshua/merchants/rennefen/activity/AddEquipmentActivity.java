/*
 * Lets the user type or scan a terminal serial number, submits it to the server and opens the next
 * registration screen chosen from the reply. initView reads merchantType from the launching
 * intent, and showResult later uses it to pick the screen. Tapping next checks the field, sends it
 * with MerchantApi2.submitSn on an IO thread with results on the main thread, and passes the reply
 * to a QuotaObserver built around this activity's QuotaPresenter. Tapping scan first shows a
 * permission explanation dialog, then requests CAMERA. A result that arrives in onActivityResult
 * with request code 200 fills the serial field.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import api.MerchantApi2;

import app.dialog.DialogWindowHelper;
import app.lifecycle.ActivityStack;
import app.presenter3.QuotaObserver;
import app.presenter3.QuotaPresenter;
import app.util.ClickDebounce;
import app.util.IntentBuilder;
import app.util.StatusBarHelper;
import util.ShortToast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.pojo.SubmitSnBean;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;

import view.ErrorResultView;

import java.util.Objects;

import android.Manifest;
import app.util.PermissionHelper;
import app.dialog.AddEquipmentPermissionCallback;
/**
 * Implements ErrorResultView, so it receives loading, toast, result and error callbacks through
 * those methods.
 */
public class AddEquipmentActivity extends BaseActivity implements ErrorResultView {

    @BindView(R.id.edt_machine_num)
    public EditText mEdtMachineNum;
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;

    /**
     * Holds the last decoded string taken from onActivityResult. It starts empty and is written
     * only on a result_type 1 reply.
     */
    public String scanResult = "";
    /**
     * Set once in initView from the "merchantType" extra. showResult treats only the value 1
     * specially, so the default 0 or any other value leads to the standard screens.
     */
    public int merchantType;
    public static final int TYPE_DEFAULT = 0;

    @Override
    public int getLayoutId() {
        return R.layout.addequipment;
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        ActivityStack.push(this);
        Intent intent = getIntent();
        merchantType = intent.getIntExtra("merchantType", TYPE_DEFAULT);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("注册商户");
        // Only the left button acts, by closing this screen. The right callback does nothing.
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
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showToast(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void showResult(int type, String result) {
        // Only result type 1 is handled here. Any other type is dropped without feedback.
        if(type == 1) {
            SubmitSnBean snBean = JSON.parseObject(result, SubmitSnBean.class);
            // A code of 1 means success. Any other code shows the server's message and navigates
            // nowhere.
            if(snBean.getCode() == 1) {
                // The channel flag picks the family of screens. A successful reply whose flag is
                // neither "LD" nor "QB" shows nothing and goes nowhere.
                if("LD".equals(snBean.getData().getChannelFlag())) {
                    // For example, merchantType 1 opens BasicData_1Activity, while 0 opens
                    // BasicStandard_1Activity.
                    if(merchantType == 1) {
                        IntentBuilder builder = IntentBuilder.with(this);
                        builder.targetClass = BasicData_1Activity.class;
                        builder.start();
                    } else {
                        IntentBuilder builder = IntentBuilder.with(this);
                        builder.targetClass = BasicStandard_1Activity.class;
                        builder.start();
                    }
                } else if("QB".equals(snBean.getData().getChannelFlag())) {
                    if(merchantType == 1) {
                        IntentBuilder builder = IntentBuilder.with(this);
                        // The QB screens receive typeJump 1 and an "sn" read from the field when
                        // the reply arrives, not the value captured at submit time.
                        builder.getExtras().putInt("typeJump", 1);
                        String machineNum =  mEdtMachineNum.getText().toString();
                        builder.getExtras().putString("sn", machineNum);
                        builder.targetClass = BasicDataQBpreActivity.class;
                        builder.start();
                    } else {
                        IntentBuilder builder = IntentBuilder.with(this);
                        builder.getExtras().putInt("typeJump", 1);
                        String machineNum = mEdtMachineNum.getText().toString();
                        builder.getExtras().putString("sn", machineNum);
                        builder.targetClass = BasicStandardQBpreActivity.class;
                        builder.start();
                    }
                }
            } else {
                ShortToast.showToast(AddEquipmentActivity.this, snBean.getMessage());
            }
        }
    }

    @OnClick({R.id.iv_scan, R.id.btn_next})
    public void onClick(View v) {
        // Drops rapid repeat taps; the generated binding adds its own debouncing listener as well.
        if(ClickDebounce.isQuickRepeat()) return;
        switch (v.getId()) {
            case R.id.iv_scan:
                final Dialog dialog = new Dialog(this, R.style.DialogTheme);
                final View view = View.inflate(this, R.layout.dialog_permission, null);
                //初始化视图
                dialog.setContentView(view);
                // The dialog cannot be cancelled, so tv_ok is the only way to dismiss it. That tap
                // dismisses it first and then asks for the camera permission.
                dialog.setCancelable(false);
                DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView rule = view.findViewById(R.id.tx_rule);
                TextView tv_ok = view.findViewById(R.id.tv_ok);
                rule.setText("扫描需要打开您的相机权限");
                tv_ok.setOnClickListener(clicked -> {
            dialog.dismiss();
            PermissionHelper.requestPermissions(this, new AddEquipmentPermissionCallback(this), Manifest.permission.CAMERA);
        });
                break;
            case R.id.btn_next:
                // Only an exactly empty field is rejected; whitespace-only text is still
                // submitted.
                if("".equals(mEdtMachineNum.getText().toString())) {
                    ShortToast.showToast(AddEquipmentActivity.this, "请输入机具TUSN编号");
                    break;
                }
                // The cast relies on createPresenter returning a QuotaPresenter.
                QuotaPresenter quotaPresenter = (QuotaPresenter) presenter;
                String sn = mEdtMachineNum.getText().toString();
                // If the presenter is null, this throws before any request is sent.
                Objects.requireNonNull(quotaPresenter);
                // io_main runs the request off the main thread and delivers results on the main
                // thread, so the observer may touch views.
                MerchantApi2.submitSn(sn).compose(RxSchedulersHelper.io_main()).subscribe(new QuotaObserver(quotaPresenter));
                break;
        }
    }

    @Override
    public void onError(String error) {
        // Server or network errors are shown as a short toast through the activity reference.
        ShortToast.showToast(this.activity, error);
    }

    @Override
    public BasePresenter createPresenter() {
        // The presenter created here is the one onClick casts and hands to QuotaObserver.
        return new QuotaPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 with non-null data is handled here. result_type 1 fills the field,
        // 2 shows a decode-failure toast, and any other value is ignored.
        if (requestCode == 200 && data != null){
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                scanResult = bundle.getString("result_string");
                // Puts the scanned text in the field and focuses it, so the user can check it
                // before tapping next.
                mEdtMachineNum.setText(scanResult);
                mEdtMachineNum.requestFocus();
                //将光标移动末尾
                mEdtMachineNum.setSelection(String.valueOf(scanResult).length());
            } else if (bundle.getInt("result_type") == 2) {
                ShortToast.showToast(this, "解析条码失败");
            }
        }
    }
}
