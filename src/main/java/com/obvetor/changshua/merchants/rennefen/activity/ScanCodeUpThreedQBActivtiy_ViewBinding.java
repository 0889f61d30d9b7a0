/*
 * Connects ScanCodeUpThreedQBActivtiy's bound fields to views in the given source view, and routes
 * six clickable ids into the activity's onViewClicked through debouncing listeners. The
 * constructor does all lookups at once; unbind clears both the fields and the listeners and may
 * run only once per instance.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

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

public class ScanCodeUpThreedQBActivtiy_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and the null also marks that the bindings are cleared.
   */
  public ScanCodeUpThreedQBActivtiy target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  public View viewAddCardRl;

  public View viewBtnNext;

  public View viewLyBack;

  public View viewCityRel;

  public View viewBankBranchRel;

  public View viewBankRel;

  public ScanCodeUpThreedQBActivtiy_ViewBinding(final ScanCodeUpThreedQBActivtiy target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time when the id is missing or the view has another type;
    // the quoted string names the field in that failure.
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", TextView.class);
    target.edt_phoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phoneNumber, "field 'edt_phoneNumber'", EditText.class);
    target.bank_num = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bank_num'", TextView.class);
    // add_card_rl is both a bound field and a click source, so one lookup serves both, checked as
    // ImageView.
    view = Utils.findRequiredView(source, R.id.add_card_rl, "field 'add_card_rl' and method 'onViewClicked'");
    target.add_card_rl = Utils.castView(view, R.id.add_card_rl, "field 'add_card_rl'", ImageView.class);
    viewAddCardRl = view;
    // The debounce stops a quick double tap from calling onViewClicked twice, which could, for
    // example, post the submission twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edt_Bank = Utils.findRequiredViewAsType(source, R.id.edt_Bank, "field 'edt_Bank'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.bankBranch = Utils.findRequiredViewAsType(source, R.id.bankBranch, "field 'bankBranch'", TextView.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", LinearLayout.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ly_back, cityRel, bankBranchRel and bankRel are click sources only, with no field on the
    // target.
    view = Utils.findRequiredView(source, R.id.ly_back, "method 'onViewClicked'");
    viewLyBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cityRel, "method 'onViewClicked'");
    viewCityRel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bankBranchRel, "method 'onViewClicked'");
    viewBankBranchRel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bankRel, "method 'onViewClicked'");
    viewBankRel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScanCodeUpThreedQBActivtiy target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before listeners so the activity no longer points at views after
    // unbinding.
    target.edt_name = null;
    target.edt_phoneNumber = null;
    target.bank_num = null;
    target.add_card_rl = null;
    target.edt_Bank = null;
    target.tv_city = null;
    target.bankBranch = null;
    target.titlebarView = null;
    target.btn_next = null;

    // Detaching each listener drops the reference its anonymous class holds to the target
    // activity.
    viewAddCardRl.setOnClickListener(null);
    viewAddCardRl = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewLyBack.setOnClickListener(null);
    viewLyBack = null;
    viewCityRel.setOnClickListener(null);
    viewCityRel = null;
    viewBankBranchRel.setOnClickListener(null);
    viewBankBranchRel = null;
    viewBankRel.setOnClickListener(null);
    viewBankRel = null;
  }
}
