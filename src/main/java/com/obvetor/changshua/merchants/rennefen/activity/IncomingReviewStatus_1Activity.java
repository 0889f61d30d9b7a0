/*
 * Shows a status screen for merchant registration with a white title bar and no presenter. Its
 * three exit paths all call ActivityStack.finishAll: the title-bar back icon, the back_list row
 * and the system back key. Only the back_list row and the back key then start MainActivity.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.obvetor.changshua.merchants.ui.activity.other.MainActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.lifecycle.ActivityStack;
import app.util.IntentBuilder;
import app.util.StatusBarHelper;

import mvp.BasePresenter;

public class IncomingReviewStatus_1Activity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.back_list)
    public LinearLayout back_list;

    @Override
    public BasePresenter createPresenter() {
        // This screen sends no requests, so it has no presenter.
        return null;
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        // Registered with ActivityStack, which every exit handler below empties through finishAll.
        ActivityStack.push(this);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("注册商户");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // Unlike the back_list row and the back key, the title-bar back icon only clears
                // the stack and opens no new screen.
                ActivityStack.finishAll();
            }

            @Override
            public void rightClick() {

            }
        });

        back_list.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ActivityStack.finishAll();
                // MainActivity is started only after finishAll has run, so that call does not
                // close it.
                IntentBuilder builder = IntentBuilder.with(IncomingReviewStatus_1Activity.this);
                builder.targetClass = MainActivity.class;
                builder.start();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; after it the stack is cleared and MainActivity is
        // opened, the same as with the back_list row.
        super.onBackPressed();
        ActivityStack.finishAll();
        IntentBuilder builder = IntentBuilder.with(this);
        builder.targetClass = MainActivity.class;
        builder.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_status_incoming_1;
    }
}
