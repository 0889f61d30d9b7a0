/*
 * Builds a settlement-management screen with a title bar and a sliding tab strip bound to a view
 * pager that holds two fragments, CardManageFragment first and MyDebitCardFragment second. The
 * title bar's left button closes the screen. No presenter is created, so the activity issues no
 * requests of its own.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.ui.fragment.CardManageFragment;
import com.obvetor.changshua.merchants.ui.fragment.MyDebitCardFragment;
import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

import mvp.BasePresenter;

import java.util.ArrayList;

public class MyDebitCardManageActivity extends BaseActivity{
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.mytab)
    public SlidingTabLayout mytab;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    public CardManageFragment cardManageFragment;
    public MyDebitCardFragment myDebitCardFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cardmanage;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter: this activity only hosts the tabbed fragments.
        return null;
    }

    @Override
    public void initView() {
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.back_btn);
        titlebarView.setTitle("结算管理");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        cardManageFragment = new CardManageFragment();
        myDebitCardFragment = new MyDebitCardFragment();
        mytab.setTextsize(17);
        // The order of this list is the tab order, and it must match the title array passed to
        // setViewPager index by index, so "结算类型" labels cardManageFragment and "结算卡" labels
        // myDebitCardFragment.
        ArrayList<Fragment> list_fragment = new ArrayList<>();
        list_fragment.add(cardManageFragment);
        list_fragment.add(myDebitCardFragment);

        mytab.setViewPager(viewpager, new String[]{"结算类型", "结算卡"}, this, list_fragment);
    }
}
