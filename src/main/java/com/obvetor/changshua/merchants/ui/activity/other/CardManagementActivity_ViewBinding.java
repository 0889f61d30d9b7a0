/*
 * Wires the card management screen's views into CardManagementActivity and releases them again.
 * The constructor looks up each required view by id inside source and stores it in the activity's
 * fields. It also gives the three expand/collapse rows (ly_openOrclose, ly_openOrclose2,
 * ly_openOrclose3) a click listener that forwards to the activity's onClick. Those three rows are
 * also kept in this object so that unbind can detach their listeners. unbind may run once after
 * construction; a second call throws.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class CardManagementActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  public CardManagementActivity target;

  /**
   * Same view as target.ly_openOrclose, held here so unbind can still remove its listener after
   * the activity's field has been cleared.
   */
  public View viewOpenOrClose;

  /**
   * Kept for unbind in the same way, for the second row.
   */
  public View viewOpenOrClose2;

  /**
   * Kept for unbind in the same way, for the third row.
   */
  public View viewOpenOrClose3;

  /**
   * Every lookup is a required one, so a layout lacking any of these ids fails here, with the
   * quoted field name in the message. It does not leave a null field to fail later. source must
   * already contain the activity's inflated layout.
   */
  public CardManagementActivity_ViewBinding(final CardManagementActivity target, View source) {
    this.target = target;

    View view;
    // The title id comes from butterknife.R, while every other id comes from
    // com.obvetor.linkage.merchants.R. Both must resolve to ids present in this layout.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.cardRel = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.cardRel, "field 'cardRel'", RelativeLayout.class);
    target.img = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.name, "field 'name'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.number, "field 'number'", TextView.class);
    target.ly_jiaoyika = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.ly_jiaoyika, "field 'ly_jiaoyika'", LinearLayout.class);
    target.jiaoyika_total = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.jiaoyika_total, "field 'jiaoyika_total'", TextView.class);
    // Looked up as a plain View first so the same reference can be cast for the field and also
    // kept for the listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.ly_openOrclose, "field 'ly_openOrclose' and method 'onClick'");
    target.ly_openOrclose = Utils.castView(view, com.obvetor.linkage.merchants.R.id.ly_openOrclose, "field 'ly_openOrclose'", LinearLayout.class);
    viewOpenOrClose = view;
    // The debouncing listener filters rapid repeated clicks, then calls the activity's single
    // onClick, which tells the three rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_openOrclose = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_openOrclose, "field 'tv_openOrclose'", TextView.class);
    target.img_openOrclose = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.img_openOrclose, "field 'img_openOrclose'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ly_tehuika = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.ly_tehuika, "field 'ly_tehuika'", LinearLayout.class);
    target.tehuika_total = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tehuika_total, "field 'tehuika_total'", TextView.class);
    // Second row, bound the same way as the first; the local view variable is reused for each row.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.ly_openOrclose2, "field 'ly_openOrclose2' and method 'onClick'");
    target.ly_openOrclose2 = Utils.castView(view, com.obvetor.linkage.merchants.R.id.ly_openOrclose2, "field 'ly_openOrclose2'", LinearLayout.class);
    viewOpenOrClose2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_openOrclose2 = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_openOrclose2, "field 'tv_openOrclose2'", TextView.class);
    target.img_openOrclose2 = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.img_openOrclose2, "field 'img_openOrclose2'", ImageView.class);
    target.recycler_te = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.recycler_te, "field 'recycler_te'", RecyclerView.class);
    target.ly_citiaoka = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.ly_citiaoka, "field 'ly_citiaoka'", LinearLayout.class);
    target.citiaoka_total = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.citiaoka_total, "field 'citiaoka_total'", TextView.class);
    // Third row, same pattern again.
    view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.ly_openOrclose3, "field 'ly_openOrclose3' and method 'onClick'");
    target.ly_openOrclose3 = Utils.castView(view, com.obvetor.linkage.merchants.R.id.ly_openOrclose3, "field 'ly_openOrclose3'", LinearLayout.class);
    viewOpenOrClose3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_openOrclose3 = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_openOrclose3, "field 'tv_openOrclose3'", TextView.class);
    target.img_openOrclose3 = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.img_openOrclose3, "field 'img_openOrclose3'", ImageView.class);
    target.recycler_ci = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.recycler_ci, "field 'recycler_ci'", RecyclerView.class);
    target.recycler_waijie = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.recycler_waijie, "field 'recycler_waijie'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CardManagementActivity target = this.target;
    // Reading and clearing this.target before anything else makes a second call fail here instead
    // of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, touching any of these activity fields gives a NullPointerException, and the
    // views are no longer held through them.
    target.titlebarView = null;
    target.cardRel = null;
    target.img = null;
    target.name = null;
    target.number = null;
    target.ly_jiaoyika = null;
    target.jiaoyika_total = null;
    target.ly_openOrclose = null;
    target.tv_openOrclose = null;
    target.img_openOrclose = null;
    target.recycler = null;
    target.ly_tehuika = null;
    target.tehuika_total = null;
    target.ly_openOrclose2 = null;
    target.tv_openOrclose2 = null;
    target.img_openOrclose2 = null;
    target.recycler_te = null;
    target.ly_citiaoka = null;
    target.citiaoka_total = null;
    target.ly_openOrclose3 = null;
    target.tv_openOrclose3 = null;
    target.img_openOrclose3 = null;
    target.recycler_ci = null;
    target.recycler_waijie = null;

    // Listeners are removed last. Each one captured target, so leaving them in place would keep
    // the activity reachable from its views.
    viewOpenOrClose.setOnClickListener(null);
    viewOpenOrClose = null;
    viewOpenOrClose2.setOnClickListener(null);
    viewOpenOrClose2 = null;
    viewOpenOrClose3.setOnClickListener(null);
    viewOpenOrClose3 = null;
  }
}
