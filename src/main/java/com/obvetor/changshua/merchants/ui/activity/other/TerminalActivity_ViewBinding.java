/*
 * Binds the nine views that TerminalActivity fills in initView and showTools. The constructor
 * finds each required view in source by id and assigns it to the activity's field of the same
 * name. unbind sets every one of them back to null. No click listeners are attached, so unbind has
 * only fields to clear.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class TerminalActivity_ViewBinding implements Unbinder {
  public TerminalActivity target;

  public TerminalActivity_ViewBinding(TerminalActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not of the given class, and the
    // quoted text names the field in that error.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.sn_image = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.sn_image, "field 'sn_image'", ImageView.class);
    target.sn_name = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.sn_name, "field 'sn_name'", TextView.class);
    target.machine_type = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.machine_type, "field 'machine_type'", TextView.class);
    target.machine_model = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.machine_model, "field 'machine_model'", TextView.class);
    target.machine_code = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.machine_code, "field 'machine_code'", TextView.class);
    target.machine_terminal_no = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.machine_terminal_no, "field 'machine_terminal_no'", TextView.class);
    target.machine_traffic_no = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.machine_traffic_no, "field 'machine_traffic_no'", TextView.class);
    target.machine_time = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.machine_time, "field 'machine_time'", TextView.class);
  }

  @Override
  public void unbind() {
    TerminalActivity target = this.target;
    // Clearing target first means a second unbind throws here instead of writing to the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the activity's views be released once the bindings are gone.
    target.titlebarView = null;
    target.sn_image = null;
    target.sn_name = null;
    target.machine_type = null;
    target.machine_model = null;
    target.machine_code = null;
    target.machine_terminal_no = null;
    target.machine_traffic_no = null;
    target.machine_time = null;
  }
}
