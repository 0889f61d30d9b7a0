/*
 * Connects the three view fields of InvivoProtocolActivity to a root view, and clears them again.
 * The constructor looks up each id as a required view of the given type. unbind nulls the fields
 * on the activity.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class InvivoProtocolActivity_ViewBinding implements Unbinder {
  public InvivoProtocolActivity target;

  public InvivoProtocolActivity_ViewBinding(InvivoProtocolActivity target, View source) {
    this.target = target;

    // The title id comes from butterknife's R, while submit and tv_text use the app's R. This
    // matches the ids named in the activity's @BindView annotations.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.submit = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.submit, "field 'submit'", LinearLayout.class);
    target.tv_text = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_text, "field 'tv_text'", TextView.class);
  }

  @Override
  public void unbind() {
    InvivoProtocolActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.submit = null;
    target.tv_text = null;
  }
}
