/*
 * Wires MagneticQBActivity's layout: it fills eight view fields and routes clicks from three views
 * to onViewClicked, which branches on the view id. Every lookup is required, so a missing id or a
 * wrong type throws during construction. unbind clears the fields and detaches the listeners, and
 * it may run only once.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class MagneticQBActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    public MagneticQBActivity target;

    /**
     * The clickable views are held here so unbind can remove their listeners without going through
     * the activity's fields.
     */
    public View cardCarmenBtnView;

    public View btnNextView;

    public View cardCarmenBtnBankView;

    public MagneticQBActivity_ViewBinding(final MagneticQBActivity target, View source) {
        this.target = target;

        View view;
        // R here is butterknife.R, so only the title id comes from it, and the app's ids are
        // written out with their full package.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.edt_bankcard = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_bankcard, "field 'edt_bankcard'", EditText.class);
        target.issuer = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.issuer, "field 'issuer'", TextView.class);
        target.edt_name = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_name, "field 'edt_name'", EditText.class);
        target.edt_idcard = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_idcard, "field 'edt_idcard'", EditText.class);
        target.bank_num = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.bank_num, "field 'bank_num'", EditText.class);
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.card_carmen_btn, "field 'card_carmen_btn' and method 'onViewClicked'");
        target.card_carmen_btn = Utils.castView(view, com.obvetor.linkage.merchants.R.id.card_carmen_btn, "field 'card_carmen_btn'", ImageView.class);
        cardCarmenBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
        target.btn_next = Utils.castView(view, com.obvetor.linkage.merchants.R.id.btn_next, "field 'btn_next'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // No field receives this view; it is bound only so that its clicks reach onViewClicked,
        // and unbind still clears its listener.
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.card_carmen_btn_bank, "method 'onViewClicked'");
        cardCarmenBtnBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MagneticQBActivity target = this.target;
        // Clearing target first makes a second unbind call throw here instead of touching fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.edt_bankcard = null;
        target.issuer = null;
        target.edt_name = null;
        target.edt_idcard = null;
        target.bank_num = null;
        target.card_carmen_btn = null;
        target.btn_next = null;

        // Removing the listeners releases the anonymous listeners, each of which holds the
        // activity.
        cardCarmenBtnView.setOnClickListener(null);
        cardCarmenBtnView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        cardCarmenBtnBankView.setOnClickListener(null);
        cardCarmenBtnBankView = null;
    }
}
