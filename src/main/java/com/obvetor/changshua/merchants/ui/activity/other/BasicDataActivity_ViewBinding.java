/*
 * Connects BasicDataActivity to its layout. The constructor finds twenty views by id in source,
 * casts each to its field's type and stores it in the activity, and nine of them also get a click
 * forwarder to onViewClicked. Those nine views are kept in this object's own fields too, since
 * unbind first nulls all twenty activity fields and then still needs the views to remove their
 * listeners. A missing id or wrong view type fails during construction; unbind can be called once.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class BasicDataActivity_ViewBinding implements Unbinder {
  public BasicDataActivity target;

  /**
   * Each of the nine View fields below mirrors one clickable activity field (this one mIvFront)
   * and exists so unbind can detach its listener.
   */
  public View frontIdCardView;

  public View reverseIdCardView;

  public View livingView;

  public View doorHeadView;

  public View cashierDeskView;

  public View indoorSettingView;

  public View cityView;

  public View nextButtonView;

  public View fanweiView;

  public BasicDataActivity_ViewBinding(final BasicDataActivity target, View source) {
    this.target = target;

    View view;
    target.ly_top_img = Utils.findRequiredViewAsType(source, R.id.ly_top_img, "field 'ly_top_img'", ImageView.class);
    target.ly_1 = Utils.findRequiredViewAsType(source, R.id.ly_1, "field 'ly_1'", LinearLayout.class);
    // The quoted description only appears in the exception message if iv_front_id_card is not in
    // source; it names both the field and the click method bound here.
    view = Utils.findRequiredView(source, R.id.iv_front_id_card, "field 'mIvFront' and method 'onViewClicked'");
    target.mIvFront = Utils.castView(view, R.id.iv_front_id_card, "field 'mIvFront'", ImageView.class);
    frontIdCardView = view;
    // All nine forwarders call the same onViewClicked, so the activity has to branch on the
    // clicked view's id; each listener captures target and keeps it reachable until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reverse_id_card, "field 'mIvReverse' and method 'onViewClicked'");
    target.mIvReverse = Utils.castView(view, R.id.iv_reverse_id_card, "field 'mIvReverse'", ImageView.class);
    reverseIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_living_id, "field 'mLiving' and method 'onViewClicked'");
    target.mLiving = Utils.castView(view, R.id.iv_living_id, "field 'mLiving'", ImageView.class);
    livingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_1, tv_2 and tv_3 are display-only and get no listener, so they have no holder field.
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_door_head, "field 'img_door_head' and method 'onViewClicked'");
    target.img_door_head = Utils.castView(view, R.id.img_door_head, "field 'img_door_head'", ImageView.class);
    doorHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cashier_desk, "field 'img_cashier_desk' and method 'onViewClicked'");
    target.img_cashier_desk = Utils.castView(view, R.id.img_cashier_desk, "field 'img_cashier_desk'", ImageView.class);
    cashierDeskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_indoor_setting, "field 'img_indoor_setting' and method 'onViewClicked'");
    target.img_indoor_setting = Utils.castView(view, R.id.img_indoor_setting, "field 'img_indoor_setting'", ImageView.class);
    indoorSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field tv_name is bound from id ed_name as a TextView; an EditText in the layout would
    // pass the cast since EditText extends TextView, and the same goes for edt_card_num.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'tv_name'", TextView.class);
    target.edt_card_num = Utils.findRequiredViewAsType(source, R.id.edt_card_num, "field 'edt_card_num'", TextView.class);
    // time and, further down, titlebarView use ids from butterknife.R, while every other id here
    // comes from the app's R.
    target.time = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'time'", TextView.class);
    target.mEdtBusinessName = Utils.findRequiredViewAsType(source, R.id.edt_business_name, "field 'mEdtBusinessName'", EditText.class);
    // tv_city is clickable as well, so a tap on the city text reaches onViewClicked like the image
    // views above.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onViewClicked'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // edt_detailed_address and mEdtBusinessName are plain inputs with no click handling.
    target.edt_detailed_address = Utils.findRequiredViewAsType(source, R.id.edt_detailed_address, "field 'edt_detailed_address'", EditText.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titlebarView'", TitlebarView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fanwei, "field 'tv_fanwei' and method 'onViewClicked'");
    target.tv_fanwei = Utils.castView(view, R.id.tv_fanwei, "field 'tv_fanwei'", TextView.class);
    fanweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BasicDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulls this.target before any clearing so a repeated call fails the check instead of clearing
    // twice.
    this.target = null;

    // Nulls all twenty fields the constructor filled, so the activity keeps no view references
    // after unbind.
    target.ly_top_img = null;
    target.ly_1 = null;
    target.mIvFront = null;
    target.mIvReverse = null;
    target.mLiving = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.img_door_head = null;
    target.img_cashier_desk = null;
    target.img_indoor_setting = null;
    target.tv_name = null;
    target.edt_card_num = null;
    target.time = null;
    target.mEdtBusinessName = null;
    target.tv_city = null;
    target.edt_detailed_address = null;
    target.titlebarView = null;
    target.btn_next = null;
    target.tv_fanwei = null;

    // The holder fields still point at the views, which is why listeners can be removed after the
    // activity fields above are gone; clearing them drops each listener's reference to the
    // activity.
    frontIdCardView.setOnClickListener(null);
    frontIdCardView = null;
    reverseIdCardView.setOnClickListener(null);
    reverseIdCardView = null;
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
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    fanweiView.setOnClickListener(null);
    fanweiView = null;
  }
}
