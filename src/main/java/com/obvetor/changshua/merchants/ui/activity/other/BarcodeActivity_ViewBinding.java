/*
 * Binds BarcodeActivity's back button by id and clears it on unbind, which throws if called a
 * second time; the activity attaches the button's click handler itself.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.linkage.merchants.R;

public class BarcodeActivity_ViewBinding implements Unbinder {
  public BarcodeActivity target;

  public BarcodeActivity_ViewBinding(BarcodeActivity target, View source) {
    this.target = target;

    target.back_btn_left = Utils.findRequiredViewAsType(source, R.id.back_btn_left, "field 'back_btn_left'", ImageView.class);
  }

  @Override
  public void unbind() {
    BarcodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_btn_left = null;
  }
}
