/*
 * Finds the store step's views under a given root and fills sixteen activity fields. Taps on
 * fourteen ids go to the activity's onClick through ButterKnife's debouncing listener, which drops
 * a tap that follows another too closely. Ten views are only written into fields, eight only get a
 * listener, and six get both. The constructor does all of this in one pass. unbind reverses it and
 * may run only once: it nulls the sixteen fields and removes the fourteen listeners.
 */
package com.obvetor.changshua.merchants.ui.activity.standard;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

/**
 * Binds the store step of the store report and routes its fourteen clickable ids to onClick.
 * Each click goes through a debouncing listener.
 */
public class RzStandardstoreActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. It is null after unbind, which makes a second unbind throw.
   */
  public RzStandardstoreActivity target;

  /**
   * Each of the fourteen View fields below keeps one click source so that unbind can detach its
   * listener.
   */
  public View rlChooseSettleView;

  public View rlChooseView;

  public View edtCardTimeEndView;

  public View rlFanweiView;

  public View rlAddressView;

  public View tvDemoView;

  public View btnNextView;

  public View imgBusinesslicenseView;

  public View imgDoorHeadView;

  public View imgCashierDeskView;

  public View imgIndoorSettingView;

  public View edtCardTimeView;

  public View lyMubanDownView;

  public View lyMchView;

  public RzStandardstoreActivity_ViewBinding(final RzStandardstoreActivity target, View source) {
    this.target = target;

    View view;
    // These ten lookups only fill fields and attach no listener. Each throws if its id is missing
    // under source or the view has another type, and the quoted text names the field in that
    // error.
    target.edt_card_num = Utils.findRequiredViewAsType(source, R.id.edt_card_num, "field 'edt_card_num'", EditText.class);
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    target.edt_detailed_address = Utils.findRequiredViewAsType(source, R.id.edt_detailed_address, "field 'edt_detailed_address'", EditText.class);
    // rl_bzOrOwer must be a RelativeLayout in the layout, or the type check throws here.
    target.rl_bzOrOwer = Utils.findRequiredViewAsType(source, R.id.rl_bzOrOwer, "field 'rl_bzOrOwer'", RelativeLayout.class);
    target.tv_settle = Utils.findRequiredViewAsType(source, R.id.tv_settle, "field 'tv_settle'", TextView.class);
    target.tv_choose_mch = Utils.findRequiredViewAsType(source, R.id.tv_choose_mch, "field 'tv_choose_mch'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_fanwei = Utils.findRequiredViewAsType(source, R.id.tv_fanwei, "field 'tv_fanwei'", TextView.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    // A "method" only binding keeps the view just in the local field. The activity itself gets no
    // reference to it.
    view = Utils.findRequiredView(source, R.id.rl_choose_settle, "method 'onClick'");
    rlChooseSettleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the fourteen listeners calls the same onClick with the tapped view, which is the
        // only sign of where the tap came from.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose, "method 'onClick'");
    rlChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // For an id that is both a field and a click source, the view is found once and then cast to
    // TextView. The activity's field and the listener share that object, and a layout type other
    // than TextView throws.
    view = Utils.findRequiredView(source, R.id.edt_card_time_end, "field 'edt_card_time_end' and method 'onClick'");
    target.edt_card_time_end = Utils.castView(view, R.id.edt_card_time_end, "field 'edt_card_time_end'", TextView.class);
    edtCardTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fanwei, "method 'onClick'");
    rlFanweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvDemo, btn_next, ly_mubanDown and ly_mch follow the same listener-only pattern as the row
    // ids above.
    view = Utils.findRequiredView(source, R.id.tvDemo, "method 'onClick'");
    tvDemoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four image ids follow the field-plus-listener pattern, each cast to ImageView.
    view = Utils.findRequiredView(source, R.id.img_businesslicense, "field 'img_businesslicense' and method 'onClick'");
    target.img_businesslicense = Utils.castView(view, R.id.img_businesslicense, "field 'img_businesslicense'", ImageView.class);
    imgBusinesslicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_door_head, "field 'img_door_head' and method 'onClick'");
    target.img_door_head = Utils.castView(view, R.id.img_door_head, "field 'img_door_head'", ImageView.class);
    imgDoorHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cashier_desk, "field 'img_cashier_desk' and method 'onClick'");
    target.img_cashier_desk = Utils.castView(view, R.id.img_cashier_desk, "field 'img_cashier_desk'", ImageView.class);
    imgCashierDeskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_indoor_setting, "field 'img_indoor_setting' and method 'onClick'");
    target.img_indoor_setting = Utils.castView(view, R.id.img_indoor_setting, "field 'img_indoor_setting'", ImageView.class);
    imgIndoorSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup stands on its own, so the order of these blocks has no effect on the result.
    view = Utils.findRequiredView(source, R.id.edt_card_time, "field 'edt_card_time' and method 'onClick'");
    target.edt_card_time = Utils.castView(view, R.id.edt_card_time, "field 'edt_card_time'", TextView.class);
    edtCardTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_mubanDown, "method 'onClick'");
    lyMubanDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_mch, "method 'onClick'");
    lyMchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor. Once it has run, every bound field of the activity is null, so code
   * that touches them afterwards gets a NullPointerException.
   */
  @Override
  public void unbind() {
    RzStandardstoreActivity target = this.target;
    // A second call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The sixteen fields are cleared in a different order from the lookups. Nothing depends on
    // that order.
    target.img_indoor_setting = null;
    target.img_cashier_desk = null;
    target.img_door_head = null;
    target.edt_card_num = null;
    target.edt_card_time = null;
    target.edt_card_time_end = null;
    target.edt_name = null;
    target.edt_detailed_address = null;
    target.img_businesslicense = null;
    target.rl_bzOrOwer = null;
    target.tv_settle = null;
    target.tv_choose_mch = null;
    target.tv_city = null;
    target.tv_remark = null;
    target.tv_fanwei = null;
    target.titlebarView = null;

    // Each listener holds target, so all fourteen are removed before the view references are
    // dropped. Any of these fields left unset by the constructor would cause a
    // NullPointerException here.
    rlChooseSettleView.setOnClickListener(null);
    rlChooseSettleView = null;
    rlChooseView.setOnClickListener(null);
    rlChooseView = null;
    edtCardTimeEndView.setOnClickListener(null);
    edtCardTimeEndView = null;
    rlFanweiView.setOnClickListener(null);
    rlFanweiView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    tvDemoView.setOnClickListener(null);
    tvDemoView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    imgBusinesslicenseView.setOnClickListener(null);
    imgBusinesslicenseView = null;
    imgDoorHeadView.setOnClickListener(null);
    imgDoorHeadView = null;
    imgCashierDeskView.setOnClickListener(null);
    imgCashierDeskView = null;
    imgIndoorSettingView.setOnClickListener(null);
    imgIndoorSettingView = null;
    edtCardTimeView.setOnClickListener(null);
    edtCardTimeView = null;
    lyMubanDownView.setOnClickListener(null);
    lyMubanDownView = null;
    lyMchView.setOnClickListener(null);
    lyMchView = null;
  }
}
