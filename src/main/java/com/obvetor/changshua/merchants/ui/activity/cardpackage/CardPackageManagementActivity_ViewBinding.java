/*
 * Connects CardPackageManagementActivity to its layout by looking up the title bar, tab layout and
 * pager as required views and writing them into the activity's fields. There are no click
 * bindings, so unbind only clears the target and those three fields.
 */
package com.obvetor.changshua.merchants.ui.activity.cardpackage;

import android.view.View;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.changshua.merchants.widget.NoScrollViewPager;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class CardPackageManagementActivity_ViewBinding implements Unbinder {
    public CardPackageManagementActivity target;

    public CardPackageManagementActivity_ViewBinding(CardPackageManagementActivity target, View source) {
        this.target = target;

        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.mMyTab = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.mytab, "field 'mMyTab'", SlidingTabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        CardPackageManagementActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.mMyTab = null;
        target.mViewpager = null;
    }
}
