/*
 * initView pushes the activity onto ActivityStack so that the later finishAll includes it, and
 * then styles the title bar. The left title button, a btn_next click and the first back key-down
 * each run the same two steps. Because butterknife.R is imported for the title id, every other
 * resource here is written with the full com.obvetor.linkage.merchants.R name.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.R;

import app.lifecycle.ActivityStack;
import mvp.BasePresenter;
import app.util.ClickDebounce;
import app.util.IntentBuilder;
import app.util.StatusBarHelper;

import com.obvetor.changshua.merchants.rennefen.MainRenneFenActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

/**
 * Audit screen with no btn_next field. Every exit clears ActivityStack and then opens
 * MainRenneFenActivity, so the flow ends on that screen.
 */
public class TinyAuditQBActivity extends BaseActivity {


    @BindView(R.id.title)
    public TitlebarView titlebarView;


    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, com.obvetor.linkage.merchants.R.color.white);
        ActivityStack.push(this);


        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(com.obvetor.linkage.merchants.R.mipmap.iback_black);
        titlebarView.setBackgroundResource(com.obvetor.linkage.merchants.R.color.white);
        titlebarView.setTitleColor(getResources().getColor(com.obvetor.linkage.merchants.R.color.color_1d2129));
        titlebarView.setTitle("注册商户");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                ActivityStack.finishAll();
                // The builder takes TinyAuditQBActivity.this as its context after finishAll has
                // been called. The same four steps appear in onClick and onKeyDown, so a change to
                // the destination must be made in all three places.
                IntentBuilder builder = IntentBuilder.with(TinyAuditQBActivity.this);
                builder.targetClass = MainRenneFenActivity.class;
                builder.start();
            }

            @Override
            public void rightClick() {

            }
        });
    }


    @OnClick({com.obvetor.linkage.merchants.R.id.btn_next})
    public void onClick(View view) {
        if (ClickDebounce.isQuickRepeat()) {
            return;
        }
        // btn_next has no field here, so it is recognised only by comparing the clicked view's id.
        if (view.getId() == com.obvetor.linkage.merchants.R.id.btn_next) {
            ActivityStack.finishAll();
            IntentBuilder builder = IntentBuilder.with(TinyAuditQBActivity.this);
            builder.targetClass = MainRenneFenActivity.class;
            builder.start();

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key-down (repeat count 0) runs the exit. Returning true keeps the
        // superclass from doing its own back handling, while repeats from a held key still reach
        // it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            ActivityStack.finishAll();
            IntentBuilder builder = IntentBuilder.with(TinyAuditQBActivity.this);
            builder.targetClass = MainRenneFenActivity.class;
            builder.start();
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
        // The two other audit screens share activity_tinyauditqb. That is why btn_next exists in
        // the layout without a field here.
        return com.obvetor.linkage.merchants.R.layout.activity_tinyauditqb;
    }


}
