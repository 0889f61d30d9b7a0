/*
 * Hosts two cash coupon lists as swipeable tabs under a title bar. initView reads a dmCode string
 * from the launching intent and passes it to both fragments as an argument. It then hands the
 * fragments and their tab titles to the sliding tab layout, which drives the view pager. No
 * presenter is created, so the screen does no loading of its own.
 */
package com.obvetor.changshua.merchants.ui.activity.wallet;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.ui.fragment.cashcoupon.CashcouponClaimedFragment;
import com.obvetor.changshua.merchants.ui.fragment.cashcoupon.CashcouponUnclaimedFragment;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import app.util.StatusBarHelper;

import mvp.BasePresenter;

import java.util.ArrayList;

public class MerchantcashCouponActivity extends BaseActivity {
    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.mytab)
    public SlidingTabLayout mMyTab;
    @BindView(R.id.viewpager)
    public ViewPager mViewpager;
    public String dmCode;
    public CashcouponUnclaimedFragment claimedFragment;
    public CashcouponClaimedFragment couponedFragment;
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_merchantcashcoupon;
    }

    @Override
    public void initView() {
        StatusBarHelper.setStatusBarColorAndDarkMode(this,false,R.color.color_fe4a47);
        // dmCode is null when the intent carries no such extra; it is forwarded unchanged to both
        // fragments.
        dmCode= getIntent().getStringExtra("dmCode");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        // A limit of 2 keeps up to two pages on each side of the visible one alive, so with only
        // two tabs neither fragment is destroyed while swiping.
        mViewpager.setOffscreenPageLimit(2);
        mMyTab.setTextsize(17);
        ArrayList<Fragment> mFragmentslist = new ArrayList<>();
        claimedFragment = new CashcouponUnclaimedFragment();
        couponedFragment = new CashcouponClaimedFragment();
        mFragmentslist.add(claimedFragment);
        mFragmentslist.add(couponedFragment);
        // The same Bundle instance is set as the arguments of both fragments, so both read the
        // same dmCode key.
        Bundle bundle = new Bundle();
        bundle.putString("dmCode",dmCode);
        claimedFragment.setArguments(bundle);
        couponedFragment.setArguments(bundle);
        // Titles pair by index with mFragmentslist: the first title labels the
        // CashcouponUnclaimedFragment and the second labels the CashcouponClaimedFragment.
        String[] mTitles = {"待领取", "已领取"};
        mMyTab.setViewPager(mViewpager, mTitles, this, mFragmentslist);
        mMyTab.setCurrentTab(0);
    }
}
