/*
 * Connects the activity's layout to its field and its click handler. The constructor finds the
 * title view and both merchant-type images, and each image forwards clicks to onClick through a
 * debouncing listener. unbind undoes all of this and may run only once, because it clears target
 * and a second call then throws.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class ChooseMerTypeActivity_ViewBinding implements Unbinder {
  public ChooseMerTypeActivity target;
  public View xiaoweiView;
  public View biaozhunView;

  public ChooseMerTypeActivity_ViewBinding(final ChooseMerTypeActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    View view;
    // Both images share onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_xiaowei, "method 'onClick'");
    xiaoweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_biaozhun, "method 'onClick'");
    biaozhunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseMerTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;

    // Listeners are removed before the references are dropped, so later taps no longer reach the
    // cleared target.
    xiaoweiView.setOnClickListener(null);
    xiaoweiView = null;
    biaozhunView.setOnClickListener(null);
    biaozhunView = null;
  }
}
