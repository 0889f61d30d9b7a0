/*
 * Connects the settlement card fragment's fields to the inflated layout and sends its two
 * clickable views to the fragment's onClick. The constructor looks up each id with ButterKnife's
 * required lookups, which fail with an error naming the field when the id is missing. The
 * addCardView and updataCardView fields keep the clickable views so that unbind can detach their
 * listeners. unbind clears the fragment's view fields and the listeners, and it can be called only
 * once.
 */
package com.obvetor.changshua.merchants.ui.activity.cardpackage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.linkage.merchants.R;

public class SettlementCardFragment_ViewBinding implements Unbinder {
  public SettlementCardFragment target;

  public View addCardView;

  public View updataCardView;

  public SettlementCardFragment_ViewBinding(final SettlementCardFragment target, View source) {
    this.target = target;

    View view;
    // addCard serves both as a field and as a click target, so one lookup fills the field and also
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.addCard, "field 'addCard' and method 'onClick'");
    target.addCard = Utils.castView(view, R.id.addCard, "field 'addCard'", TextView.class);
    addCardView = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so a double tap does not open the
    // target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.updataCard, "field 'updataCard' and method 'onClick'");
    target.updataCard = Utils.castView(view, R.id.updataCard, "field 'updataCard'", LinearLayout.class);
    updataCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views are display-only, so they are looked up with a type check and get no
    // listener.
    target.cardRel = Utils.findRequiredViewAsType(source, R.id.cardRel, "field 'cardRel'", RelativeLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
  }

  @Override
  public void unbind() {
    SettlementCardFragment target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addCard = null;
    target.updataCard = null;
    target.cardRel = null;
    target.img = null;
    target.name = null;
    target.number = null;

    // Detaching the listeners stops the views from holding the fragment through the anonymous
    // listeners after the bindings are cleared.
    addCardView.setOnClickListener(null);
    addCardView = null;
    updataCardView.setOnClickListener(null);
    updataCardView = null;
  }
}
