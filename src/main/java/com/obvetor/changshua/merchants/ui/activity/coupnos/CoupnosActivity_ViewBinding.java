/*
 * Binds the tab screen's three views into the activity's fields, each required to exist with the
 * stated type, and clears them on unbind, which throws if called a second time.
 */
package com.obvetor.changshua.merchants.ui.activity.coupnos;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class CoupnosActivity_ViewBinding implements Unbinder {
  public CoupnosActivity target;

  public CoupnosActivity_ViewBinding(CoupnosActivity target, View source) {
    this.target = target;

    // The title id comes from butterknife.R, as in the activity's annotation; the other two come
    // from the app's R.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.mytab = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.mytab, "field 'mytab'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CoupnosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.mytab = null;
    target.viewpager = null;
  }
}
