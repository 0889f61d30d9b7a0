/*
 * Shows a failure message passed in the intent, and lets the user either close just this screen or
 * close every activity on ActivityStack. initView reads the extras, styles the title bar and
 * decides whether the close-all link appears; onClick handles the two buttons.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.lifecycle.ActivityStack;
import app.util.ClickDebounce;
import app.util.StatusBarHelper;
import mvp.BasePresenter;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class BasicStandardQBFailActivity extends BaseActivity {

    public String message;
    public String serialNumber;

    @BindView(R.id.ly_back)
    public LinearLayout ly_back;

    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.tv_remark)
    public TextView tv_remark;

    /**
     * No presenter is used; the base class gets null.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_basicstandardqbfail;
    }

    @Override
    public void initView() {
        // Either extra may be absent, and then getStringExtra returns null.
        message = getIntent().getStringExtra("msg");
        serialNumber = getIntent().getStringExtra("sn");
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        // Pushing this activity here lets ActivityStack.finishAll close it together with the
        // others.
        ActivityStack.push(this);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.iback_black);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(getResources().getColor(R.color.color_1d2129));
        titlebarView.setTitle("注册商户");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        tv_remark.setText(message);
        // The close-all link is shown only when no serial number came in, whether it is null or
        // empty.
        ly_back.setVisibility(TextUtils.isEmpty(serialNumber) ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.ly_back, R.id.btn_next})
    public void onClick(View view) {
        // Repeat taps are also dropped here, on top of the binding's own debouncing.
        if (ClickDebounce.isQuickRepeat()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_next:
                finish();
                break;
            case R.id.ly_back:
                ActivityStack.finishAll();
                break;
        }
    }
}
