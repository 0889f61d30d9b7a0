/*
 * Binds HomeFragment's views from an inflated layout, wires their click handlers, and undoes both
 * in unbind. The constructor looks up each id under source through Butterknife's Utils and stores
 * the view straight into the fragment's fields. Utils throws IllegalStateException naming the
 * field when an id is missing or the view has the wrong class. Each clickable view also gets a
 * DebouncingOnClickListener that forwards to target.onViewClicked, and is kept in one of this
 * class's own View fields so unbind can detach it. unbind may be called once, after the
 * constructor has returned.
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
import com.obvetor.changshua.merchants.widget.marqueeview.MarqueeView;
import com.obvetor.linkage.merchants.R;
import com.zhpan.bannerview.BannerViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null, so it also marks whether this
   * binding is still live.
   */
  public HomeFragment target;

  /**
   * Each View field from here down holds one clickable view only so unbind can clear its listener.
   * Each is assigned once in the constructor and set to null in unbind.
   */
  public View leijiMoneyView;

  public View leijiNumView;

  public View homeToEarningsView;

  public View businessInformationView;

  public View terminalInformationView;

  public View settlementManagementView;

  public View cardManangerView;

  public View cardCertificationView;

  public View eyesImgView;

  public View operationGuideView;

  public View attentionLinView;

  public View updateView;

  public View cutImgView;

  public View cutImg1View;

  public View codeliftingView;

  /**
   * This and the next three fields have no matching field on the fragment, because those views are
   * bound for clicks only.
   */
  public View tehuiRenzhengView;

  public View jiaoyiKaRenzhengView;

  public View menuLinView;

  public View huabeiView;

  /**
   * source is the root of the inflated layout, and every id below must exist under it. target is
   * final so the anonymous listeners can capture it. Views are bound in the order written, so if a
   * lookup throws partway, the fields already assigned stay set on target and the rest keep their
   * old values.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;
    // Scratch variable reused for each clickable view until its field and listener are set.
    View view;

    // Views without a click handler are looked up and type-checked in one step with
    // findRequiredViewAsType.
    target.ly_top = Utils.findRequiredViewAsType(source, R.id.ly_top, "field 'ly_top'", LinearLayout.class);
    target.home_replace_6 = Utils.findRequiredViewAsType(source, R.id.home_replace_6, "field 'home_replace_6'", ImageView.class);
    target.home_replace_5 = Utils.findRequiredViewAsType(source, R.id.home_replace_5, "field 'home_replace_5'", ImageView.class);
    target.home_replace_1 = Utils.findRequiredViewAsType(source, R.id.home_replace_1, "field 'home_replace_1'", ImageView.class);
    target.home_replace_2 = Utils.findRequiredViewAsType(source, R.id.home_replace_2, "field 'home_replace_2'", ImageView.class);
    target.home_replace_3 = Utils.findRequiredViewAsType(source, R.id.home_replace_3, "field 'home_replace_3'", ImageView.class);
    target.home_replace_4 = Utils.findRequiredViewAsType(source, R.id.home_replace_4, "field 'home_replace_4'", ImageView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    // The field name differs from the layout id here (netScroview). The same holds for rootView
    // (titleBar) and looperview (tv_message); only the id matters to the lookup.
    target.nestScroview = Utils.findRequiredViewAsType(source, R.id.netScroview, "field 'nestScroview'", NestedScrollView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'rootView'", LinearLayout.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // Clickable views take two steps. findRequiredView fetches the plain View, then castView
    // checks its class, so the same object becomes both the typed fragment field and the untyped
    // holder below. The description names both the field and the method so that a failure message
    // says which binding broke.
    view = Utils.findRequiredView(source, R.id.leiji_money, "field 'leiji_money' and method 'onViewClicked'");
    target.leiji_money = Utils.castView(view, R.id.leiji_money, "field 'leiji_money'", IconFontTextView.class);
    leijiMoneyView = view;
    // The listener captures target, and every clickable view in this class routes to the same
    // onViewClicked, which must tell them apart by v.getId(). DebouncingOnClickListener ignores a
    // click that arrives before the previous click's re-enable has run on the main thread, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is the clicked view itself, the same object as leijiMoneyView.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.leiji_num, "field 'leiji_num' and method 'onViewClicked'");
    target.leiji_num = Utils.castView(view, R.id.leiji_num, "field 'leiji_num'", IconFontTextView.class);
    leijiNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_home_to_earnings, "field 'ly_home_to_earnings' and method 'onViewClicked'");
    target.ly_home_to_earnings = Utils.castView(view, R.id.ly_home_to_earnings, "field 'ly_home_to_earnings'", LinearLayout.class);
    homeToEarningsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_information, "field 'business_information' and method 'onViewClicked'");
    target.business_information = Utils.castView(view, R.id.business_information, "field 'business_information'", LinearLayout.class);
    businessInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.terminal_information, "field 'terminal_information' and method 'onViewClicked'");
    target.terminal_information = Utils.castView(view, R.id.terminal_information, "field 'terminal_information'", LinearLayout.class);
    terminalInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settlement_management, "field 'settlement_management' and method 'onViewClicked'");
    target.settlement_management = Utils.castView(view, R.id.settlement_management, "field 'settlement_management'", RelativeLayout.class);
    settlementManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_mananger, "field 'card_mananger' and method 'onViewClicked'");
    target.card_mananger = Utils.castView(view, R.id.card_mananger, "field 'card_mananger'", RelativeLayout.class);
    cardManangerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_certification, "field 'card_certification' and method 'onViewClicked'");
    target.card_certification = Utils.castView(view, R.id.card_certification, "field 'card_certification'", LinearLayout.class);
    cardCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bussion_name = Utils.findRequiredViewAsType(source, R.id.bussion_name, "field 'bussion_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.eyes_img, "field 'eyes_img' and method 'onViewClicked'");
    target.eyes_img = Utils.castView(view, R.id.eyes_img, "field 'eyes_img'", ImageView.class);
    eyesImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerViewPager.class);
    target.looperview = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'looperview'", MarqueeView.class);
    view = Utils.findRequiredView(source, R.id.ly_operationguide, "field 'ly_operationguide' and method 'onViewClicked'");
    target.ly_operationguide = Utils.castView(view, R.id.ly_operationguide, "field 'ly_operationguide'", LinearLayout.class);
    operationGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.attentionLin, "field 'attentionLin' and method 'onViewClicked'");
    target.attentionLin = Utils.castView(view, R.id.attentionLin, "field 'attentionLin'", LinearLayout.class);
    attentionLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These status and label views only get fields; their text and visibility are left to the
    // fragment.
    target.tv_Audit = Utils.findRequiredViewAsType(source, R.id.tv_Audit, "field 'tv_Audit'", TextView.class);
    target.rl_top_advanced = Utils.findRequiredViewAsType(source, R.id.rl_top_advanced, "field 'rl_top_advanced'", RelativeLayout.class);
    target.ly_advanced = Utils.findRequiredViewAsType(source, R.id.ly_advanced, "field 'ly_advanced'", LinearLayout.class);
    target.ly_topAudit = Utils.findRequiredViewAsType(source, R.id.ly_topAudit, "field 'ly_topAudit'", LinearLayout.class);
    target.ly_samll_logo = Utils.findRequiredViewAsType(source, R.id.ly_samll_logo, "field 'ly_samll_logo'", LinearLayout.class);
    target.tv_samll_tv = Utils.findRequiredViewAsType(source, R.id.tv_samll_tv, "field 'tv_samll_tv'", TextView.class);
    target.rl_unionpayStatus = Utils.findRequiredViewAsType(source, R.id.rl_unionpayStatus, "field 'rl_unionpayStatus'", RelativeLayout.class);
    target.tv_reportFailMsg = Utils.findRequiredViewAsType(source, R.id.tv_reportFailMsg, "field 'tv_reportFailMsg'", TextView.class);
    // ly_update, cutImg and cutImg_1 follow the same two-step pattern. The ImageView cast throws
    // if the layout declares those ids as another class.
    view = Utils.findRequiredView(source, R.id.ly_update, "field 'ly_update' and method 'onViewClicked'");
    target.ly_update = Utils.castView(view, R.id.ly_update, "field 'ly_update'", LinearLayout.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cutImg, "field 'cutImg' and method 'onViewClicked'");
    target.cutImg = Utils.castView(view, R.id.cutImg, "field 'cutImg'", ImageView.class);
    cutImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cutImg_1, "field 'cutImg_1' and method 'onViewClicked'");
    target.cutImg_1 = Utils.castView(view, R.id.cutImg_1, "field 'cutImg_1'", ImageView.class);
    cutImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The codelifting label and container are fields only; clicks for that area come from the
    // separate Codelifting view bound just below.
    target.ly_samll_codelifting = Utils.findRequiredViewAsType(source, R.id.ly_samll_codelifting, "field 'ly_samll_codelifting'", LinearLayout.class);
    target.tv_samll_codelifting = Utils.findRequiredViewAsType(source, R.id.tv_samll_codelifting, "field 'tv_samll_codelifting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Codelifting, "field 'Codelifting' and method 'onViewClicked'");
    target.Codelifting = Utils.castView(view, R.id.Codelifting, "field 'Codelifting'", LinearLayout.class);
    codeliftingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last field-only lookup; every binding after it is click-only.
    target.lahbSingleStrokeAmountLimitStrTv = Utils.findRequiredViewAsType(source, R.id.lahbSingleStrokeAmountLimitStrTv, "field 'lahbSingleStrokeAmountLimitStrTv'", TextView.class);
    // The description names only the method and there is no castView, because the fragment has no
    // field for this view. Only the listener and the holder field reference it.
    view = Utils.findRequiredView(source, R.id.ly_tehuirenzheng, "method 'onViewClicked'");
    tehuiRenzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_jiaoyikarenzheng, "method 'onViewClicked'");
    jiaoyiKaRenzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menuLin, "method 'onViewClicked'");
    menuLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_huabei, "method 'onViewClicked'");
    huabeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the fragment's view fields first, then detaches the listeners. Copying target to a
   * local and nulling the field before any other work makes a repeat call fail at the check
   * instead of reaching already-cleared views.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind stops here, since the field below was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the fragment's references to this view hierarchy. Fragment code that
    // reads them after unbind gets null.
    target.ly_top = null;
    target.home_replace_6 = null;
    target.home_replace_5 = null;
    target.home_replace_1 = null;
    target.home_replace_2 = null;
    target.home_replace_3 = null;
    target.home_replace_4 = null;
    target.title_name = null;
    target.nestScroview = null;
    target.rootView = null;
    target.rl_top = null;
    target.refreshLayout = null;
    target.leiji_money = null;
    target.leiji_num = null;
    target.ly_home_to_earnings = null;
    target.business_information = null;
    target.terminal_information = null;
    target.settlement_management = null;
    target.card_mananger = null;
    target.card_certification = null;
    target.bussion_name = null;
    target.eyes_img = null;
    target.banner = null;
    target.looperview = null;
    target.ly_operationguide = null;
    target.attentionLin = null;
    target.tv_Audit = null;
    target.rl_top_advanced = null;
    target.ly_advanced = null;
    target.ly_topAudit = null;
    target.ly_samll_logo = null;
    target.tv_samll_tv = null;
    target.rl_unionpayStatus = null;
    target.tv_reportFailMsg = null;
    target.ly_update = null;
    target.cutImg = null;
    target.cutImg_1 = null;
    target.ly_samll_codelifting = null;
    target.tv_samll_codelifting = null;
    target.Codelifting = null;
    target.lahbSingleStrokeAmountLimitStrTv = null;

    // Removing each listener drops the view's reference to the anonymous class, which holds
    // target. Without this the views would keep the fragment reachable. None of these fields is
    // null here, because the constructor assigns every one of them before it returns.
    leijiMoneyView.setOnClickListener(null);
    leijiMoneyView = null;
    leijiNumView.setOnClickListener(null);
    leijiNumView = null;
    homeToEarningsView.setOnClickListener(null);
    homeToEarningsView = null;
    businessInformationView.setOnClickListener(null);
    businessInformationView = null;
    terminalInformationView.setOnClickListener(null);
    terminalInformationView = null;
    settlementManagementView.setOnClickListener(null);
    settlementManagementView = null;
    cardManangerView.setOnClickListener(null);
    cardManangerView = null;
    cardCertificationView.setOnClickListener(null);
    cardCertificationView = null;
    eyesImgView.setOnClickListener(null);
    eyesImgView = null;
    operationGuideView.setOnClickListener(null);
    operationGuideView = null;
    attentionLinView.setOnClickListener(null);
    attentionLinView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    cutImgView.setOnClickListener(null);
    cutImgView = null;
    cutImg1View.setOnClickListener(null);
    cutImg1View = null;
    codeliftingView.setOnClickListener(null);
    codeliftingView = null;
    // The click-only views are cleared the same way, even though the fragment never held them.
    tehuiRenzhengView.setOnClickListener(null);
    tehuiRenzhengView = null;
    jiaoyiKaRenzhengView.setOnClickListener(null);
    jiaoyiKaRenzhengView = null;
    menuLinView.setOnClickListener(null);
    menuLinView = null;
    huabeiView.setOnClickListener(null);
    huabeiView = null;
  }
}
