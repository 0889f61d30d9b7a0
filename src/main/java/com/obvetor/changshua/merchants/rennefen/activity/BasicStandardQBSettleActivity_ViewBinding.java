/*
 * Connects the settlement activity's layout to its fields and click handling. The constructor
 * looks up each required view under source and assigns nineteen of them to the activity's fields.
 * It gives ten views a debounced listener that forwards every click to the activity's single
 * onClick(View). Seven clickable views are also stored on the activity; three are clickable only
 * and are kept just in this object's View fields. unbind must run once after construction: it
 * nulls the activity's fields and detaches every listener, and a second call throws.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class BasicStandardQBSettleActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  public BasicStandardQBSettleActivity target;

  /**
   * Each View field below keeps a clickable view so unbind can remove its listener later. For
   * ly_back, btn_next and ly_mubanDown this is the only reference held, because the activity has
   * no field for them.
   */
  public View addCardRlView;

  public View addCardRl2View;

  public View accreditView;

  public View frontIdCardView;

  public View reverseIdCardView;

  public View cardTimeView;

  public View cardTimeEndView;

  public View backView;

  public View nextView;

  public View templateDownloadView;

  /**
   * Every listed id must exist in source. findRequiredView and findRequiredViewAsType throw when a
   * view is missing or has the wrong type, and the quoted text names the field or method in the
   * message. A layout that drops or retypes an id therefore fails here instead of leaving a null
   * field.
   */
  public BasicStandardQBSettleActivity_ViewBinding(final BasicStandardQBSettleActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: the view is found once as a plain View,
    // cast for the activity field where there is one, and remembered for unbind.
    View view;
    // The radio group, its two buttons and the two layouts get no listener from this binding, so
    // any reaction to the selection has to be registered elsewhere.
    target.rg_1 = Utils.findRequiredViewAsType(source, R.id.rg_1, "field 'rg_1'", RadioGroup.class);
    target.rbLegal = Utils.findRequiredViewAsType(source, R.id.rbLegal, "field 'rbLegal'", RadioButton.class);
    target.rbLegal_no = Utils.findRequiredViewAsType(source, R.id.rbLegal_no, "field 'rbLegal_no'", RadioButton.class);
    target.ly_Legal = Utils.findRequiredViewAsType(source, R.id.ly_Legal, "field 'ly_Legal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_card_rl, "field 'add_card_rl' and method 'onClick'");
    target.add_card_rl = Utils.castView(view, R.id.add_card_rl, "field 'add_card_rl'", ImageView.class);
    addCardRlView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All ten listeners call the same target.onClick, so the activity has to tell sources
        // apart by the clicked view, for example its id. A new clickable view needs a matching
        // case there.
        target.onClick(clicked);
      }
    });
    target.tv_name_right = Utils.findRequiredViewAsType(source, R.id.tv_name_right, "field 'tv_name_right'", TextView.class);
    target.ly_Legal_no = Utils.findRequiredViewAsType(source, R.id.ly_Legal_no, "field 'ly_Legal_no'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_card_rl_2, "field 'add_card_rl_2' and method 'onClick'");
    target.add_card_rl_2 = Utils.castView(view, R.id.add_card_rl_2, "field 'add_card_rl_2'", ImageView.class);
    addCardRl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_accredit, "field 'iv_accredit' and method 'onClick'");
    target.iv_accredit = Utils.castView(view, R.id.iv_accredit, "field 'iv_accredit'", ImageView.class);
    accreditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_front_id_card, "field 'iv_front_id_card' and method 'onClick'");
    target.iv_front_id_card = Utils.castView(view, R.id.iv_front_id_card, "field 'iv_front_id_card'", ImageView.class);
    frontIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reverse_id_card, "field 'iv_reverse_id_card' and method 'onClick'");
    target.iv_reverse_id_card = Utils.castView(view, R.id.iv_reverse_id_card, "field 'iv_reverse_id_card'", ImageView.class);
    reverseIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    target.edt_card_num = Utils.findRequiredViewAsType(source, R.id.edt_card_num, "field 'edt_card_num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edt_card_time, "field 'edt_card_time' and method 'onClick'");
    // Although it is named like the EditText fields, edt_card_time is cast to TextView and is
    // clickable. castView throws if the layout holds a view that is not a TextView.
    target.edt_card_time = Utils.castView(view, R.id.edt_card_time, "field 'edt_card_time'", TextView.class);
    cardTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_card_time_end, "field 'edt_card_time_end' and method 'onClick'");
    target.edt_card_time_end = Utils.castView(view, R.id.edt_card_time_end, "field 'edt_card_time_end'", TextView.class);
    cardTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edt_cardNumber = Utils.findRequiredViewAsType(source, R.id.edt_cardNumber, "field 'edt_cardNumber'", EditText.class);
    target.edt_card_phone = Utils.findRequiredViewAsType(source, R.id.edt_card_phone, "field 'edt_card_phone'", EditText.class);
    // tv_next is stored with no listener; taps for the next step are wired through btn_next
    // further down.
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titlebarView'", TitlebarView.class);
    // The last three ids are bound for clicks only, so their views are reachable only through this
    // binding's fields.
    view = Utils.findRequiredView(source, R.id.ly_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_mubanDown, "method 'onClick'");
    templateDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local before clearing the field lets the rest of unbind reach the
    // activity while this binding already reads as cleared.
    BasicStandardQBSettleActivity target = this.target;
    // Calling unbind a second time throws here, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields releases the views while the activity object may still
    // live. Any later use of these fields gets a NullPointerException.
    target.rg_1 = null;
    target.rbLegal = null;
    target.rbLegal_no = null;
    target.ly_Legal = null;
    target.add_card_rl = null;
    target.tv_name_right = null;
    target.ly_Legal_no = null;
    target.add_card_rl_2 = null;
    target.iv_accredit = null;
    target.iv_front_id_card = null;
    target.iv_reverse_id_card = null;
    target.edt_name = null;
    target.edt_card_num = null;
    target.edt_card_time = null;
    target.edt_card_time_end = null;
    target.edt_cardNumber = null;
    target.edt_card_phone = null;
    target.tv_next = null;
    target.titlebarView = null;

    // Each listener is an anonymous class that captures target, so clearing it removes the path
    // from the view back to the activity. The binding's own field is then nulled so it holds no
    // views either.
    addCardRlView.setOnClickListener(null);
    addCardRlView = null;
    addCardRl2View.setOnClickListener(null);
    addCardRl2View = null;
    accreditView.setOnClickListener(null);
    accreditView = null;
    frontIdCardView.setOnClickListener(null);
    frontIdCardView = null;
    reverseIdCardView.setOnClickListener(null);
    reverseIdCardView = null;
    cardTimeView.setOnClickListener(null);
    cardTimeView = null;
    cardTimeEndView.setOnClickListener(null);
    cardTimeEndView = null;
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    templateDownloadView.setOnClickListener(null);
    templateDownloadView = null;
  }
}
