/*
 * Binds the activity's annotated views. The constructor looks up each id in the source view,
 * assigns the typed field and routes six clickable views to onViewClicked through
 * DebouncingOnClickListener. The clickable views are kept so that unbind can detach their
 * listeners and drop every reference.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class ScanCodeUpThreedActivtiy_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. Its being null marks the binding as already
   * released.
   */
  public ScanCodeUpThreedActivtiy target;

  public View addCardView;

  public View nextView;

  public View backView;

  public View cityView;

  public View bankBranchView;

  public View bankView;

  /**
   * Each lookup is a required one, so a layout missing any of these ids fails here instead of
   * later at a click.
   */
  public ScanCodeUpThreedActivtiy_ViewBinding(final ScanCodeUpThreedActivtiy target, View source) {
    this.target = target;

    View view;
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", TextView.class);
    target.edt_phoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phoneNumber, "field 'edt_phoneNumber'", EditText.class);
    target.bank_num = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bank_num'", EditText.class);
    // add_card_rl is both a field and a click target. It is looked up once, cast to ImageView and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.add_card_rl, "field 'add_card_rl' and method 'onViewClicked'");
    target.add_card_rl = Utils.castView(view, R.id.add_card_rl, "field 'add_card_rl'", ImageView.class);
    addCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edt_Bank = Utils.findRequiredViewAsType(source, R.id.edt_Bank, "field 'edt_Bank'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.bankBranch = Utils.findRequiredViewAsType(source, R.id.bankBranch, "field 'bankBranch'", TextView.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titlebarView'", TitlebarView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", LinearLayout.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four views have no field in the activity and are bound only for clicks. The local
    // reference is the only way to reach them later.
    view = Utils.findRequiredView(source, R.id.ly_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cityRel, "method 'onViewClicked'");
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bankBranchRel, "method 'onViewClicked'");
    bankBranchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bankRel, "method 'onViewClicked'");
    bankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScanCodeUpThreedActivtiy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_name = null;
    target.edt_phoneNumber = null;
    target.bank_num = null;
    target.add_card_rl = null;
    target.edt_Bank = null;
    target.tv_city = null;
    target.bankBranch = null;
    target.titlebarView = null;
    target.btn_next = null;

    // Listeners are removed before each view reference is dropped, so retained views no longer
    // call into the released activity.
    addCardView.setOnClickListener(null);
    addCardView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    bankBranchView.setOnClickListener(null);
    bankBranchView = null;
    bankView.setOnClickListener(null);
    bankView = null;
  }
}
