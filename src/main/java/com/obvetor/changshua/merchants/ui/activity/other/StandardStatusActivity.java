/*
 * Shows a status screen whose only actions close the activities held by ActivityStack and tell
 * listeners the user status changed. initView pushes this activity onto ActivityStack and styles
 * the title bar. Both the title-bar back arrow and the back_list view post a "userStatusUpdate"
 * EventMessage and then call ActivityStack.finishAll. onDestroy posts the same message again
 * through EventPoster.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.event.EventPoster;
import app.lifecycle.ActivityStack;
import app.util.ClickDebounce;
import app.util.StatusBarHelper;
import mvp.BasePresenter;
import org.greenrobot.eventbus.EventBus;

public class StandardStatusActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.back_list)
    public LinearLayout back_list;
    @Override
    public int getLayoutId() {
        return R.layout.activity_standardstatus;
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(StandardStatusActivity.this, true, R.color.white);
        // Pushed here so that ActivityStack holds this screen when finishAll later runs.
        ActivityStack.push(this);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("标准商户进件");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // The message is posted before finishAll, so it goes out while this screen is
                // still open.
                EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
                ActivityStack.finishAll();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity, and finishAll then acts on the rest of
        // ActivityStack.
        super.onBackPressed();
        ActivityStack.finishAll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventPoster.postMessage("userStatusUpdate",EventBus.getDefault());
    }

    @OnClick({R.id.back_list})
    public void OnClick(View view){
        // Drops a click that ClickDebounce reports as a quick repeat, so a double tap does not
        // post the message and call finishAll twice.
        if (ClickDebounce.isQuickRepeat()){
            return;
        }
        switch (view.getId()){
            case R.id.back_list:
                EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
                ActivityStack.finishAll();
                break;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter, because this screen makes no requests of its own.
        return null;
    }
}
