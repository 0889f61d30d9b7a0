/*
 * Shows a message passed in by the launching intent. initView reads the "msg" and "sn" extras and
 * pushes the activity onto ActivityStack. It then styles the title bar, puts the message in
 * tv_remark, and shows ly_back only when no serial number came in. The left title button and
 * btn_next close just this screen, while ly_back closes every activity on ActivityStack.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.lifecycle.ActivityStack;
import mvp.BasePresenter;
import app.util.ClickDebounce;
import app.util.StatusBarHelper;

import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class TinyCardQBFailActivity extends BaseActivity {


    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.ly_back)
    public LinearLayout ly_back;
    @BindView(R.id.tv_remark)
    public TextView tv_remark;


    public String serialNumber, message;

    @Override
    public void initView() {
        message = getIntent().getStringExtra("msg");
        serialNumber = getIntent().getStringExtra("sn");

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
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // A missing "msg" extra leaves message null, which a TextView shows as empty text.
        tv_remark.setText(message);
        // TextUtils.isEmpty is true for both null and "". So ly_back is VISIBLE when the "sn"
        // extra is absent or empty, and GONE for any non-empty value such as "A1".
        ly_back.setVisibility(TextUtils.isEmpty(serialNumber)? View.VISIBLE:View.GONE);

    }

    @OnClick({R.id.btn_next, R.id.ly_back})
    public void onClick(View view) {
        if (ClickDebounce.isQuickRepeat()) {
            return;
        }
        switch (view.getId()) {
            // btn_next finishes only this activity, whereas ly_back ends everything pushed on
            // ActivityStack.
            case R.id.btn_next:
                finish();
                break;
            case R.id.ly_back:
                ActivityStack.finishAll();
                break;
        }

    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_tinyfail;
    }


}
