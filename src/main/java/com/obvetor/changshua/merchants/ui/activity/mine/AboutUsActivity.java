/*
 * Sets up the about screen. initView makes the status bar transparent and styles the title bar in
 * white with a back icon. It sends title-bar clicks to an AboutUsTitleListener and scroll events
 * to a ScrollChangeListener, each given this activity. AboutUsActivity_ViewBinding fills the three
 * view fields before initView uses them.
 */
package com.obvetor.changshua.merchants.ui.activity.mine;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import app.dialog.action.AboutUsTitleListener;
import rennefen.listeners.ScrollChangeListener;
import mvp.BasePresenter;
import app.util.AppUtils;
import app.util.StatusBarHelper;

import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class AboutUsActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.versonName)
    public TextView versonName;
    @BindView(R.id.netScroview)
    public NestedScrollView netScroview;

    @Override
    public int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        StatusBarHelper.setTransparentStatusBar(this);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.iback_white);
        titlebarView.setTitleColor(getResources().getColor(R.color.white));
        titlebarView.setTitle("关于我们");
        titlebarView.setOnViewClick(new AboutUsTitleListener(this));
        // The version name from AppUtils goes between the label and the closing parenthesis, so
        // the text reads "(版本号" then the version name then ")".
        versonName.setText("(版本号" + AppUtils.getVersionName(this) + ")");
        netScroview.setOnScrollChangeListener(new ScrollChangeListener(this));
    }


    @Override
    public BasePresenter createPresenter() {
        // This screen creates no presenter and returns null.
        return null;
    }
}
