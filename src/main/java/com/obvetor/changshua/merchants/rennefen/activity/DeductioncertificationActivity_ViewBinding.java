/*
 * Connects DeductioncertificationActivity's annotated fields to views found in the given root, and
 * routes taps on the ly_btn view to the activity's onClick. The constructor performs every lookup
 * at bind time, so a missing or mistyped view fails immediately rather than later. unbind releases
 * every reference set up here, and calling it a second time throws.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class DeductioncertificationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value afterwards marks the binding as released.
   */
  public DeductioncertificationActivity target;

  /**
   * Kept only so unbind can detach the listener, since ly_btn has no field on the activity.
   */
  public View lyBtnView;

  public DeductioncertificationActivity_ViewBinding(final DeductioncertificationActivity target,
      View source) {
    this.target = target;

    // The title id is taken from the imported butterknife.R, so every other id below is written
    // with the app's fully qualified R to avoid the name clash.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.singleStroke = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.singleStroke, "field 'singleStroke'", TextView.class);
    target.singleDate = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.singleDate, "field 'singleDate'", TextView.class);
    target.singleMonth = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.singleMonth, "field 'singleMonth'", TextView.class);
    target.oneSingleStroke = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.oneSingleStroke, "field 'oneSingleStroke'", TextView.class);
    target.oneSingleDate = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.oneSingleDate, "field 'oneSingleDate'", TextView.class);
    target.oneSingleMonth = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.oneSingleMonth, "field 'oneSingleMonth'", TextView.class);
    target.twoSingleStroke = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.twoSingleStroke, "field 'twoSingleStroke'", TextView.class);
    target.twoSingleDate = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.twoSingleDate, "field 'twoSingleDate'", TextView.class);
    target.twoSingleMonth = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.twoSingleMonth, "field 'twoSingleMonth'", TextView.class);
    target.first_img = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.first_img, "field 'first_img'", ImageView.class);
    target.second_img = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.second_img, "field 'second_img'", ImageView.class);
    target.ly_bottom = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.ly_bottom, "field 'ly_bottom'", LinearLayout.class);
    View view;
    // The description string names the method that needed the view and appears in the exception if
    // the view is absent.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.ly_btn, "method 'onClick'");
    lyBtnView = view;
    // The debouncing listener drops a repeated tap that arrives in quick succession before onClick
    // is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeductioncertificationActivity target = this.target;
    // A second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the binding is already marked
    // released.
    this.target = null;

    target.titlebarView = null;
    target.singleStroke = null;
    target.singleDate = null;
    target.singleMonth = null;
    target.oneSingleStroke = null;
    target.oneSingleDate = null;
    target.oneSingleMonth = null;
    target.twoSingleStroke = null;
    target.twoSingleDate = null;
    target.twoSingleMonth = null;
    target.first_img = null;
    target.second_img = null;
    target.ly_bottom = null;

    // Removing the listener releases the anonymous listener, which holds the activity through the
    // captured target.
    lyBtnView.setOnClickListener(null);
    lyBtnView = null;
  }
}
