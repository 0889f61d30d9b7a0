/*
 * Connects IdentityCardStandardActivity to its layout. The constructor looks up each view by id,
 * stores it in the activity's public fields, and routes clicks on the front image, back image and
 * submit views to onViewClicked. It keeps those three views so that unbind can remove their
 * listeners. unbind clears every field it set, and calling it twice throws IllegalStateException.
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

public class IdentityCardStandardActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  public IdentityCardStandardActivity target;

  public View frontView;

  public View reverseView;

  public View submitView;

  /**
   * Each required lookup throws if the layout lacks that id; title and time use butterknife.R ids,
   * and the rest use the app's R.
   */
  public IdentityCardStandardActivity_ViewBinding(final IdentityCardStandardActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.tv_commissary = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_commissary, "field 'tv_commissary'", TextView.class);
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.iv_front_id_card, "field 'mIvFront' and method 'onViewClicked'");
    target.mIvFront = Utils.castView(view, com.obvetor.linkage.merchants.R.id.iv_front_id_card, "field 'mIvFront'", ImageView.class);
    frontView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.iv_reverse_id_card, "field 'mIvReverse' and method 'onViewClicked'");
    target.mIvReverse = Utils.castView(view, com.obvetor.linkage.merchants.R.id.iv_reverse_id_card, "field 'mIvReverse'", ImageView.class);
    reverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.ed_name, "field 'tv_name'", TextView.class);
    target.edt_card_num = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_card_num, "field 'edt_card_num'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // Submit has no field, only a click binding, so just its view is kept for unbind.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.ly_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    IdentityCardStandardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.tv_commissary = null;
    target.mIvFront = null;
    target.mIvReverse = null;
    target.tv_name = null;
    target.edt_card_num = null;
    target.time = null;

    // Listeners are removed so the views no longer reference the anonymous listeners or, through
    // them, the activity.
    frontView.setOnClickListener(null);
    frontView = null;
    reverseView.setOnClickListener(null);
    reverseView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
