/*
 * Lets the user choose between two registration paths and opens the first screen of that path. The
 * standard image opens BasicStandardQBpreActivity with typeJump 2 in its extras, and the other
 * image opens BasicDataQBpreActivity with no extras. The screen has no presenter, and the back
 * arrow simply finishes it.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.R;

import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.lifecycle.ActivityStack;
import mvp.BasePresenter;
import util.ActivityJumpBuilder;
import app.util.ClickDebounce;
import app.util.StatusBarHelper;

public class ChooseMachinesQBActivity extends BaseActivity {
    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @Override
    public int getLayoutId() {
        return com.obvetor.linkage.merchants.R.layout.activity_choosemach;
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen makes no requests, so it has no presenter.
        return null;
    }

    @Override
    public void initView() {
        ActivityStack.push(this);
        StatusBarHelper.setFullScreenStatusBar(this);
        StatusBarHelper.setStatusBarDarkMode(this, true, true);
        // Only the left arrow acts; a right tap does nothing.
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

    @OnClick({com.obvetor.linkage.merchants.R.id.img_biaozhun, com.obvetor.linkage.merchants.R.id.img_xiaowei})
    public void onClick(View view) {
        // ClickDebounce drops a tap that repeats too quickly. This sits on top of the binding's
        // debounce, so a fast double tap does not open two screens.
        if (ClickDebounce.isQuickRepeat()) {
            return;
        }
        switch (view.getId()) {
            case com.obvetor.linkage.merchants.R.id.img_biaozhun:

                ActivityJumpBuilder standardJump = ActivityJumpBuilder.with(this);
                standardJump.target = BasicStandardQBpreActivity.class;
                // The settle screen goes on to the terminal screen only with typeJump 2.
                standardJump.getBundle().putInt("typeJump", 2);
                standardJump.start();
                break;
            case com.obvetor.linkage.merchants.R.id.img_xiaowei:
                ActivityJumpBuilder tinyJump = ActivityJumpBuilder.with(this);
                // The small-merchant path passes no extras.
                tinyJump.target = BasicDataQBpreActivity.class;
                tinyJump.start();
                break;
        }
    }
}
