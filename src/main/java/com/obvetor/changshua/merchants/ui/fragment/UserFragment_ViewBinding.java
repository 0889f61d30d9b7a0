/*
 * Binds UserFragment's view fields to views found under a layout root and routes taps on fourteen
 * views to the fragment's single onClick(View) method; unbind undoes all of it. The constructor
 * looks up each view by ID through ButterKnife's Utils, which throw when an ID is absent or the
 * view has the wrong type. It also stores every clickable view in a field of this object so that
 * its listener can be removed later. unbind nulls the fragment's view fields and detaches each
 * listener, and it may run only once per binding.
 */
package com.obvetor.changshua.merchants.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.linkage.merchants.R;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is null after unbind, which is how a second unbind call is detected.
   */
  public UserFragment target;

  /**
   * Views with click listeners attached, kept so unbind can detach them. Several of them
   * (feed_back, checkForUpdates, customer_service and others) have no matching fragment field, so
   * these fields are the only references held to them.
   */
  public View certificationView;
  public View headImgView;
  public View eyesImgView;
  public View vipOrMerView;
  public View activityView;
  public View feedBackView;
  public View checkForUpdatesView;
  public View customerServiceView;
  public View agreementView;
  public View aboutUsView;
  public View meSettingView;
  public View receiptWalletView;
  public View activeWalletView;
  public View toAmountView;

  /**
   * source is the root that every ID below is searched under; each of these IDs must exist there,
   * or the constructor throws part-way through.
   */
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // This ID is taken from com.umeng.cconfig.R, not the app's R class, so it resolves to whatever
    // value that class assigns to scrollView.
    target.scrollView = Utils.findRequiredViewAsType(source, com.umeng.cconfig.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.me_nickname = Utils.findRequiredViewAsType(source, R.id.me_nickname, "field 'me_nickname'", TextView.class);
    target.me_sn = Utils.findRequiredViewAsType(source, R.id.me_sn, "field 'me_sn'", TextView.class);
    // view is reused for each clickable lookup. findRequiredView fetches it, castView type-checks
    // it for the fragment field, and the same reference is saved in the matching *View field.
    View view;
    view = Utils.findRequiredView(source, R.id.t_f_certification, "field 'certification' and method 'onClick'");
    target.certification = Utils.castView(view, R.id.t_f_certification, "field 'certification'", TextView.class);
    certificationView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been posted
    // back, so a double tap reaches onClick once. Every clickable view forwards to the same
    // target.onClick, which has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the captured constructor parameter, not this.target, so it still reaches
        // the fragment after unbind clears the field. Only removing the listener in unbind stops
        // these calls.
        target.onClick(p0);
      }
    });
    target.versonName = Utils.findRequiredViewAsType(source, R.id.versonName, "field 'versonName'", TextView.class);
    target.canItBeUpdated = Utils.findRequiredViewAsType(source, R.id.canItBeUpdated, "field 'canItBeUpdated'", TextView.class);
    view = Utils.findRequiredView(source, R.id.headImg, "field 'headImg' and method 'onClick'");
    target.headImg = Utils.castView(view, R.id.headImg, "field 'headImg'", ImageView.class);
    headImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.eyes_img_s, "field 'eyes_img_s' and method 'onClick'");
    target.eyes_img_s = Utils.castView(view, R.id.eyes_img_s, "field 'eyes_img_s'", ImageView.class);
    eyesImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_collection = Utils.findRequiredViewAsType(source, R.id.img_collection, "field 'img_collection'", ImageView.class);
    target.tv_collection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tv_collection'", TextView.class);
    target.img_active = Utils.findRequiredViewAsType(source, R.id.img_active, "field 'img_active'", ImageView.class);
    target.tv_active = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'tv_active'", TextView.class);
    target.rl_wallet_bg = Utils.findRequiredViewAsType(source, R.id.rl_wallet_bg, "field 'rl_wallet_bg'", RelativeLayout.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.ly_wallect = Utils.findRequiredViewAsType(source, R.id.ly_wallect, "field 'ly_wallect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_vipOrMer, "field 'ly_vipOrMer' and method 'onClick'");
    target.ly_vipOrMer = Utils.castView(view, R.id.ly_vipOrMer, "field 'ly_vipOrMer'", LinearLayout.class);
    vipOrMerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_vipOrMer = Utils.findRequiredViewAsType(source, R.id.img_vipOrMer, "field 'img_vipOrMer'", ImageView.class);
    target.tv_vipOrMer = Utils.findRequiredViewAsType(source, R.id.tv_vipOrMer, "field 'tv_vipOrMer'", TextView.class);
    target.img_vipOrMer_ing = Utils.findRequiredViewAsType(source, R.id.img_vipOrMer_ing, "field 'img_vipOrMer_ing'", ImageView.class);
    // view_1 is bound as a plain View, with no cast and no listener.
    target.view_1 = Utils.findRequiredView(source, R.id.view_1, "field 'view_1'");
    view = Utils.findRequiredView(source, R.id.ly_activity, "field 'ly_activity' and method 'onClick'");
    target.ly_activity = Utils.castView(view, R.id.ly_activity, "field 'ly_activity'", LinearLayout.class);
    activityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_activity = Utils.findRequiredViewAsType(source, R.id.img_activity, "field 'img_activity'", ImageView.class);
    target.tv_activity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tv_activity'", TextView.class);
    target.img_activity_ing = Utils.findRequiredViewAsType(source, R.id.img_activity_ing, "field 'img_activity_ing'", ImageView.class);
    // For this view and the ones after it, only the listener is bound; the fragment gets no field.
    view = Utils.findRequiredView(source, R.id.feed_back, "method 'onClick'");
    feedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkForUpdates, "method 'onClick'");
    checkForUpdatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_service, "method 'onClick'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement, "method 'onClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "method 'onClick'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_setting, "method 'onClick'");
    meSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.receiptWalletLin, "method 'onClick'");
    receiptWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activewalletLin, "method 'onClick'");
    activeWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_amount, "method 'onClick'");
    toAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The first call clears everything, and a second call throws IllegalStateException because
   * target is already null.
   */
  @Override
  public void unbind() {
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first marks the binding as used. The local copy is what the nulling
    // below writes through.
    this.target = null;

    // Drops the fragment's references to the bound views, so any fragment code that touches these
    // fields after unbind sees null.
    target.refreshLayout = null;
    target.scrollView = null;
    target.me_nickname = null;
    target.me_sn = null;
    target.certification = null;
    target.versonName = null;
    target.canItBeUpdated = null;
    target.headImg = null;
    target.amount = null;
    target.eyes_img_s = null;
    target.img_collection = null;
    target.tv_collection = null;
    target.img_active = null;
    target.tv_active = null;
    target.rl_wallet_bg = null;
    target.tv_text = null;
    target.ly_wallect = null;
    target.ly_vipOrMer = null;
    target.img_vipOrMer = null;
    target.tv_vipOrMer = null;
    target.img_vipOrMer_ing = null;
    target.view_1 = null;
    target.ly_activity = null;
    target.img_activity = null;
    target.tv_activity = null;
    target.img_activity_ing = null;

    // Each listener is removed before its reference is dropped. The listeners capture the
    // fragment, so leaving them attached would keep the fragment reachable from the views and
    // still route taps to onClick.
    certificationView.setOnClickListener(null);
    certificationView = null;
    headImgView.setOnClickListener(null);
    headImgView = null;
    eyesImgView.setOnClickListener(null);
    eyesImgView = null;
    vipOrMerView.setOnClickListener(null);
    vipOrMerView = null;
    activityView.setOnClickListener(null);
    activityView = null;
    feedBackView.setOnClickListener(null);
    feedBackView = null;
    checkForUpdatesView.setOnClickListener(null);
    checkForUpdatesView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    meSettingView.setOnClickListener(null);
    meSettingView = null;
    receiptWalletView.setOnClickListener(null);
    receiptWalletView = null;
    activeWalletView.setOnClickListener(null);
    activeWalletView = null;
    toAmountView.setOnClickListener(null);
    toAmountView = null;
  }
}
