package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.TextView;

import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.linkage.merchants.R;

import app.util.StatusBarHelper;

import mvp.BasePresenter;

/**
 * 关于我们: a title bar whose return button closes the screen. It sends no requests.
 */
public class AboutActivity extends BaseActivity {
    public IconFontTextView tvReturn;
    public TextView tvTitle;
    public IconFontTextView tvOther;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter, since this screen sends no requests.
        return null;
    }

    @Override
    public void initView() {
        StatusBarHelper.setFullScreenStatusBar(this);
        StatusBarHelper.setStatusBarDarkMode(this, true, true);
        tvTitle.setText("关于我们");
        // The right-hand button has no action here.
        tvOther.setVisibility(View.GONE);
    }

    public void onViewClicked() {
        finish();
    }
}
