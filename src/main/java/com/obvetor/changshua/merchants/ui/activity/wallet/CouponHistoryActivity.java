/*
 * Shows coupon history as two tabs backed by a ViewPager: one fragment for used coupons and one
 * for expired coupons. initView reads dmCode from the launching intent and passes it to both
 * fragments in a Bundle before binding titles and fragments to the tab layout. No presenter is
 * created for this screen.
 */
package com.obvetor.changshua.merchants.ui.activity.wallet;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.ui.fragment.cashcoupon.CashcouponexpiredFragment;
import com.obvetor.changshua.merchants.ui.fragment.cashcoupon.CashcouponusedFragment;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import java.util.ArrayList;

import mvp.BasePresenter;

import app.util.StatusBarHelper;

public class CouponHistoryActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.mytab)
    public SlidingTabLayout mMyTab;

    @BindView(R.id.viewpager)
    public ViewPager mViewpager;

    public CashcouponusedFragment usedFragment;
    public CashcouponexpiredFragment expiredFragment;

    /**
     * Comes from the intent extra "dmCode"; it is null when the extra is absent, and it is
     * forwarded to both fragments as it is.
     */
    public String dmCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_couponhistory;
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this, true, R.color.white);
        dmCode = getIntent().getStringExtra("dmCode");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // tabs.
        mViewpager.setOffscreenPageLimit(2);
        mMyTab.setTextsize(17);

        ArrayList<Fragment> fragments = new ArrayList<>();
        usedFragment = new CashcouponusedFragment();
        expiredFragment = new CashcouponexpiredFragment();
        fragments.add(usedFragment);
        fragments.add(expiredFragment);
        // The titles must stay in the same order as the fragments list: index 0 goes with
        // usedFragment and index 1 with expiredFragment.
        String[] titles = {"已使用", "已过期"};

        // A single Bundle holding dmCode is set as the arguments of both fragments.
        Bundle bundle =new Bundle();
        bundle.putString("dmCode",dmCode);
        usedFragment.setArguments(bundle);
        expiredFragment.setArguments(bundle);

        mMyTab.setViewPager(mViewpager, titles, this, fragments);
        // The screen opens on the first tab, used coupons.
        mMyTab.setCurrentTab(0);

    }

    @Override
    public BasePresenter createPresenter() {
        // Returning null means no presenter is attached to this screen.
        return null;
    }
}
