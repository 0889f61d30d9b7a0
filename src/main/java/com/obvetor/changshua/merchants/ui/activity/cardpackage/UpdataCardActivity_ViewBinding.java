/*
 * Connects UpdataCardActivity to its layout. The constructor finds each required view in source,
 * stores it in the activity's fields, and routes clicks on four views to onViewClicked through
 * debounced listeners. It keeps those four views so that unbind can detach their listeners, and
 * unbind also clears the activity's fields. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.obvetor.changshua.merchants.ui.activity.cardpackage;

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

public class UpdataCardActivity_ViewBinding implements Unbinder {
    public UpdataCardActivity target;

    public View btnNextView;
    public View bankCarmenBtnView;
    public View addCardRlView;
    public View cardRelView;

    public UpdataCardActivity_ViewBinding(final UpdataCardActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from source or the view has the wrong
        // type, so the layout must contain all of these ids.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'tv_name'", TextView.class);
        target.bank_num = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bank_num'", EditText.class);
        target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", TextView.class);
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        btnNextView = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bank_carmen_btn, "field 'bank_carmen_btn' and method 'onViewClicked'");
        target.bank_carmen_btn = Utils.castView(view, R.id.bank_carmen_btn, "field 'bank_carmen_btn'", LinearLayout.class);
        bankCarmenBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_card_rl, "field 'add_card_rl' and method 'onViewClicked'");
        target.add_card_rl = Utils.castView(view, R.id.add_card_rl, "field 'add_card_rl'", ImageView.class);
        addCardRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // cardRel has no field in the activity. Only its click is wired, and the view is kept here
        // only to remove that listener on unbind.
        view = Utils.findRequiredView(source, R.id.cardRel, "method 'onViewClicked'");
        cardRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdataCardActivity target = this.target;
        // target serves as the bound flag: it is set to null right away, so a second unbind fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.bank_num = null;
        target.edt_phone = null;
        target.titlebarView = null;
        target.btn_next = null;
        target.bank_carmen_btn = null;
        target.add_card_rl = null;

        // Removing the listeners stops the views from holding the activity after unbinding.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        bankCarmenBtnView.setOnClickListener(null);
        bankCarmenBtnView = null;
        addCardRlView.setOnClickListener(null);
        addCardRlView = null;
        cardRelView.setOnClickListener(null);
        cardRelView = null;
    }
}
