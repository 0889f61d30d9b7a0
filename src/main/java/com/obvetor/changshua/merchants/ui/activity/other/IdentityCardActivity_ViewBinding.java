/*
 * Connects IdentityCardActivity's view fields to views found under a source view. Taps on the
 * front image, the back image and the submit area go to onViewClicked through debouncing
 * listeners. The constructor must run first. unbind then clears the fields and the listeners, and
 * it can succeed only once.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class IdentityCardActivity_ViewBinding implements Unbinder {
  public IdentityCardActivity target;

  /**
   * These three views are kept so that unbind can remove their click listeners; the submit view
   * has no matching field on the activity.
   */
  public View viewFront;

  public View viewReverse;

  public View viewSubmit;

  public IdentityCardActivity_ViewBinding(final IdentityCardActivity target, View source) {
    this.target = target;

    View view;
    // The title and time ids resolve through the imported butterknife R, and the other ids through
    // the app's R, named in full.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.tv_commissary = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_commissary, "field 'tv_commissary'", TextView.class);
    // A missing view makes the lookup fail, with this description naming the field and method in
    // the error.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.iv_front_id_card, "field 'mIvFront' and method 'onViewClicked'");
    target.mIvFront = Utils.castView(view, com.obvetor.linkage.merchants.R.id.iv_front_id_card, "field 'mIvFront'", ImageView.class);
    viewFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.iv_reverse_id_card, "field 'mIvReverse' and method 'onViewClicked'");
    target.mIvReverse = Utils.castView(view, com.obvetor.linkage.merchants.R.id.iv_reverse_id_card, "field 'mIvReverse'", ImageView.class);
    viewReverse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.ed_name, "field 'tv_name'", TextView.class);
    target.edt_card_num = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_card_num, "field 'edt_card_num'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.ly_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IdentityCardActivity target = this.target;
    // target is nulled below, so a second call throws here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.tv_commissary = null;
    target.mIvFront = null;
    target.mIvReverse = null;
    target.tv_name = null;
    target.edt_card_num = null;
    target.time = null;

    // The views still hold listeners that reference the activity; clearing them breaks that link.
    viewFront.setOnClickListener(null);
    viewFront = null;
    viewReverse.setOnClickListener(null);
    viewReverse = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
