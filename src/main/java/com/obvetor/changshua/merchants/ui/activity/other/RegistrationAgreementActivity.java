/*
 * Shows the registration agreement screen, with a title bar and a button that opens
 * AgreementSignedActivity once both storage permissions are granted. initView configures the title
 * bar and the button, initData is empty, and no presenter is created. The WebView and progress bar
 * are only bound here; onDestroy destroys the WebView.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.lifecycle.ActivityRegistry;

import app.util.PermissionHelper;

import mvp.BasePresenter;

import app.permission.PermissionCallback;

public class RegistrationAgreementActivity extends BaseActivity {
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.progressBar1)
    public ProgressBar progressBar1;
    @BindView(R.id.webview)
    public WebView webview;
    @BindView(R.id.ly_btn)
    public LinearLayout ly_btn;

    public static final int DEFAULT_REQUEST_CODE = 0;

    @Override
    public void initView() {
        ActivityRegistry.push(this);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.back_btn);
        titlebarView.setBackgroundResource(R.color.colorAccent);
        titlebarView.setTitleColor(getResources().getColor(R.color.white));
        titlebarView.setTitle("杉德小微商户注册协议");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                RegistrationAgreementActivity.this.finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // Each tap asks for write and read storage permission through PermissionHelper. Only a
        // full grant moves to the next screen.
        ly_btn.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The activity field from BaseActivity is cast because PermissionHelper takes a
                // FragmentActivity.
                PermissionHelper.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
                    @Override
                    public void onDenied() {
                       // A plain denial shows a notice pointing to system settings; on "never ask
                       // again" PermissionHelper shows its own settings tip.
                       showNoticeDialog("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
                    }

                    // Starts the signing screen without finishing this one, so Back returns to the
                    // agreement.
                    @Override
                    public void onAllGranted() {
                        Intent intent = new Intent(RegistrationAgreementActivity.this, AgreementSignedActivity.class);
                        startActivity(intent);

                    }

                    // Left empty, so a permanent denial leaves the user on this screen.
                    @Override
                    public void onDeniedForever() {

                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);



            }


        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed explicitly to release it. The null check guards against the
        // bound field having been set to null by the binding's unbind.
        if (webview != null) {
            webview.destroy();
        }
    }

    /**
     * Returning null means this screen has no presenter and sends no requests.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_registrationagreement;
    }
}
