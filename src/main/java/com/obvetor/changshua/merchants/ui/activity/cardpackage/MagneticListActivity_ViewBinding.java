/*
 * Wires MagneticListActivity's bound fields and click handler to views found under a source view.
 * The constructor looks up each required view and assigns it to the target. It keeps the two
 * clickable views and gives each a debouncing listener that forwards to target.onClick. unbind
 * reverses all of this and can run only once.
 */
package com.obvetor.changshua.merchants.ui.activity.cardpackage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class MagneticListActivity_ViewBinding implements Unbinder {
  public MagneticListActivity target;

  public View expansionView;

  public View addCardView;

  public MagneticListActivity_ViewBinding(final MagneticListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so the
    // layout must contain every bound id.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    View view;
    // The expansion view is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.expansion, "field 'expansion' and method 'onClick'");
    target.expansion = Utils.castView(view, com.obvetor.linkage.merchants.R.id.expansion, "field 'expansion'", TextView.class);
    expansionView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling onClick, which
    // keeps a double tap from toggling twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // addCard is only a click source and has no field, so only the view is kept, for unbind.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.addCard, "method 'onClick'");
    addCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MagneticListActivity target = this.target;
    // The first call sets target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.recyclerView = null;
    target.noDataLin = null;
    target.expansion = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    expansionView.setOnClickListener(null);
    expansionView = null;
    addCardView.setOnClickListener(null);
    addCardView = null;
  }
}
