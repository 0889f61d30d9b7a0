/*
 * Binds the settle-card form's views to UpdataCardNonQBActivity fields and sends taps on the
 * submit button, the two photo images and the template row to onViewClicked, where the view id
 * picks the action. The constructor must run once on the inflated layout, and each lookup is
 * required, so a missing id fails during construction. The four clickable views are also kept here
 * so unbind can detach their listeners after it nulls the activity's fields.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class UpdataCardNonQBActivity_ViewBinding implements Unbinder {
    public UpdataCardNonQBActivity target;

    public View btnNextView;
    public View addCardView;
    public View accreditView;
    public View mubanDownView;

    public UpdataCardNonQBActivity_ViewBinding(final UpdataCardNonQBActivity target, View source) {
        this.target = target;

        View view;
        target.titlebarView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titlebarView'", TitlebarView.class);
        // The name view uses the id edt_name but is bound as a TextView, so the layout may declare
        // any TextView subclass there.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'tv_name'", TextView.class);
        target.bank_num = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bank_num'", EditText.class);
        // One required lookup serves both the field and the click handler. castView then checks
        // that the view is a Button and throws, using the quoted description, if it is not.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        btnNextView = view;
        // Each handler forwards to onViewClicked. Debouncing ignores a second tap until the main
        // thread has cycled once after the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edt_card_phone = Utils.findRequiredViewAsType(source, R.id.edt_card_phone, "field 'edt_card_phone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.add_card_rl_2, "field 'add_card_rl_2' and method 'onViewClicked'");
        target.add_card_rl_2 = Utils.castView(view, R.id.add_card_rl_2, "field 'add_card_rl_2'", ImageView.class);
        addCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_accredit, "field 'iv_accredit' and method 'onViewClicked'");
        target.iv_accredit = Utils.castView(view, R.id.iv_accredit, "field 'iv_accredit'", ImageView.class);
        accreditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The template row has no field on the activity. This reference is the only handle to it
        // and exists so unbind can reach it.
        view = Utils.findRequiredView(source, R.id.ly_mubanDown, "method 'onViewClicked'");
        mubanDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdataCardNonQBActivity target = this.target;
        // A second unbind fails here and leaves the activity untouched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.tv_name = null;
        target.bank_num = null;
        target.btn_next = null;
        target.edt_card_phone = null;
        target.add_card_rl_2 = null;
        target.iv_accredit = null;

        // Each stored view has its listener removed before the reference is dropped, which
        // releases the captured activity.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        addCardView.setOnClickListener(null);
        addCardView = null;
        accreditView.setOnClickListener(null);
        accreditView = null;
        mubanDownView.setOnClickListener(null);
        mubanDownView = null;
    }
}
