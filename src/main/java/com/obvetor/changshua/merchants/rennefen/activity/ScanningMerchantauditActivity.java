/*
 * Shows the activity_scanningmerchantaudit layout under a white title bar whose back button
 * finishes the activity. It creates no presenter and sends no requests.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import butterknife.BindView;

import mvp.BasePresenter;
import app.util.StatusBarHelper;

import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class ScanningMerchantauditActivity extends BaseActivity {
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;

    @Override
    public BasePresenter createPresenter() {
        // Returns no presenter, so BaseActivity gets null and nothing on this screen may cast or
        // call one.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scanningmerchantaudit;
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        this.titlebarView.setTitleSize(18);
        this.titlebarView.setLeftDrawable(R.mipmap.iback_black);
        this.titlebarView.setBackgroundResource(R.color.white);
        this.titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        this.titlebarView.setTitle("扫码商户");
        // The right-click callback is empty; only the back button does anything here.
        this.titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void rightClick() {
            }

            @Override
            public void leftClick() {
                ScanningMerchantauditActivity.this.finish();
            }
        });
    }
}
