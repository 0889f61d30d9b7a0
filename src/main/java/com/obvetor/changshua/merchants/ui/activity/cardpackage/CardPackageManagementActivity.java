/*
 * Shows the card package as two tabs, settlement cards and trading cards, each a fragment in a
 * pager that the tab layout drives. The fragments and titles are built once in initView and handed
 * to the tab layout together. Presenter callbacks only toast errors and show or hide the waiting
 * dialog; no results are handled here.
 */
package com.obvetor.changshua.merchants.ui.activity.cardpackage;

import androidx.fragment.app.Fragment;

import app.presenter.CardPresenter;

import app.util.StatusBarHelper;
import util.ShortToast;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.NoScrollViewPager;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;

import view.ErrorResultView;

import java.util.ArrayList;

/**
 * 卡包管理
 */

public class CardPackageManagementActivity extends BaseActivity implements ErrorResultView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.mytab)
    public SlidingTabLayout mMyTab;
    @BindView(R.id.viewpager)
    public NoScrollViewPager mViewpager;
    /**
     * Both fragments are kept as fields after being added to the pager list.
     */
    public SettlementCardFragment settlementFragment;
    public TradingCardFragment tradingFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cardpackmanage;
    }


    @Override
    public void initView() {
        StatusBarHelper.setFullScreenStatusBar(this);
        StatusBarHelper.setStatusBarDarkMode(this, false, true);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        // A limit of 3 is above the two pages, so neither fragment is torn down when the other tab
        // is shown.
        mViewpager.setOffscreenPageLimit(3);
        mViewpager.setNoScroll(true);
        ArrayList<Fragment> fragments = new ArrayList<>();
        settlementFragment = new SettlementCardFragment();
        tradingFragment = new TradingCardFragment();
        fragments.add(settlementFragment);
        fragments.add(tradingFragment);
        // Titles are matched to fragments by position, so this array must keep the same order as
        // the fragment list.
        String[] mTitles = {"结算卡", "交易卡"};
        mMyTab.setViewPager(mViewpager, mTitles, this, fragments);
    }

    @Override
    public void onError(String message) {
        ShortToast.showToast(activity, message);
    }

    @Override
    public void showToast(String message) {
        // As in the other card screens, showToast shows the waiting dialog with the message
        // instead of a toast.
        showWaitingDialog(message);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showResult(int requestCode, String result) {
    }

    @Override
    public BasePresenter createPresenter() {
        return new CardPresenter();
    }


}
