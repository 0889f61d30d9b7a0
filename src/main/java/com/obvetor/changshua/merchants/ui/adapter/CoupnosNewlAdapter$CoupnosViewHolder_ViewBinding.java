/*
 * Does the same for CoupnosViewHolder: it wires the holder's sixteen fields to views in the coupon
 * row layout and releases them on unbind. The holder calls ButterKnife.bind in its constructor,
 * which runs this binding before the holder reads text colours from seven of these views. Every
 * lookup must therefore succeed before the holder can be built.
 */
package com.obvetor.changshua.merchants.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.linkage.merchants.R;

public class CoupnosNewlAdapter$CoupnosViewHolder_ViewBinding implements Unbinder {
  public CoupnosNewlAdapter.CoupnosViewHolder target;

  /**
   * All sixteen lookups run in order before the constructor returns. If any id is missing or its
   * view has an unexpected class, the exception stops binding, and the holder's later colour
   * capture never runs.
   */
  public CoupnosNewlAdapter$CoupnosViewHolder_ViewBinding(
      CoupnosNewlAdapter.CoupnosViewHolder target, View source) {
    this.target = target;

    target.coupnosNum = Utils.findRequiredViewAsType(source, R.id.coupnosNum, "field 'coupnosNum'", TextView.class);
    target.rmbSymbol = Utils.findRequiredViewAsType(source, R.id.rmbSymbol, "field 'rmbSymbol'", TextView.class);
    target.couponsOrderOfDeduction = Utils.findRequiredViewAsType(source, R.id.couponsOrderOfDeduction, "field 'couponsOrderOfDeduction'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.typeOfDeduction = Utils.findRequiredViewAsType(source, R.id.typeOfDeduction, "field 'typeOfDeduction'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.monery = Utils.findRequiredViewAsType(source, R.id.monery, "field 'monery'", TextView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
    target.cardID = Utils.findRequiredViewAsType(source, R.id.cardID, "field 'cardID'", TextView.class);
    target.coupnosBottomTv = Utils.findRequiredViewAsType(source, R.id.coupnosBottomTv, "field 'coupnosBottomTv'", TextView.class);
    target.coupnosBottomImg = Utils.findRequiredViewAsType(source, R.id.coupnosBottomImg, "field 'coupnosBottomImg'", ImageView.class);
    target.itembg = Utils.findRequiredViewAsType(source, R.id.itembg, "field 'itembg'", LinearLayout.class);
    target.middleView = Utils.findRequiredViewAsType(source, R.id.middleView, "field 'middleView'", LinearLayout.class);
    target.coupnosBottomView = Utils.findRequiredViewAsType(source, R.id.coupnosBottomView, "field 'coupnosBottomView'", LinearLayout.class);
    // rootView and titleRel must be RelativeLayouts in the layout, unlike the LinearLayout
    // containers above. A view of another class makes this lookup fail.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.titleRel = Utils.findRequiredViewAsType(source, R.id.titleRel, "field 'titleRel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local so the fields can still be nulled after this.target is cleared. A
    // second call throws IllegalStateException instead of clearing nothing.
    CoupnosNewlAdapter.CoupnosViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coupnosNum = null;
    target.rmbSymbol = null;
    target.couponsOrderOfDeduction = null;
    target.name = null;
    target.typeOfDeduction = null;
    target.time = null;
    target.monery = null;
    target.cardName = null;
    target.cardID = null;
    target.coupnosBottomTv = null;
    target.coupnosBottomImg = null;
    target.itembg = null;
    target.middleView = null;
    target.coupnosBottomView = null;
    target.rootView = null;
    target.titleRel = null;
  }
}
