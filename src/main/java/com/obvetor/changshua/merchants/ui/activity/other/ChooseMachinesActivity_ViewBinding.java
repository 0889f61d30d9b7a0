/*
 * Binds ChooseMachinesActivity's title bar and routes clicks on img_xiaowei and img_biaozhun to
 * its onClick. unbind clears the title bar field and detaches both listeners, and a second call
 * throws.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class ChooseMachinesActivity_ViewBinding implements Unbinder {
  public ChooseMachinesActivity target;

  public View viewXiaowei;

  public View viewBiaozhun;

  public ChooseMachinesActivity_ViewBinding(final ChooseMachinesActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    // Neither image has a field in the activity, so the view reference is kept only for unbind.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_xiaowei, "method 'onClick'");
    viewXiaowei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_biaozhun, "method 'onClick'");
    viewBiaozhun = view;
    // Clicks are debounced here and again by ClickDebounce in onClick, so a tap must pass both
    // filters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseMachinesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;

    // Detaching the listeners breaks the reference each holds to the activity.
    viewXiaowei.setOnClickListener(null);
    viewXiaowei = null;
    viewBiaozhun.setOnClickListener(null);
    viewBiaozhun = null;
  }
}
