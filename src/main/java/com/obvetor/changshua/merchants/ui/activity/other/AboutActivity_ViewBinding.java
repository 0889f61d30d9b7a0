/*
 * Binds AboutActivity's return, title and other views from a root view. Clicks on the return view
 * reach onViewClicked through Butterknife's DebouncingOnClickListener, which ignores repeated
 * clicks in quick succession. The return view is kept in returnView so that unbind can detach its
 * listener. unbind clears the fields and may run only once.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.linkage.merchants.R;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity target;

  public View returnView;

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // The view is found first and cast afterwards because it serves both as the tvReturn field and
    // as the click target.
    view = Utils.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onViewClicked'");
    target.tvReturn = Utils.castView(view, R.id.tv_return, "field 'tvReturn'", IconFontTextView.class);
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", IconFontTextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching fields that were
    // already cleared.
    this.target = null;

    target.tvReturn = null;
    target.tvTitle = null;
    target.tvOther = null;

    // The listener is removed so that the view no longer calls into the unbound activity.
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
