/*
 * Connects ShutdownActivity's title bar and remark text view to views in the inflated layout, and
 * clears them on unbind. The constructor must run before the activity uses either field. unbind
 * can run only once: a second call throws, because the target reference was already cleared.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class ShutdownActivity_ViewBinding implements Unbinder {
  public ShutdownActivity target;

  public ShutdownActivity_ViewBinding(ShutdownActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_remark, "field 'tv_remark'", TextView.class);
  }

  @Override
  public void unbind() {
    ShutdownActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.tv_remark = null;
  }
}
