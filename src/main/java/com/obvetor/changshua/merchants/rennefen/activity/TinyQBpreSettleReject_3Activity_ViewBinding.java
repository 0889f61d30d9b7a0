/*
 * Butter Knife binding for TinyQBpreSettleReject_3Activity. The constructor resolves twenty
 * required views from source into the activity's fields. It attaches a debouncing click listener
 * to ten views, and each one forwards to the activity's single onClick(View). Seven of the clicked
 * views are also activity fields, while ly_back, btn_next and ly_mubanDown are click-only. Every
 * clicked view is kept in this object so that unbind() can detach its listener. unbind() then
 * nulls the activity fields and drops target, and a second call throws.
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

public class TinyQBpreSettleReject_3Activity_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, so null means the bindings were already cleared.
   */
  public TinyQBpreSettleReject_3Activity target;

  /**
   * The View fields from here on hold one view per attached listener, so unbind() can remove each
   * one without another lookup.
   */
  public View viewAddCardRl;

  public View viewAddCardRl2;

  public View viewIvAccredit;

  public View viewIvFrontIdCard;

  public View viewIvReverseIdCard;

  public View viewEdtCardTime;

  public View viewEdtCardTimeEnd;

  public View viewLyBack;

  public View viewBtnNext;

  public View viewLyMubanDown;

  /**
   * Lookups run in order, and the first missing id throws with its quoted description in the
   * message. Fields assigned before that point stay set.
   */
  public TinyQBpreSettleReject_3Activity_ViewBinding(final TinyQBpreSettleReject_3Activity target,
      View source) {
    this.target = target;

    View view;
    // rg_1 and its two radio buttons, plus ly_Legal and ly_Legal_no, are bound as plain fields and
    // get no listener from this binding.
    target.rg_1 = Utils.findRequiredViewAsType(source, R.id.rg_1, "field 'rg_1'", RadioGroup.class);
    target.rbLegal = Utils.findRequiredViewAsType(source, R.id.rbLegal, "field 'rbLegal'", RadioButton.class);
    target.rbLegal_no = Utils.findRequiredViewAsType(source, R.id.rbLegal_no, "field 'rbLegal_no'", RadioButton.class);
    target.ly_Legal = Utils.findRequiredViewAsType(source, R.id.ly_Legal, "field 'ly_Legal'", LinearLayout.class);
    // A view that is both a field and a click target is fetched once as a View and cast with
    // castView to the field's type. That same View is kept for unbind().
    view = Utils.findRequiredView(source, R.id.add_card_rl, "field 'add_card_rl' and method 'onClick'");
    target.add_card_rl = Utils.castView(view, R.id.add_card_rl, "field 'add_card_rl'", ImageView.class);
    viewAddCardRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // being debounced, so only accepted clicks reach onClick.
        target.onClick(p0);
      }
    });
    target.tv_name_right = Utils.findRequiredViewAsType(source, R.id.tv_name_right, "field 'tv_name_right'", TextView.class);
    target.ly_Legal_no = Utils.findRequiredViewAsType(source, R.id.ly_Legal_no, "field 'ly_Legal_no'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_card_rl_2, "field 'add_card_rl_2' and method 'onClick'");
    target.add_card_rl_2 = Utils.castView(view, R.id.add_card_rl_2, "field 'add_card_rl_2'", ImageView.class);
    viewAddCardRl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_accredit, "field 'iv_accredit' and method 'onClick'");
    target.iv_accredit = Utils.castView(view, R.id.iv_accredit, "field 'iv_accredit'", ImageView.class);
    viewIvAccredit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_front_id_card, "field 'iv_front_id_card' and method 'onClick'");
    target.iv_front_id_card = Utils.castView(view, R.id.iv_front_id_card, "field 'iv_front_id_card'", ImageView.class);
    viewIvFrontIdCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reverse_id_card, "field 'iv_reverse_id_card' and method 'onClick'");
    target.iv_reverse_id_card = Utils.castView(view, R.id.iv_reverse_id_card, "field 'iv_reverse_id_card'", ImageView.class);
    viewIvReverseIdCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    target.edt_card_num = Utils.findRequiredViewAsType(source, R.id.edt_card_num, "field 'edt_card_num'", EditText.class);
    // edt_card_time and edt_card_time_end are bound as TextView, not EditText, and each of them
    // takes clicks through onClick.
    view = Utils.findRequiredView(source, R.id.edt_card_time, "field 'edt_card_time' and method 'onClick'");
    target.edt_card_time = Utils.castView(view, R.id.edt_card_time, "field 'edt_card_time'", TextView.class);
    viewEdtCardTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_card_time_end, "field 'edt_card_time_end' and method 'onClick'");
    target.edt_card_time_end = Utils.castView(view, R.id.edt_card_time_end, "field 'edt_card_time_end'", TextView.class);
    viewEdtCardTimeEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edt_cardNumber = Utils.findRequiredViewAsType(source, R.id.edt_cardNumber, "field 'edt_cardNumber'", EditText.class);
    target.edt_card_phone = Utils.findRequiredViewAsType(source, R.id.edt_card_phone, "field 'edt_card_phone'", EditText.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    // The title id comes from butterknife.R, written out in full because the imported R here is
    // the app's own class.
    target.titlebarView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    // ly_back, btn_next and ly_mubanDown get click handlers only, so onClick has to tell all ten
    // sources apart by view id.
    view = Utils.findRequiredView(source, R.id.ly_back, "method 'onClick'");
    viewLyBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_mubanDown, "method 'onClick'");
    viewLyMubanDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TinyQBpreSettleReject_3Activity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are cleared so that the activity no longer holds its views after
    // unbinding.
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
    target.tv_remark = null;

    // Each listener captures target, so it is removed to stop the view hierarchy from keeping the
    // activity reachable.
    viewAddCardRl.setOnClickListener(null);
    viewAddCardRl = null;
    viewAddCardRl2.setOnClickListener(null);
    viewAddCardRl2 = null;
    viewIvAccredit.setOnClickListener(null);
    viewIvAccredit = null;
    viewIvFrontIdCard.setOnClickListener(null);
    viewIvFrontIdCard = null;
    viewIvReverseIdCard.setOnClickListener(null);
    viewIvReverseIdCard = null;
    viewEdtCardTime.setOnClickListener(null);
    viewEdtCardTime = null;
    viewEdtCardTimeEnd.setOnClickListener(null);
    viewEdtCardTimeEnd = null;
    viewLyBack.setOnClickListener(null);
    viewLyBack = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewLyMubanDown.setOnClickListener(null);
    viewLyMubanDown = null;
  }
}
