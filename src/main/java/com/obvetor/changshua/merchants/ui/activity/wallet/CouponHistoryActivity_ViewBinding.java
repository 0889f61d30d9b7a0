/*
 * Binds the title bar, tab layout and ViewPager of the coupon history screen to the activity's
 * fields. The constructor looks up each view by id and checks its type, and unbind sets each field
 * back to null and can be called only once.
 */
package com.obvetor.changshua.merchants.ui.activity.wallet;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.changshua.merchants.widget.TitlebarView;

/**
 * Holds the target activity only until unbind clears it.
 */
public class CouponHistoryActivity_ViewBinding implements Unbinder {
    public CouponHistoryActivity target;

    public CouponHistoryActivity_ViewBinding(CouponHistoryActivity target, View source){
        this.target = target;

        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.mMyTab = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.mytab, "field 'mMyTab'", SlidingTabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    }

    @Override
    public void unbind(){
        CouponHistoryActivity target = this.target;
        // A second unbind call throws because the target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.mMyTab = null;
        target.mViewpager = null;
    }
}
