/*
 * Fills the title bar, back_list button and top image fields of IncomingReviewStatusNewActivity
 * from its layout and sets them back to null in unbind. It binds no click handlers. A second
 * unbind throws IllegalStateException because target is already null.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class IncomingReviewStatusNewActivity_ViewBinding implements Unbinder {
  public IncomingReviewStatusNewActivity target;

  public IncomingReviewStatusNewActivity_ViewBinding(IncomingReviewStatusNewActivity target,
      View source) {
    this.target = target;

    // back_list must be a Button in this layout; a missing view or a wrong type throws.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.back_list = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.back_list, "field 'back_list'", Button.class);
    target.img_top = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.img_top, "field 'img_top'", ImageView.class);
  }

  @Override
  public void unbind() {
    IncomingReviewStatusNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.back_list = null;
    target.img_top = null;
  }
}
