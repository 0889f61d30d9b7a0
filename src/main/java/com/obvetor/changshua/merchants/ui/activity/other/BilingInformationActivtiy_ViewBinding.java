/*
 * Connects BilingInformationActivtiy's annotated fields and click handler to the views inside a
 * given root view. The constructor finds each required view, casts it to the field's type and
 * assigns it to the activity. It also wires five views to onViewClicked through debouncing
 * listeners and keeps those views so they can be detached later. unbind may run only once: it
 * clears the target, nulls the activity's view fields and removes the listeners.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class BilingInformationActivtiy_ViewBinding implements Unbinder {
    public BilingInformationActivtiy target;

    /**
     * The five clickable views are kept only so unbind can remove their listeners.
     */
    public View addCardRlView;

    public View btnNextView;

    public View bankCarmenBtnView;

    public View cardRelView;

    public View lyBackView;

    public BilingInformationActivtiy_ViewBinding(final BilingInformationActivtiy target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted description when an id is missing or has
        // another type, so the layout must contain all of these ids.
        target.ly_top_img = Utils.findRequiredViewAsType(source, R.id.ly_top_img, "field 'ly_top_img'", ImageView.class);
        target.ly_1 = Utils.findRequiredViewAsType(source, R.id.ly_1, "field 'ly_1'", LinearLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'tv_name'", TextView.class);
        target.bank_num = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bank_num'", EditText.class);
        // A view with both a field and a handler is looked up once, cast for the field and reused
        // for the listener.
        View view = Utils.findRequiredView(source, R.id.add_card_rl, "field 'add_card_rl' and method 'onViewClicked'");
        target.add_card_rl = Utils.castView(view, R.id.add_card_rl, "field 'add_card_rl'", ImageView.class);
        addCardRlView = view;
        // DebouncingOnClickListener ignores clicks that follow each other in quick succession, so
        // a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", TextView.class);
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", LinearLayout.class);
        btnNextView = view;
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
        // cardRel and ly_back have no fields on the activity; only their clicks are bound.
        view = Utils.findRequiredView(source, R.id.cardRel, "method 'onViewClicked'");
        cardRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_back, "method 'onViewClicked'");
        lyBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BilingInformationActivtiy target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views. Removing the listeners
        // afterward stops those views from calling back into it.
        target.ly_top_img = null;
        target.ly_1 = null;
        target.tv_name = null;
        target.bank_num = null;
        target.add_card_rl = null;
        target.edt_phone = null;
        target.titlebarView = null;
        target.btn_next = null;
        target.bank_carmen_btn = null;

        addCardRlView.setOnClickListener(null);
        addCardRlView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        bankCarmenBtnView.setOnClickListener(null);
        bankCarmenBtnView = null;
        cardRelView.setOnClickListener(null);
        cardRelView = null;
        lyBackView.setOnClickListener(null);
        lyBackView = null;
    }
}
