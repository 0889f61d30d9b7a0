/*
 * Connects MerchantsActivity's view fields to the inflated layout and routes its two clickable
 * views to the activity's OnClick. The constructor looks up each view by ID and casts it to the
 * field's type. For the photo row and the service icon, it also keeps the view and attaches a
 * debounced click listener. unbind reverses this: it nulls every field and removes the two
 * listeners, and the cleared target marks the binding as used up.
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

public class MerchantsActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a second unbind is detected.
     */
    public MerchantsActivity target;

    /**
     * Kept only so that unbind can detach the click listeners from these two views.
     */
    public View doorimgView;
    public View stateView;

    public MerchantsActivity_ViewBinding(final MerchantsActivity target, View source) {
        this.target = target;

        View view;
        // This lookup uses the title ID from the imported butterknife R; every other ID comes from
        // the app's own R.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.mer_num = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.mer_num, "field 'mer_num'", TextView.class);
        target.mer_name = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.mer_name, "field 'mer_name'", AutofitTextView.class);
        target.mer_address = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.mer_address, "field 'mer_address'", TextView.class);
        target.mer_time = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.mer_time, "field 'mer_time'", TextView.class);
        target.mer_level = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.mer_level, "field 'mer_level'", ImageView.class);
        // The description names both the field and the click method, so a failed lookup reports
        // everything that depends on this view.
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.ly_doorimg, "field 'ly_doorimg' and method 'OnClick'");
        target.ly_doorimg = Utils.castView(view, com.obvetor.linkage.merchants.R.id.ly_doorimg, "field 'ly_doorimg'", LinearLayout.class);
        doorimgView = view;
        // Taps are debounced before they reach OnClick, so a quick double tap does not open the
        // photo screen or the dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        target.tv_door = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_door, "field 'tv_door'", TextView.class);
        target.iv_look = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.iv_look, "field 'iv_look'", ImageView.class);
        target.mccName = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.mccName, "field 'mccName'", TextView.class);
        target.tv_Unionpayreport = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_Unionpayreport, "field 'tv_Unionpayreport'", TextView.class);
        target.nameOfTheUnionPayMerchant = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.nameOfTheUnionPayMerchant, "field 'nameOfTheUnionPayMerchant'", TextView.class);
        target.tv_terminalReport = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_terminalReport, "field 'tv_terminalReport'", TextView.class);
        target.snCode = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.snCode, "field 'snCode'", TextView.class);
        target.sb_img = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.sb_img, "field 'sb_img'", ImageView.class);
        // Same two-step pattern as the photo row: find the view, cast it to ImageView, keep it,
        // then attach the listener.
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.sb_text_state, "field 'sb_text_state' and method 'OnClick'");
        target.sb_text_state = Utils.castView(view, com.obvetor.linkage.merchants.R.id.sb_text_state, "field 'sb_text_state'", ImageView.class);
        stateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MerchantsActivity target = this.target;
        // Calling unbind a second time throws instead of clearing fields that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.mer_num = null;
        target.mer_name = null;
        target.mer_address = null;
        target.mer_time = null;
        target.mer_level = null;
        target.ly_doorimg = null;
        target.tv_door = null;
        target.iv_look = null;
        target.mccName = null;
        target.tv_Unionpayreport = null;
        target.nameOfTheUnionPayMerchant = null;
        target.tv_terminalReport = null;
        target.snCode = null;
        target.sb_img = null;
        target.sb_text_state = null;

        // The listeners capture the activity, so removing them lets the views stop referring to
        // it.
        doorimgView.setOnClickListener(null);
        doorimgView = null;
        stateView.setOnClickListener(null);
        stateView = null;

    }
}
