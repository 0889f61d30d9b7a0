/*
 * Binds the merchant-open screen's views to the activity's fields and sends six clickable views to
 * the activity's single onClick handler. The constructor looks up every view under the given
 * source root. It assigns the text and input views straight into the activity, and keeps the six
 * clickable views in this object's own fields. unbind reverses this once: it nulls the activity
 * fields, then detaches and drops each stored click listener. A second call throws. Every lookup
 * is required, so a layout that lacks one of these ids, or has the wrong view type, makes
 * construction fail instead of leaving a null field.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class ScanningMerchantOpenActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled at the start of unbind, which is how unbind detects that
     * the bindings were already cleared.
     */
    public ScanningMerchantOpenActivity target;
    /**
     * The six View fields each hold a view that got a listener in the constructor; keeping them
     * lets unbind remove those listeners without searching the layout again.
     */
    public View addCardView;
    public View nameView;
    public View bankView;
    public View addressView;
    public View branchView;
    public View nextView;

    public ScanningMerchantOpenActivity_ViewBinding(final ScanningMerchantOpenActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is absent or the view is not of the requested
        // class, and the quoted description is what appears in that error.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.edit_name = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edit_name, "field 'edit_name'", EditText.class);
        target.edt_contract_phone = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_contract_phone, "field 'edt_contract_phone'", EditText.class);
        target.tv_zhizhaoName = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_zhizhaoName, "field 'tv_zhizhaoName'", TextView.class);
        // add_card_rl is both an activity field and a click target, so it is looked up once, cast
        // separately for the field, and the same reference is kept here for unbind.
        View view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.add_card_rl, "field 'add_card_rl' and method 'onClick'");
        target.add_card_rl = Utils.castView(view, com.obvetor.linkage.merchants.R.id.add_card_rl, "field 'add_card_rl'", ImageView.class);
        this.addCardView = view;
        // All six listeners forward to the same target.onClick, which must tell the sources apart
        // by the view it receives; the debouncing base class drops a click that arrives while an
        // earlier one is still pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_name_right = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_name_right, "field 'tv_name_right'", TextView.class);
        target.edt_card_phone = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_card_phone, "field 'edt_card_phone'", EditText.class);
        target.edt_cardNumber = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_cardNumber, "field 'edt_cardNumber'", EditText.class);
        target.tv_bank = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_bank, "field 'tv_bank'", TextView.class);
        target.tv_city = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_city, "field 'tv_city'", TextView.class);
        target.tv_branch = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_branch, "field 'tv_branch'", TextView.class);
        // The remaining five ids are click targets only, so they are never stored on the activity,
        // only in this binding for unbind.
        View view2 = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.ly_name, "method 'onClick'");
        this.nameView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.bankRel, "method 'onClick'");
        this.bankView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.rl_address, "method 'onClick'");
        this.addressView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.rl_branch, "method 'onClick'");
        this.branchView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.btn_next, "method 'onClick'");
        this.nextView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Copied to a local before the field is cleared so the resets below can still reach the
        // activity.
        ScanningMerchantOpenActivity target = this.target;
        if (target == null) {
            // A second unbind fails here rather than reaching the listener fields, which the first
            // call already set to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.titlebarView = null;
        target.edit_name = null;
        target.edt_contract_phone = null;
        target.tv_zhizhaoName = null;
        target.add_card_rl = null;
        target.tv_name_right = null;
        target.edt_card_phone = null;
        target.edt_cardNumber = null;
        target.tv_bank = null;
        target.tv_city = null;
        target.tv_branch = null;
        // Each listener is removed before its reference is dropped, so the views stop holding
        // anonymous listeners that capture the activity.
        this.addCardView.setOnClickListener(null);
        this.addCardView = null;
        this.nameView.setOnClickListener(null);
        this.nameView = null;
        this.bankView.setOnClickListener(null);
        this.bankView = null;
        this.addressView.setOnClickListener(null);
        this.addressView = null;
        this.branchView.setOnClickListener(null);
        this.branchView = null;
        this.nextView.setOnClickListener(null);
        this.nextView = null;
    }
}
