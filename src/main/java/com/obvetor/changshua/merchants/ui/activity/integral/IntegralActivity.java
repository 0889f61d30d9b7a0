/*
 * Shows the integral screen with a title bar whose left button closes the activity and whose right
 * button does nothing; createPresenter returns null, so this screen runs without a presenter.
 */
package com.obvetor.changshua.merchants.ui.activity.integral;

import butterknife.BindView;
import butterknife.R;

import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import mvp.BasePresenter;

public class IntegralActivity extends BaseActivity {

    /**
     * IntegralActivity_ViewBinding fills this from the view with id title, and initView
     * dereferences it, so binding must happen before initView runs.
     */
    @BindView(R.id.title)
    public TitlebarView titlebarView;


    @Override
    public int getLayoutId() {
        return com.obvetor.linkage.merchants.R.layout.activity_integral;
    }

    @Override
    public void initView() {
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

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
