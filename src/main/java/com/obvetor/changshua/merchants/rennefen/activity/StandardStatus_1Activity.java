/*
 * Status screen for merchant registration. The title's back arrow, the back_list button and the
 * hardware back key each call ActivityStack.finishAll and then start MainActivity through
 * IntentBuilder. initView pushes this activity onto ActivityStack, so finishAll closes it with the
 * earlier screens.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.changshua.merchants.ui.activity.other.MainActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.lifecycle.ActivityStack;
import mvp.BasePresenter;
import app.util.ClickDebounce;
import app.util.IntentBuilder;
import app.util.StatusBarHelper;

public class StandardStatus_1Activity extends BaseActivity {

    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.back_list)
    public LinearLayout back_list;

    @Override
    public int getLayoutId() {
        return R.layout.activity_standardstatus_1;
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true,R.color.white);
        ActivityStack.push(this);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("注册商户");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // The registered screens are finished first, then MainActivity is started from
                // this activity's context.
                ActivityStack.finishAll();
                IntentBuilder intentBuilder = IntentBuilder.with(StandardStatus_1Activity.this);
                intentBuilder.targetClass = MainActivity.class;
                intentBuilder.start();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @OnClick({R.id.back_list})
    public void OnClick(View v){
        // When ClickDebounce.isQuickRepeat() returns true the tap is ignored, so the id check and
        // the restart are skipped.
        if (ClickDebounce.isQuickRepeat()) return;
        if(v.getId() == R.id.back_list) {
            ActivityStack.finishAll();
            IntentBuilder intentBuilder = IntentBuilder.with(StandardStatus_1Activity.this);
            intentBuilder.targetClass = MainActivity.class;
            intentBuilder.start();
    }}

    /**
     * No presenter is used here, so null is returned.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { //按返回键操作
        // Only the first key-down of a back press closes the flow, starts MainActivity and
        // consumes the event. Held-key repeats fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            ActivityStack.finishAll();
            IntentBuilder intentBuilder = IntentBuilder.with(StandardStatus_1Activity.this);
            intentBuilder.targetClass = MainActivity.class;
            intentBuilder.start();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
