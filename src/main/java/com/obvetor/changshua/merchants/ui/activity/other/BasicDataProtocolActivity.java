/*
 * Shows the merchant registration agreement screen and, when the user confirms, opens
 * BasicDataActivity. initView styles the status bar and title bar, closes the screen on the title
 * bar's left action, and wires the submit area. initData is empty, and no presenter is created.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import app.lifecycle.ActivityStack;
import app.util.StatusBarHelper;
import mvp.BasePresenter;

import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class BasicDataProtocolActivity extends BaseActivity {
    public final static int DEFAULT_FLAG = 0;
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.submit)
    public LinearLayout submit;
    @Override
    public int getLayoutId() {
        return R.layout.activity_basicdataprotocol;
    }

    @Override
    public void initView() {
        // titlebarView and submit are dereferenced here, so view binding must have completed
        // before initView runs.
        StatusBarHelper.setStatusBarColorAndDarkMode(this,true, R.color.white);
        ActivityStack.push(this);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("商户注册协议");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            // The right action is left empty, so only the left action on the title bar reacts.
            @Override
            public void rightClick() {
            }
        });

        // This activity is not finished when BasicDataActivity starts, so going back from there
        // returns to the agreement.
        submit.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(activity, BasicDataActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
