/*
 * Binds VerifiedActivity's title bar, ID card images, name, number, date and submit views from a
 * layout, and later releases them. The constructor resolves each required view and assigns it to
 * the target's field. For the three card images and the submit layout it also installs a
 * debouncing listener that forwards to onViewClicked, and keeps those four views here. unbind
 * reverses all of this once, and calling it again throws.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class VerifiedActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; that null is how a repeated unbind is
   * detected.
   */
  public VerifiedActivity target;

  public View frontCardView;

  public View reverseCardView;

  public View handheldCardView;

  public View submitView;

  public VerifiedActivity_ViewBinding(final VerifiedActivity target, View source) {
    this.target = target;

    View view;
    // R here is butterknife.R because of the import, so title and time resolve against it while
    // the other IDs are written with the app's fully qualified R.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    // Throws if source has no view with this ID; the description string names both the field and
    // the handler for that error message.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.front_of_id_card, "field 'front_of_id_card' and method 'onViewClicked'");
    target.front_of_id_card = Utils.castView(view, com.obvetor.linkage.merchants.R.id.front_of_id_card, "field 'front_of_id_card'", ImageView.class);
    // Held apart from target.front_of_id_card so its listener can still be removed after unbind
    // nulls that field.
    frontCardView = view;
    // The debouncing base class ignores repeat taps before the next main-thread frame; the clicked
    // view is forwarded so onViewClicked can branch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.reverse_side_of_id_card, "field 'reverse_side_of_id_card' and method 'onViewClicked'");
    target.reverse_side_of_id_card = Utils.castView(view, com.obvetor.linkage.merchants.R.id.reverse_side_of_id_card, "field 'reverse_side_of_id_card'", ImageView.class);
    reverseCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.handheld_id_card, "field 'handheld_id_card' and method 'onViewClicked'");
    target.handheld_id_card = Utils.castView(view, com.obvetor.linkage.merchants.R.id.handheld_id_card, "field 'handheld_id_card'", ImageView.class);
    handheldCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ed_name = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.ed_name, "field 'ed_name'", TextView.class);
    target.idcard_number = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.idcard_number, "field 'idcard_number'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.submit_btn, "field 'submit_btn' and method 'onViewClicked'");
    target.submit_btn = Utils.castView(view, com.obvetor.linkage.merchants.R.id.submit_btn, "field 'submit_btn'", LinearLayout.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifiedActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before anything else so the guard above trips on any second call.
    this.target = null;

    target.titlebarView = null;
    target.front_of_id_card = null;
    target.reverse_side_of_id_card = null;
    target.handheld_id_card = null;
    target.ed_name = null;
    target.idcard_number = null;
    target.time = null;
    target.submit_btn = null;

    // Removing each listener drops the anonymous class's reference to the activity.
    frontCardView.setOnClickListener(null);
    frontCardView = null;
    reverseCardView.setOnClickListener(null);
    reverseCardView = null;
    handheldCardView.setOnClickListener(null);
    handheldCardView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
