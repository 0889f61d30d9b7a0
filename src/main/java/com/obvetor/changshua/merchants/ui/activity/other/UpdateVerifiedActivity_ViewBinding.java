/*
 * Wires UpdateVerifiedActivity's views to its fields and click handler, and later undoes that
 * wiring. The constructor looks up each required view in the source layout, casts it and stores it
 * on the activity. The three ID card images and the submit layout also get a debouncing click
 * listener that forwards to onViewClicked, and those four views are kept in this object's own
 * fields. unbind must run at most once, after the constructor: it clears the activity's fields and
 * those listeners, then drops its references.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class UpdateVerifiedActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; the null check in unbind uses it to
   * detect a second call.
   */
  public UpdateVerifiedActivity activity;

  public View frontOfIdCardView;

  public View reverseSideView;

  public View handheldIdCardView;

  public View submitView;

  public UpdateVerifiedActivity_ViewBinding(
      final UpdateVerifiedActivity activity, View source) {
    this.activity = activity;

    View view;
    activity.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The title and time IDs come from butterknife.R rather than the app's R, unlike the other IDs
    // bound here.
    activity.titlebarView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titlebarView'", TitlebarView.class);
    // The required-view lookup throws when the layout lacks this ID, so a layout missing any bound
    // view fails here, with the quoted description in the message.
    view = Utils.findRequiredView(source, R.id.front_of_id_card, "field 'front_of_id_card' and method 'onViewClicked'");
    activity.front_of_id_card = Utils.castView(view, R.id.front_of_id_card, "field 'front_of_id_card'", ImageView.class);
    // Kept so unbind can still clear this view's listener after the activity's field has been
    // nulled.
    frontOfIdCardView = view;
    // The debouncing base class ignores repeat taps that arrive before the main thread's next
    // frame, so a double tap reaches onViewClicked once; the clicked view is passed on so the
    // handler can switch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reverse_side_of_id_card, "field 'reverse_side_of_id_card' and method 'onViewClicked'");
    activity.reverse_side_of_id_card = Utils.castView(view, R.id.reverse_side_of_id_card, "field 'reverse_side_of_id_card'", ImageView.class);
    reverseSideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.handheld_id_card, "field 'handheld_id_card' and method 'onViewClicked'");
    activity.handheld_id_card = Utils.castView(view, R.id.handheld_id_card, "field 'handheld_id_card'", ImageView.class);
    handheldIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", TextView.class);
    activity.idcard_number = Utils.findRequiredViewAsType(source, R.id.idcard_number, "field 'idcard_number'", TextView.class);
    activity.time = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'onViewClicked'");
    activity.submit_btn = Utils.castView(view, R.id.submit_btn, "field 'submit_btn'", LinearLayout.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateVerifiedActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so any later unbind hits the exception above instead of working on
    // an already cleared activity.
    this.activity = null;

    activity.name = null;
    activity.titlebarView = null;
    activity.front_of_id_card = null;
    activity.reverse_side_of_id_card = null;
    activity.handheld_id_card = null;
    activity.ed_name = null;
    activity.idcard_number = null;
    activity.time = null;
    activity.submit_btn = null;

    // Each anonymous listener holds the activity, so removing it stops the view from referencing
    // the activity after unbinding.
    frontOfIdCardView.setOnClickListener(null);
    frontOfIdCardView = null;
    reverseSideView.setOnClickListener(null);
    reverseSideView = null;
    handheldIdCardView.setOnClickListener(null);
    handheldIdCardView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
