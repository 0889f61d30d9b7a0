/*
 * Shows a final registration screen where every exit closes the whole flow: the title bar's left
 * button, btn_next and the back key all call ActivityStack.finishAll. initView pushes this
 * activity onto ActivityStack first so that finishAll also covers it. It then styles the title bar
 * and sets btn_next's label in code.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import app.lifecycle.ActivityStack;
import mvp.BasePresenter;
import app.util.ClickDebounce;
import app.util.StatusBarHelper;

import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class TinyAuditFullQBActivity extends BaseActivity {


    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.btn_next)
    public Button btn_next;


    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        ActivityStack.push(this);


        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("注册商户");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                ActivityStack.finishAll();
            }

            @Override
            public void rightClick() {

            }
        });





        btn_next.setText("返回");
    }



    @OnClick({R.id.btn_next})
    public void onClick(View view) {
        if (ClickDebounce.isQuickRepeat()) {
            return;
        }
        // Only btn_next is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.btn_next:
                ActivityStack.finishAll();
                break;

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press is handled here. A held key produces events with
        // getRepeatCount() above 0, and those go to the superclass. Returning true keeps the
        // default back handling from running.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            ActivityStack.finishAll();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    public int getLayoutId() {
        // TinyAuditQBActivity and TinyAuditQB_1Activity use the same layout. Only btn_next's
        // handling and label differ among the three screens.
        return R.layout.activity_tinyauditqb;
    }


}
