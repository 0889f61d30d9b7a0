/*
 * Connects each CardViewHolder field to its view in the card-pack row, and can later drop those
 * links again. The constructor looks up every id under source and stores the view in target.
 * unbind undoes this once, after which the holder must no longer touch those views.
 */
package com.obvetor.changshua.merchants.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.linkage.merchants.R;

public class CoupnosNewlAdapter$CardViewHolder_ViewBinding implements Unbinder {
  public CoupnosNewlAdapter.CardViewHolder target;

  /**
   * Each lookup fails at once, with an exception that names the field, when the id is missing
   * under source or the view has another class. A layout change therefore shows up here instead of
   * as a later null.
   */
  public CoupnosNewlAdapter$CardViewHolder_ViewBinding(CoupnosNewlAdapter.CardViewHolder target,
      View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.orderOfDeduction = Utils.findRequiredViewAsType(source, R.id.orderOfDeduction, "field 'orderOfDeduction'", TextView.class);
    target.cardBottomTv = Utils.findRequiredViewAsType(source, R.id.cardBottomTv, "field 'cardBottomTv'", TextView.class);
    target.cardBottomImg = Utils.findRequiredViewAsType(source, R.id.cardBottomImg, "field 'cardBottomImg'", ImageView.class);
    target.cardNum = Utils.findRequiredViewAsType(source, R.id.cardNum, "field 'cardNum'", TextView.class);
    target.cardBottomView = Utils.findRequiredViewAsType(source, R.id.cardBottomView, "field 'cardBottomView'", LinearLayout.class);
    target.rootViewCard = Utils.findRequiredViewAsType(source, R.id.rootViewCard, "field 'rootViewCard'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is already cleared by the first. Nulling every field
    // means the holder no longer references the row's views.
    CoupnosNewlAdapter.CardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.orderOfDeduction = null;
    target.cardBottomTv = null;
    target.cardBottomImg = null;
    target.cardNum = null;
    target.cardBottomView = null;
    target.rootViewCard = null;
  }
}
