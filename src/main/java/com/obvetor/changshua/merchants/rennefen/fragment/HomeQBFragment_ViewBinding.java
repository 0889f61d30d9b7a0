/*
 * Binds the home fragment's views from an inflated layout, routes eleven views' clicks to the
 * fragment's single onClick, and clears everything on unbind. Fields are written straight into the
 * fragment, several of them under names that differ from their layout ids, so a layout change must
 * follow the ids used here. Each lookup throws if its id is missing or the view has the wrong
 * type. view2 to view12 keep the clickable views, in binding order, so unbind can detach every
 * listener, and unbind works once per binding.
 */
package com.obvetor.changshua.merchants.rennefen.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.changshua.merchants.widget.marqueeview.MarqueeView;
import com.obvetor.linkage.merchants.R;
import com.zhpan.bannerview.BannerViewPager;

public class HomeQBFragment_ViewBinding implements Unbinder {
    public HomeQBFragment target;
    /**
     * view2 to view5 hold views that are also fragment fields: eyes_img, cutImg, cutImg_1 and
     * unionpay_store. view6 to view12 hold seven views bound only for their clicks, which the
     * fragment has no field for.
     */
    public View view2;
    public View view3;
    public View view4;
    public View view5;
    public View view6;
    public View view7;
    public View view8;
    public View view9;
    public View view10;
    public View view11;
    public View view12;

    public HomeQBFragment_ViewBinding(final HomeQBFragment homeQBFragment, View source) {
        this.target = homeQBFragment;
        // The field nestScroview is bound to id netScroview, rootView to titleBar, refreshLayout
        // to sw_refresh and looperview to tv_message. Renaming either side must keep these pairs
        // matched.
        homeQBFragment.nestScroview = Utils.findRequiredViewAsType(source, R.id.netScroview, "field 'nestScroview'", NestedScrollView.class);
        homeQBFragment.rootView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'rootView'", LinearLayout.class);
        homeQBFragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
        homeQBFragment.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerViewPager.class);
        homeQBFragment.looperview = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'looperview'", MarqueeView.class);
        homeQBFragment.bussion_name = Utils.findRequiredViewAsType(source, R.id.bussion_name, "field 'bussion_name'", TextView.class);
        // A view that is both a field and a click target is found untyped and cast for the field.
        // The untyped reference is kept for the listener and for unbind.
        View view = Utils.findRequiredView(source, R.id.eyes_img, "field 'eyes_img' and method 'onClick'");
        homeQBFragment.eyes_img = Utils.castView(view, R.id.eyes_img, "field 'eyes_img'", ImageView.class);
        this.view2 = view;
        // DebouncingOnClickListener ignores a click on any debounced view that comes before it
        // re-enables on the next main-thread pass, so a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                homeQBFragment.onClick(p0);
            }
        });
        homeQBFragment.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
        // logoClickListener is a View, not a listener; it is the cutImg image.
        View logoClickListener = Utils.findRequiredView(source, R.id.cutImg, "field 'cutImg' and method 'onClick'");
        homeQBFragment.cutImg = Utils.castView(logoClickListener, R.id.cutImg, "field 'cutImg'", ImageView.class);
        this.view3 = logoClickListener;
        logoClickListener.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                homeQBFragment.onClick(p0);
            }
        });
        // mtitleClickListener is likewise the cutImg_1 view.
        View mtitleClickListener = Utils.findRequiredView(source, R.id.cutImg_1, "field 'cutImg_1' and method 'onClick'");
        homeQBFragment.cutImg_1 = Utils.castView(mtitleClickListener, R.id.cutImg_1, "field 'cutImg_1'", ImageView.class);
        this.view4 = mtitleClickListener;
        mtitleClickListener.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                homeQBFragment.onClick(p0);
            }
        });
        // leiji_money and leiji_num are typed IconFontTextView, so the layout views at those ids
        // must be that custom type or the lookup throws.
        homeQBFragment.leiji_money = Utils.findRequiredViewAsType(source, R.id.leiji_money, "field 'leiji_money'", IconFontTextView.class);
        homeQBFragment.leiji_num = Utils.findRequiredViewAsType(source, R.id.leiji_num, "field 'leiji_num'", IconFontTextView.class);
        homeQBFragment.ly_topAudit = Utils.findRequiredViewAsType(source, R.id.ly_topAudit, "field 'ly_topAudit'", LinearLayout.class);
        homeQBFragment.tv_Audit = Utils.findRequiredViewAsType(source, R.id.tv_Audit, "field 'tv_Audit'", TextView.class);
        homeQBFragment.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", LinearLayout.class);
        homeQBFragment.img_auth = Utils.findRequiredViewAsType(source, R.id.img_auth, "field 'img_auth'", ImageView.class);
        // unionpay_store is a LinearLayout, so the whole row receives the tap, not only a text.
        View unionpayStore = Utils.findRequiredView(source, R.id.unionpay_store, "field 'unionpay_store' and method 'onClick'");
        homeQBFragment.unionpay_store = Utils.castView(unionpayStore, R.id.unionpay_store, "field 'unionpay_store'", LinearLayout.class);
        this.view5 = unionpayStore;
        unionpayStore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                homeQBFragment.onClick(p0);
            }
        });
        // From here on, views are found with the description "method 'onClick'" only. The fragment
        // keeps no field for them, so view6 to view12 are the only references used to detach their
        // listeners.
        View mlyClick = Utils.findRequiredView(source, R.id.ly_home_to_earnings, "method 'onClick'");
        this.view6 = mlyClick;
        mlyClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                homeQBFragment.onClick(p0);
            }
        });
        View binfoClickListener = Utils.findRequiredView(source, R.id.business_information, "method 'onClick'");
        this.view7 = binfoClickListener;
        binfoClickListener.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                homeQBFragment.onClick(p0);
            }
        });
        View cryCertificationClickListener = Utils.findRequiredView(source, R.id.Codelifting, "method 'onClick'");
        this.view8 = cryCertificationClickListener;
        cryCertificationClickListener.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                homeQBFragment.onClick(p0);
            }
        });
        View rejunzhengClick = Utils.findRequiredView(source, R.id.card_certification, "method 'onClick'");
        this.view9 = rejunzhengClick;
        rejunzhengClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                homeQBFragment.onClick(p0);
            }
        });
        // All eleven listeners call the same onClick with the tapped view, so onClick tells them
        // apart only by the view it is given.
        View transactionAuthClickListener = Utils.findRequiredView(source, R.id.ly_jiaoyikarenzheng, "method 'onClick'");
        this.view10 = transactionAuthClickListener;
        transactionAuthClickListener.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                homeQBFragment.onClick(p0);
            }
        });
        View mctSettleClick = Utils.findRequiredView(source, R.id.settlement_management, "method 'onClick'");
        this.view11 = mctSettleClick;
        mctSettleClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                homeQBFragment.onClick(p0);
            }
        });
        View cardManagerView = Utils.findRequiredView(source, R.id.card_mananger, "method 'onClick'");
        this.view12 = cardManagerView;
        cardManagerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                homeQBFragment.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeQBFragment homeQBFragment = this.target;
        // A second unbind finds target null and throws IllegalStateException.
        if (homeQBFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as used before any field is touched.
        this.target = null;
        // All seventeen fields set in the constructor are nulled, so the fragment holds no
        // reference to the old views through them.
        homeQBFragment.nestScroview = null;
        homeQBFragment.rootView = null;
        homeQBFragment.refreshLayout = null;
        homeQBFragment.banner = null;
        homeQBFragment.looperview = null;
        homeQBFragment.bussion_name = null;
        homeQBFragment.eyes_img = null;
        homeQBFragment.title_name = null;
        homeQBFragment.cutImg = null;
        homeQBFragment.cutImg_1 = null;
        homeQBFragment.leiji_money = null;
        homeQBFragment.leiji_num = null;
        homeQBFragment.ly_topAudit = null;
        homeQBFragment.tv_Audit = null;
        homeQBFragment.rl_top = null;
        homeQBFragment.img_auth = null;
        homeQBFragment.unionpay_store = null;
        // Each clickable view loses its listener before its reference is dropped. Otherwise the
        // view would keep the anonymous listener, and through it the fragment.
        this.view2.setOnClickListener(null);
        this.view2 = null;
        this.view3.setOnClickListener(null);
        this.view3 = null;
        this.view4.setOnClickListener(null);
        this.view4 = null;
        this.view5.setOnClickListener(null);
        this.view5 = null;
        this.view6.setOnClickListener(null);
        this.view6 = null;
        this.view7.setOnClickListener(null);
        this.view7 = null;
        this.view8.setOnClickListener(null);
        this.view8 = null;
        this.view9.setOnClickListener(null);
        this.view9 = null;
        this.view10.setOnClickListener(null);
        this.view10 = null;
        this.view11.setOnClickListener(null);
        this.view11 = null;
        this.view12.setOnClickListener(null);
        this.view12 = null;
    }
}
