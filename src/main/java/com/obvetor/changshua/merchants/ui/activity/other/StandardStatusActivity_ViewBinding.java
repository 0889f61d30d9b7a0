/*
 * Wires StandardStatusActivity's views for ButterKnife. The constructor looks up the title bar and
 * back_list in source, stores them on the activity, and sends back_list clicks through a
 * debouncing listener to OnClick. unbind undoes all of this.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class StandardStatusActivity_ViewBinding implements Unbinder {
  public StandardStatusActivity target;

  public View viewBackList;

  public StandardStatusActivity_ViewBinding(final StandardStatusActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    // A required lookup throws if the view is absent, and the quoted text names the field and
    // method in the error.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.back_list, "field 'back_list' and method 'OnClick'");
    target.back_list = Utils.castView(view, com.obvetor.linkage.merchants.R.id.back_list, "field 'back_list'", LinearLayout.class);
    // Kept so that unbind can still remove the listener after the activity's field has been
    // cleared.
    viewBackList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StandardStatusActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.back_list = null;

    viewBackList.setOnClickListener(null);
    viewBackList = null;
  }
}
