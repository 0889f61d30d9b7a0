/*
 * Finds the title bar and the back_list row of an IncomingReviewStatus_1Activity in a source view
 * and stores them in its fields. unbind clears those fields and the stored target, and a second
 * unbind throws.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class IncomingReviewStatus_1Activity_ViewBinding implements Unbinder {
  public IncomingReviewStatus_1Activity target;

  public IncomingReviewStatus_1Activity_ViewBinding(IncomingReviewStatus_1Activity target,
      View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.back_list = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.back_list, "field 'back_list'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IncomingReviewStatus_1Activity target = this.target;
    // target becomes null only through an earlier unbind, which makes a repeated call fail.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titlebarView = null;
    target.back_list = null;
  }
}
