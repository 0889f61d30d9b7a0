/*
 * Shows an audit result screen that closes the whole flow from any exit: the title bar's left
 * button, btn_next and the first back key-down each call ActivityStack.finishAll. initView pushes
 * the activity onto ActivityStack before styling the title bar, so finishAll includes it. It also
 * sets btn_next's label in code.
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

public class TinyAuditQB_1Activity extends BaseActivity {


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


        // Setting the label in code overrides the text from the shared layout, so this screen's
        // button reads differently from TinyAuditFullQBActivity's.
        btn_next.setText("返回首页");
    }



    @OnClick({R.id.btn_next})
    public void onClick(View view) {
        if (ClickDebounce.isQuickRepeat()) {
            return;
        }
        // Only btn_next is bound to onClick, so any other id falls through and does nothing.
        if (view.getId() == R.id.btn_next) {
            ActivityStack.finishAll();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A held back key (repeat count above 0) goes to the superclass. The first press is
        // consumed here by returning true.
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
        return R.layout.activity_tinyauditqb;
    }


}
