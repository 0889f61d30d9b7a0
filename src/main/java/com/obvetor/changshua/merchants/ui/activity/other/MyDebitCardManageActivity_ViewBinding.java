/*
 * Looks up MyDebitCardManageActivity's three view fields by id in the given source view, casts
 * them and assigns them, then clears them again on unbind. Each lookup fails with the quoted field
 * name if the view is absent or has the wrong type.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class MyDebitCardManageActivity_ViewBinding implements Unbinder {
  public MyDebitCardManageActivity target;

  public MyDebitCardManageActivity_ViewBinding(MyDebitCardManageActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.mytab = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.mytab, "field 'mytab'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyDebitCardManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call hits the null check and
    // throws.
    this.target = null;

    target.titlebarView = null;
    target.mytab = null;
    target.viewpager = null;
  }
}
