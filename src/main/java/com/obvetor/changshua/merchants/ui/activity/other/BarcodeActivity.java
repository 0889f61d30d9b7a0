/*
 * Runs a barcode or QR scan and returns its outcome to the activity that started this one.
 * initView places a CaptureFragment, built with a custom camera layout, into fl_my_container and
 * gives it scanCallback; a tap on linear1 toggles the flashlight and the back button closes the
 * screen. Both callback paths set RESULT_OK and finish, so the caller must read result_type (1
 * success, 2 failure) and result_string instead of relying on the result code.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.linkage.merchants.R;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import mvp.BasePresenter;

public class BarcodeActivity extends BaseActivity {
    public CaptureFragment captureFragment;

    @BindView(R.id.back_btn_left)
    public ImageView back_btn_left;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_barcode;
    }

    @Override
    public void initView() {
        torchOn = false;
        captureFragment = new CaptureFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("layout_id", R.layout.my_camera); // 设置自定义扫码界面
        captureFragment.setArguments(bundle);
        // scanCallback is set by its field initializer when the activity is constructed, so it is
        // non-null here even though it is declared further down.
        captureFragment.setAnalyzeCallback(scanCallback);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace swaps out any fragment already in the container rather than stacking a second
        // one.
        transaction.replace(R.id.fl_my_container, captureFragment);
        transaction.commit();

        LinearLayout linear1 = findViewById(R.id.linear1);
        linear1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切换闪光灯
                if (torchOn == false) {
                    CodeUtils.isLightEnable(true);
                    torchOn = true;
                } else {
                    CodeUtils.isLightEnable(false);
                    torchOn = false;
                }
            }
        });


        back_btn_left.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View clicked) {
                finish();
            }
        });

    }

    /**
     * torchOn is static, so its value outlives this activity; initView resets it to off. The
     * toggle flips it on every tap.
     */
    public static boolean torchOn = false;

    /**
     * 二维码解析回调函数
     */
    public CodeUtils.AnalyzeCallback scanCallback = new CodeUtils.AnalyzeCallback() {

        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, String result) {
            // On success the decoded text goes back under result_string with result_type 1, and
            // the screen closes.
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", result);
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        }

        // A failed decode still reports RESULT_OK, with result_type 2 and an empty result_string.
        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        }

    };
}
