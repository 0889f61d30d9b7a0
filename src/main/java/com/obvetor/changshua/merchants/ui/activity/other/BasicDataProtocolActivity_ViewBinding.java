/*
 * Binds BasicDataProtocolActivity's titlebarView and submit fields from the inflated layout,
 * taking the title id from butterknife.R and the submit id from the app's R. unbind clears both
 * fields and throws if called a second time.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class BasicDataProtocolActivity_ViewBinding implements Unbinder {
  public BasicDataProtocolActivity target;

  public BasicDataProtocolActivity_ViewBinding(BasicDataProtocolActivity target, View source) {
    this.target = target;

    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    // A missing or wrongly typed view makes these lookups throw IllegalStateException.
    target.submit = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.submit, "field 'submit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BasicDataProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.submit = null;
  }
}
