/*
 * Shows the remark passed in the launching intent's "remark" extra under a merchant-information
 * title bar, with a back button that closes the screen. It has no presenter and loads no data. All
 * the work happens in initView, which reads the extra before filling the text view.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.R;

import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import mvp.BasePresenter;

import app.util.StatusBarHelper;

public class ShutdownActivity extends BaseActivity {
    @BindView(com.obvetor.linkage.merchants.R.id.tv_remark)
    public TextView tv_remark;
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    public String remark;

    @Override
    public int getLayoutId() {
        return com.obvetor.linkage.merchants.R.layout.activity_shutdown;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter: this screen only displays what the intent hands in.
        return null;
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, com.obvetor.linkage.merchants.R.color.white);
        // Read once here; a missing extra gives null, which falls through to the placeholder
        // below.
        remark = getIntent().getStringExtra("remark");
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(com.obvetor.linkage.merchants.R.mipmap.iback_black);
        titlebarView.setBackgroundResource(com.obvetor.linkage.merchants.R.color.white);
        titlebarView.setTitle("商户信息");
        titlebarView.setTitleColor(getResources().getColor(com.obvetor.linkage.merchants.R.color.color_1d2129));
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            // The right action is left empty, and no right text is set, so there is nothing to
            // tap.
            @Override
            public void rightClick() {
            }
        });
        // A null or empty remark shows "无" instead of leaving the field blank.
        tv_remark.setText(TextUtils.isEmpty(remark)?"无":remark);
    }



}
