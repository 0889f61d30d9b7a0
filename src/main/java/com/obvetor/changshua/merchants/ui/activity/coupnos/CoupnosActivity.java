/*
 * Hosts the voucher list as two tabs, each a fragment inside a ViewPager driven by a
 * SlidingTabLayout. The activity listens for page changes to enlarge the selected tab's title.
 * When destroyed, it posts a status-update string on the default EventBus. It has no presenter of
 * its own.
 */
package com.obvetor.changshua.merchants.ui.activity.coupnos;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.event.EventPoster;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.ui.fragment.coupnos.CoupnosUseEndFragment;
import com.obvetor.changshua.merchants.ui.fragment.coupnos.CoupnosUseFragment;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class CoupnosActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(butterknife.R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.mytab)
    public SlidingTabLayout mytab;

    public CoupnosUseFragment useFragment;
    public CoupnosUseEndFragment useEndFragment;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupnos;
    }

    @Override
    public void initView() {
        titlebarView.setTitleSize(18);

        //设置标题
        titlebarView.setLeftDrawable(R.mipmap.back_btn);
        titlebarView.setTitle("卡券");

        //标题点击事件回调
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });

        useFragment = new CoupnosUseFragment();
        useEndFragment = new CoupnosUseEndFragment();

        viewpager.setOnPageChangeListener(this);
        mytab.setTextsize(17);
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(useFragment);
        fragmentList.add(useEndFragment);
        // Titles and fragments are paired by index, 0 first and 1 second; getTitleView is used
        // only after this call, which builds the tab views.
        mytab.setViewPager(viewpager, new String[]{"可使用 ", "不可用 "}, this, fragmentList);
        // The starting sizes match onPageSelected(0), with 16 for the selected tab and 15 for the
        // other, and they override the 17 set above.
        mytab.getTitleView(0).setTextSize(16);
        mytab.getTitleView(1).setTextSize(15);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The string "coupnosStatusUpdate" is posted to any subscribers on the default bus once
        // the screen closes.
        EventPoster.postMessage("coupnosStatusUpdate", EventBus.getDefault());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Both titles are reset to 15 and the selected one is raised to 16; position is 0 or 1
        // because only two fragments are paged.
        mytab.getTitleView(0).setTextSize(15);
        mytab.getTitleView(1).setTextSize(15);
        mytab.getTitleView(position).setTextSize(16);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
