/*
 * Binds BasicDataNewActivity's views to its fields and routes taps on nine views to its single
 * onViewClicked(View) handler. The constructor looks up each id under source and assigns the typed
 * view to the activity's public fields. It also keeps every clickable view in a field of this
 * class so that unbind can later detach that view's listener. unbind clears the sixteen activity
 * fields and the nine listeners, and it may run only once per binding.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class BasicDataNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value here is how a second unbind call is detected.
   */
  public BasicDataNewActivity target;

  /**
   * livingView through fanweiView hold the clicked views only so that unbind can remove their
   * listeners. cardView and settleView have no matching field on the activity.
   */
  public View livingView;

  public View doorHeadView;

  public View cashierDeskView;

  public View indoorSettingView;

  public View cityView;

  public View nextView;

  public View cardView;

  public View settleView;

  public View fanweiView;

  /**
   * Must run after the layout is inflated into source. If an id is missing from source,
   * findRequiredView throws IllegalStateException, and the message quotes the description string.
   * For example, a missing iv_living_id names field 'mLiving' and method 'onViewClicked'. Views
   * bound before the failure stay assigned on the activity.
   */
  public BasicDataNewActivity_ViewBinding(final BasicDataNewActivity target, View source) {
    this.target = target;

    View view;
    // Uses findRequiredView followed by castView, rather than findRequiredViewAsType, because the
    // same View is needed both for the typed field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.iv_living_id, "field 'mLiving' and method 'onViewClicked'");
    target.mLiving = Utils.castView(view, R.id.iv_living_id, "field 'mLiving'", ImageView.class);
    livingView = view;
    // Each debouncing listener drops a click that arrives before the main thread re-enables clicks
    // after the previous one. The flag is shared, so two quick taps on different bound views
    // deliver only the first. All taps go to onViewClicked, which must tell the views apart by
    // v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_door_head, "field 'img_door_head' and method 'onViewClicked'");
    target.img_door_head = Utils.castView(view, R.id.img_door_head, "field 'img_door_head'", ImageView.class);
    doorHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cashier_desk, "field 'img_cashier_desk' and method 'onViewClicked'");
    target.img_cashier_desk = Utils.castView(view, R.id.img_cashier_desk, "field 'img_cashier_desk'", ImageView.class);
    cashierDeskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_indoor_setting, "field 'img_indoor_setting' and method 'onViewClicked'");
    target.img_indoor_setting = Utils.castView(view, R.id.img_indoor_setting, "field 'img_indoor_setting'", ImageView.class);
    indoorSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEdtBusinessName = Utils.findRequiredViewAsType(source, R.id.edt_business_name, "field 'mEdtBusinessName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onViewClicked'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edt_detailed_address = Utils.findRequiredViewAsType(source, R.id.edt_detailed_address, "field 'edt_detailed_address'", EditText.class);
    // The title id is read from butterknife.R, while every other id here comes from
    // com.obvetor.linkage.merchants.R.
    target.titlebarView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titlebarView'", TitlebarView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fanwei, "field 'tv_fanwei' and method 'onViewClicked'");
    target.tv_fanwei = Utils.castView(view, R.id.tv_fanwei, "field 'tv_fanwei'", TextView.class);
    fanweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ed_cardName and ed_cardNo are cast to TextView, which also succeeds when the layout element
    // is an EditText, since EditText extends TextView.
    target.ed_cardName = Utils.findRequiredViewAsType(source, R.id.ed_cardName, "field 'ed_cardName'", TextView.class);
    target.ed_cardNo = Utils.findRequiredViewAsType(source, R.id.ed_cardNo, "field 'ed_cardNo'", TextView.class);
    target.ly_1 = Utils.findRequiredViewAsType(source, R.id.ly_1, "field 'ly_1'", ImageView.class);
    // img_Card and img_Settle get only a listener and no activity field, so the description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.img_Card, "method 'onViewClicked'");
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Settle, "method 'onViewClicked'");
    settleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first makes a repeated call fail at the
    // check instead of reaching the already-nulled view fields below.
    BasicDataNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the sixteen view fields on the activity so that it no longer points at the view
    // hierarchy.
    target.mLiving = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.img_door_head = null;
    target.img_cashier_desk = null;
    target.img_indoor_setting = null;
    target.mEdtBusinessName = null;
    target.tv_city = null;
    target.edt_detailed_address = null;
    target.titlebarView = null;
    target.btn_next = null;
    target.tv_fanwei = null;
    target.ed_cardName = null;
    target.ed_cardNo = null;
    target.ly_1 = null;

    // Detaching each listener drops the view's reference to the anonymous listener, which captures
    // target. Every view field here is non-null at this point because the constructor completed.
    livingView.setOnClickListener(null);
    livingView = null;
    doorHeadView.setOnClickListener(null);
    doorHeadView = null;
    cashierDeskView.setOnClickListener(null);
    cashierDeskView = null;
    indoorSettingView.setOnClickListener(null);
    indoorSettingView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    fanweiView.setOnClickListener(null);
    fanweiView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    settleView.setOnClickListener(null);
    settleView = null;
  }
}
