/*
 * Shows two images that each open a different form screen: img_biaozhun starts
 * BasicStandardActivity and img_xiaowei starts BasicDataActivity, both without extras. initView
 * pushes the activity onto ActivityStack, sets the full-screen status bar with dark mode, and
 * makes the title bar's left button close the screen.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;

import mvp.BasePresenter;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.R;

import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.lifecycle.ActivityStack;

import app.util.ClickDebounce;
import app.util.IntentBuilder;
import app.util.StatusBarHelper;

public class ChooseMachinesActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @OnClick({com.obvetor.linkage.merchants.R.id.img_biaozhun, com.obvetor.linkage.merchants.R.id.img_xiaowei})
    public void onClick(View view) {
        // Drops a tap that repeats too quickly, so one tap starts at most one screen.
        if (ClickDebounce.isQuickRepeat()) {
            return;
        }
        switch (view.getId()) {
            case com.obvetor.linkage.merchants.R.id.img_biaozhun: {
                IntentBuilder builder = IntentBuilder.with(this);
                builder.targetClass = BasicStandardActivity.class;
                builder.start();
                break;
            }
            case com.obvetor.linkage.merchants.R.id.img_xiaowei: {
                IntentBuilder builder = IntentBuilder.with(this);
                builder.targetClass = BasicDataActivity.class;
                builder.start();
                break;
            }
        }

    }


    @Override
    public void initView() {
        ActivityStack.push(this);
        StatusBarHelper.setFullScreenStatusBar(this);
        StatusBarHelper.setStatusBarDarkMode(this, true, true);

        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {

            @Override
            public void leftClick() {
                finish();
            }

            // The right title-bar button does nothing on this screen.
            @Override
            public void rightClick() {

            }
        });


    }

    /**
     * No presenter is created; nothing on this screen sends a request.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return com.obvetor.linkage.merchants.R.layout.activity_choosemach;
    }
}
