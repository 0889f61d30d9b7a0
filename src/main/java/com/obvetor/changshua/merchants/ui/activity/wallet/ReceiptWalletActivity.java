/*
 * Shows a receipt wallet screen that loads no data. No presenter is created, pulls on the refresh
 * layout just end their own animation, and the withdraw button only shows a fixed toast message.
 * The title bar's left button closes the screen.
 */
package com.obvetor.changshua.merchants.ui.activity.wallet;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.util.StatusBarHelper;
import util.ShortToast;

import mvp.BasePresenter;

public class ReceiptWalletActivity extends BaseActivity{
    public static final int DEFAULT_VALUE = 0;
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_receiptwallet;
    }
    @Override
    public void initView() {
        StatusBarHelper.setFullScreenStatusBar(this);
        StatusBarHelper.setStatusBarDarkMode(this,false,true);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {finish();}

            @Override
            public void rightClick() {}
        });
        // Nothing to load: each pull only ends its own animation.
        refreshLayout.setOnRefreshListener(layout -> layout.finishRefresh());
        // Load-more is handled the same way, so the footer animation also stops at once.
        refreshLayout.setOnLoadMoreListener(layout -> layout.finishLoadMore());
    }

    @OnClick({R.id.withdraw})
    public void onClick(View view) {
        // The id check keeps any other id later added to the OnClick list from showing the
        // withdraw message.
        if (view.getId()==R.id.withdraw){
            //提现
            ShortToast.showToast(activity,"暂无可提现余额！");
        }
    }
}
