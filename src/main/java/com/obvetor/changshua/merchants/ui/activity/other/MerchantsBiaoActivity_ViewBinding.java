/*
 * Connects MerchantsBiaoActivity's annotated fields to the views in the inflated layout and routes
 * clicks on ly_doorimg and sb_text_state to its single OnClick method. The constructor does every
 * lookup, and ButterKnife's Utils fails with the given field description if a required view is
 * missing or has the wrong type. unbind undoes the work: it nulls every field it set, detaches
 * both click listeners, and throws if it is called a second time.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

import me.grantland.widget.AutofitTextView;

public class MerchantsBiaoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public MerchantsBiaoActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    public View doorImgView;
    public View sbTextStateView;

    public MerchantsBiaoActivity_ViewBinding(final MerchantsBiaoActivity target, View source) {
        this.target = target;

        View view;
        // Uses butterknife.R.id.title, the same id the activity's annotation names, while every
        // other lookup uses the app's R.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.mer_num = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.mer_num, "field 'mer_num'", TextView.class);
        target.mer_name = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.mer_name, "field 'mer_name'", AutofitTextView.class);
        target.mer_address = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.mer_address, "field 'mer_address'", TextView.class);
        target.mer_time = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.mer_time, "field 'mer_time'", TextView.class);
        target.mer_level = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.mer_level, "field 'mer_level'", ImageView.class);
        target.settlement_name_1 = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.settlement_name_1, "field 'settlement_name_1'", TextView.class);
        target.settlement_card = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.settlement_card, "field 'settlement_card'", TextView.class);
        // Split into findRequiredView and castView so the raw View can be kept for the listener.
        // The description names both the field and the method.
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.ly_doorimg, "field 'ly_doorimg' and method 'OnClick'");
        target.ly_doorimg = Utils.castView(view, com.obvetor.linkage.merchants.R.id.ly_doorimg, "field 'ly_doorimg'", LinearLayout.class);
        doorImgView = view;
        // The DebouncingOnClickListener forwards to target.OnClick, where the view id chooses the
        // branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        target.tv_door = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_door, "field 'tv_door'", TextView.class);
        target.iv_look = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.iv_look, "field 'iv_look'", ImageView.class);
        target.businessLicCode = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.businessLicCode, "field 'businessLicCode'", TextView.class);
        target.businessLicTime = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.businessLicTime, "field 'businessLicTime'", TextView.class);
        target.mccName = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.mccName, "field 'mccName'", TextView.class);
        target.tv_Unionpayreport = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_Unionpayreport, "field 'tv_Unionpayreport'", TextView.class);
        target.nameOfTheUnionPayMerchant = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.nameOfTheUnionPayMerchant, "field 'nameOfTheUnionPayMerchant'", TextView.class);
        target.tv_terminalReport = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_terminalReport, "field 'tv_terminalReport'", TextView.class);
        target.snCode = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.snCode, "field 'snCode'", TextView.class);
        target.sb_img = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.sb_img, "field 'sb_img'", ImageView.class);
        // Same two-step lookup as ly_doorimg, since this view also needs a click listener.
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.sb_text_state, "field 'sb_text_state' and method 'OnClick'");
        target.sb_text_state = Utils.castView(view, com.obvetor.linkage.merchants.R.id.sb_text_state, "field 'sb_text_state'", ImageView.class);
        sbTextStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the field be cleared first, so a second unbind throws instead of
        // nulling the fields again.
        MerchantsBiaoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titlebarView = null;
        target.mer_num = null;
        target.mer_name = null;
        target.mer_address = null;
        target.mer_time = null;
        target.mer_level = null;
        target.settlement_name_1 = null;
        target.settlement_card = null;
        target.ly_doorimg = null;
        target.tv_door = null;
        target.iv_look = null;
        target.businessLicCode = null;
        target.businessLicTime = null;
        target.mccName = null;
        target.tv_Unionpayreport = null;
        target.nameOfTheUnionPayMerchant = null;
        target.tv_terminalReport = null;
        target.snCode = null;
        target.sb_img = null;
        target.sb_text_state = null;

        // Removing the listeners stops these views from keeping the activity reachable through the
        // anonymous classes.
        doorImgView.setOnClickListener(null);
        doorImgView = null;
        sbTextStateView.setOnClickListener(null);
        sbTextStateView = null;
    }
}
