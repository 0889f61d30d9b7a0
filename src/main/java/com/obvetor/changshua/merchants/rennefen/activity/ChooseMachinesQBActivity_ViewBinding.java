/*
 * Binds the title bar of ChooseMachinesQBActivity and routes taps on img_xiaowei and img_biaozhun
 * to onClick through debounced listeners. The two clickable views are kept so unbind can detach
 * their listeners. Unbinding works once, and a second call throws IllegalStateException.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class ChooseMachinesQBActivity_ViewBinding implements Unbinder {
  public ChooseMachinesQBActivity target;

  public View xiaoweiView;

  public View biaozhunView;

  public ChooseMachinesQBActivity_ViewBinding(final ChooseMachinesQBActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout has no title view or that view is not a TitlebarView.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_xiaowei, "method 'onClick'");
    xiaoweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both images share onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_biaozhun, "method 'onClick'");
    biaozhunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseMachinesQBActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the check above.
    this.target = null;

    target.titlebarView = null;

    xiaoweiView.setOnClickListener(null);
    xiaoweiView = null;
    biaozhunView.setOnClickListener(null);
    biaozhunView = null;
  }
}
