/*
 * Collects a machine number, either typed into mEdtMachineNum or filled in from an activity
 * result, and moves on to TinyAuditQBActivity. Tapping iv_scan shows a notice dialog whose tv_ok
 * button asks for the CAMERA permission through PermissionHelper with a BarcodePermissionCallback.
 * onActivityResult then handles results for request code 200, either copying a result string into
 * the field or showing a toast. Unlike the other screens in this flow, initView does not push this
 * activity onto ActivityStack.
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

import butterknife.BindView;
import butterknife.OnClick;

import app.dialog.DialogWindowHelper;
import app.util.ClickDebounce;
import app.util.IntentBuilder;
import app.util.StatusBarHelper;
import util.ShortToast;
import mvp.BasePresenter;

import android.Manifest;
import app.dialog.BarcodePermissionCallback;
import app.util.PermissionHelper;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class TinyMachinesQBActivity extends BaseActivity {


    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.edt_machine_num)
    public EditText mEdtMachineNum;

    public static final int defaultFlag = 0;

    /**
     * Starts as an empty string and is replaced only by a result_type 1 result in
     * onActivityResult.
     */
    public String machineNum = "";


    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);

        getIntent().getStringExtra("storeFrontId");
        getIntent().getStringExtra("storeCashdeskId");
        getIntent().getStringExtra("storeIndoorId");


        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("注册商户");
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 with a non-null Intent is handled. A result without extras is
        // ignored.
        if (requestCode == 200 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries the value in result_string, and 2 shows a toast. Any other
            // value changes nothing, including 0 when the key is missing, since Bundle.getInt
            // defaults to 0.
            if (bundle.getInt("result_type") == 1) {
                machineNum = bundle.getString("result_string");
                mEdtMachineNum.setText(machineNum);
                mEdtMachineNum.requestFocus(); //把光标定位到EditText末尾
                // For example, a 12-character number gives setSelection(12), the position just
                // after its last character.
                mEdtMachineNum.setSelection(String.valueOf(machineNum).length());
            } else if (bundle.getInt("result_type") == 2) {
                ShortToast.showToast(TinyMachinesQBActivity.this, "解析条码失败");
            }
        }



    }

    @OnClick({R.id.iv_scan, R.id.btn_next})
    public void onClick(View view) {
        if (ClickDebounce.isQuickRepeat()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_next:
                // btn_next starts TinyAuditQBActivity with no extras added and does not finish
                // this screen.
                IntentBuilder builder = IntentBuilder.with(TinyMachinesQBActivity.this);
                builder.targetClass = TinyAuditQBActivity.class;
                builder.start();
                break;

            case R.id.iv_scan:
                // A new Dialog and content view are inflated on every iv_scan tap.
                Dialog dialog = new Dialog(TinyMachinesQBActivity.this, R.style.DialogTheme);
                View dialogView = View.inflate(TinyMachinesQBActivity.this, R.layout.dialog_permission, null);
                dialog.setContentView(dialogView);
                // Not cancelable, so the back key does not close the dialog. tv_ok gets a
                // listener that closes it and asks for the camera permission.
                dialog.setCancelable(false);

                DialogWindowHelper.showDialogWindow(dialog, Gravity.CENTER, R.style.main_menu_animStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                //提示
                TextView tx_rule = dialogView.findViewById(R.id.tx_rule);
                //我知道了
                TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
                // The text is set after the dialog is shown. This works because tx_rule belongs to
                // dialogView, which is already the dialog's content.
                tx_rule.setText("扫描需要打开您的相机权限");


                // Dismissing before the request means the notice is gone whether the permission is
                // granted or refused.
                tv_ok.setOnClickListener(clicked -> {
                    dialog.dismiss();
                    PermissionHelper.requestPermissions(TinyMachinesQBActivity.this, new BarcodePermissionCallback(TinyMachinesQBActivity.this), Manifest.permission.CAMERA);
                });
                break;

                }


    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_tinymachines;
    }


}
