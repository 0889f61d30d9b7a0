/*
 * Connects the trading card fragment's fields to the inflated layout and wires four click targets
 * to the fragment's onClick, which dispatches by view id. ly_add, ly_add_new and recycler are
 * display fields. expansion is both a field and a click target. addCard, explanation and
 * ly_addCard are click targets only. Each clicked view is kept in its own field so that unbind can
 * detach its listener. unbind clears the fragment fields and the listeners, and it can be called
 * only once.
 */
package com.obvetor.changshua.merchants.ui.activity.cardpackage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.linkage.merchants.R;

public class TradingCardFragment_ViewBinding implements Unbinder {
  public TradingCardFragment target;

  public View expansionView;

  public View addCardView;

  public View explanationView;

  public View lyAddCardView;

  public TradingCardFragment_ViewBinding(final TradingCardFragment target, View source) {
    this.target = target;

    View view;
    // These three views get no listener, so they are looked up with a type check only.
    target.ly_add = Utils.findRequiredViewAsType(source, R.id.ly_add, "field 'ly_add'", LinearLayout.class);
    target.ly_add_new = Utils.findRequiredViewAsType(source, R.id.ly_add_new, "field 'ly_add_new'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.expansion, "field 'expansion' and method 'onClick'");
    target.expansion = Utils.castView(view, R.id.expansion, "field 'expansion'", TextView.class);
    expansionView = view;
    // Every listener forwards to the same target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The fragment has no field for addCard, explanation or ly_addCard, yet the layout must still
    // contain them. Otherwise the required lookup fails when the binding is created.
    view = Utils.findRequiredView(source, R.id.addCard, "method 'onClick'");
    addCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.explanation, "method 'onClick'");
    explanationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_addCard, "method 'onClick'");
    lyAddCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TradingCardFragment target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_add = null;
    target.ly_add_new = null;
    target.recycler = null;
    target.expansion = null;

    // All four stored click views have their listeners removed so they no longer reference the
    // fragment.
    expansionView.setOnClickListener(null);
    expansionView = null;
    addCardView.setOnClickListener(null);
    addCardView = null;
    explanationView.setOnClickListener(null);
    explanationView = null;
    lyAddCardView.setOnClickListener(null);
    lyAddCardView = null;
  }
}
