/*
 * Fills the title bar and back_list fields of IncomingReviewStatusActivity from its layout and
 * sets them back to null in unbind. It binds no click handlers, because back_list gets its
 * listener in initView. A second unbind throws IllegalStateException.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class IncomingReviewStatusActivity_ViewBinding implements Unbinder {
  public IncomingReviewStatusActivity target;

  public IncomingReviewStatusActivity_ViewBinding(IncomingReviewStatusActivity target,
      View source) {
    this.target = target;

    // title comes from butterknife.R and back_list from the app's R; a missing view throws.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.back_list = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.back_list, "field 'back_list'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IncomingReviewStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.back_list = null;
  }
}
