/*
 * Looks up the remark text, the submit and section layouts, five count labels and five image lists
 * in an inflated view tree, and stores each one on the matching field of
 * RequestingThawingActivity. unbind later sets those fields back to null. The constructor needs a
 * source view whose hierarchy already contains every id listed. Each lookup throws as soon as an
 * id is missing or the view has a different type, so a layout change must be made here as well.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.linkage.merchants.R;

public class RequestingThawingActivity_ViewBinding implements Unbinder {
  public RequestingThawingActivity target;

  /**
   * Assigns the target fields in declaration order. Any lookup that throws leaves the fields
   * before it set and the rest unset.
   */
  public RequestingThawingActivity_ViewBinding(RequestingThawingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType puts the quoted field description into its exception message. That
    // message tells which field's id is missing from the layout or has the wrong view type.
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.ly_submit = Utils.findRequiredViewAsType(source, R.id.ly_submit, "field 'ly_submit'", LinearLayout.class);
    target.ly_tample_down = Utils.findRequiredViewAsType(source, R.id.ly_tample_down, "field 'ly_tample_down'", LinearLayout.class);
    target.ly_trade = Utils.findRequiredViewAsType(source, R.id.ly_trade, "field 'ly_trade'", LinearLayout.class);
    target.ly_jiaoyi = Utils.findRequiredViewAsType(source, R.id.ly_jiaoyi, "field 'ly_jiaoyi'", LinearLayout.class);
    target.ly_card = Utils.findRequiredViewAsType(source, R.id.ly_card, "field 'ly_card'", LinearLayout.class);
    target.ly_Voucher = Utils.findRequiredViewAsType(source, R.id.ly_Voucher, "field 'ly_Voucher'", LinearLayout.class);
    target.ly_Scene = Utils.findRequiredViewAsType(source, R.id.ly_Scene, "field 'ly_Scene'", LinearLayout.class);
    target.listNum = Utils.findRequiredViewAsType(source, R.id.listNum, "field 'listNum'", TextView.class);
    target.jiaoyi_listNum = Utils.findRequiredViewAsType(source, R.id.jiaoyi_listNum, "field 'jiaoyi_listNum'", TextView.class);
    target.card_listNum = Utils.findRequiredViewAsType(source, R.id.card_listNum, "field 'card_listNum'", TextView.class);
    target.voucher_listNum = Utils.findRequiredViewAsType(source, R.id.voucher_listNum, "field 'voucher_listNum'", TextView.class);
    target.scene_listNum = Utils.findRequiredViewAsType(source, R.id.scene_listNum, "field 'scene_listNum'", TextView.class);
    // The five image lists get only their view references here. Their layout managers and adapters
    // are set up elsewhere.
    target.rlv_img = Utils.findRequiredViewAsType(source, R.id.rlv_img, "field 'rlv_img'", RecyclerView.class);
    target.rlv_imgjiaoyi = Utils.findRequiredViewAsType(source, R.id.rlv_imgjiaoyi, "field 'rlv_imgjiaoyi'", RecyclerView.class);
    target.rlv_imgCard = Utils.findRequiredViewAsType(source, R.id.rlv_imgCard, "field 'rlv_imgCard'", RecyclerView.class);
    target.rlv_imgVoucher = Utils.findRequiredViewAsType(source, R.id.rlv_imgVoucher, "field 'rlv_imgVoucher'", RecyclerView.class);
    target.rlv_imgScene = Utils.findRequiredViewAsType(source, R.id.rlv_imgScene, "field 'rlv_imgScene'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken so the fields can still be cleared after this.target is nulled. A null
    // target means unbind has already run.
    RequestingThawingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields makes a second unbind call throw instead of running
    // again.
    this.target = null;

    // Nulling every view field stops the activity from keeping references to a view tree that has
    // been torn down.
    target.tv_remark = null;
    target.ly_submit = null;
    target.ly_tample_down = null;
    target.ly_trade = null;
    target.ly_jiaoyi = null;
    target.ly_card = null;
    target.ly_Voucher = null;
    target.ly_Scene = null;
    target.listNum = null;
    target.jiaoyi_listNum = null;
    target.card_listNum = null;
    target.voucher_listNum = null;
    target.scene_listNum = null;
    target.rlv_img = null;
    target.rlv_imgjiaoyi = null;
    target.rlv_imgCard = null;
    target.rlv_imgVoucher = null;
    target.rlv_imgScene = null;
  }
}
