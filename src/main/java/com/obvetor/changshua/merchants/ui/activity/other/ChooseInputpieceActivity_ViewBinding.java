/*
 * Binds ChooseInputpieceActivity's title bar and routes clicks on img_xiaowei and img_biaozhun to
 * its single onClick. unbind clears the field and detaches both listeners, and it may run only
 * once.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class ChooseInputpieceActivity_ViewBinding implements Unbinder {
  public ChooseInputpieceActivity target;

  public View viewXiaowei;

  public View viewBiaozhun;

  public ChooseInputpieceActivity_ViewBinding(final ChooseInputpieceActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    // Only a listener is bound here, not a field, so the view is kept solely so unbind can detach
    // it. Both images reach the same onClick, which switches on the view id.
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseInputpieceActivity target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;

    // Removing the listeners drops the reference each one holds to the activity.
    viewXiaowei.setOnClickListener(null);
    viewXiaowei = null;
    viewBiaozhun.setOnClickListener(null);
    viewBiaozhun = null;
  }
}
