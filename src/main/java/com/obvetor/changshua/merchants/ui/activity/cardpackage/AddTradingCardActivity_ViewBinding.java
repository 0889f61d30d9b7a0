/*
 * Connects AddTradingCardActivity to its inflated layout and disconnects it again. The constructor
 * looks up each required view, fills the activity's bound fields and routes the five clickable
 * views to target.onClick through debouncing listeners. It keeps its own reference to each
 * clickable view so unbind can detach the listeners after the activity's fields are cleared.
 */
package com.obvetor.changshua.merchants.ui.activity.cardpackage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class AddTradingCardActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, which uses the null value to reject a second
     * unbind.
     */
    public AddTradingCardActivity target;

    /**
     * Kept only so unbind can remove this view's listener; the other four view fields serve the
     * same purpose for their views.
     */
    public View viewHuoquCode;
    public View viewBtnNext;
    public View viewCardCarmenBtn;
    public View viewCardCarmenBtn2;
    public View viewExplanation;

    public AddTradingCardActivity_ViewBinding(final AddTradingCardActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming the field when the view is missing
        // or has another type, so layout changes surface when the activity is bound.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.edt_name = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_name, "field 'edt_name'", EditText.class);
        target.edt_idcard = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_idcard, "field 'edt_idcard'", EditText.class);
        target.edt_bankcard = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_bankcard, "field 'edt_bankcard'", EditText.class);
        target.bank_num = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.bank_num, "field 'bank_num'", EditText.class);
        target.edt_phone = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_phone, "field 'edt_phone'", EditText.class);
        // The code button is both a bound field and a click target, so it is found once, cast into
        // the field, then given its listener.
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.huoqu_code, "field 'huoqu_code' and method 'onClick'");
        target.huoqu_code = Utils.castView(view, com.obvetor.linkage.merchants.R.id.huoqu_code, "field 'huoqu_code'", TextView.class);
        viewHuoquCode = view;
        // The listener captures target and forwards each click that passes the debounce to the
        // activity's single onClick, which tells the buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.btn_next, "field 'btn_next' and method 'onClick'");
        target.btn_next = Utils.castView(view, com.obvetor.linkage.merchants.R.id.btn_next, "field 'btn_next'", Button.class);
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The capture buttons and the explanation link have no fields in the activity, only click
        // handling.
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.card_carmen_btn, "method 'onClick'");
        viewCardCarmenBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.card_carmen_btn2, "method 'onClick'");
        viewCardCarmenBtn2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.explanation, "method 'onClick'");
        viewExplanation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddTradingCardActivity target = this.target;
        // Clearing target first means a repeated unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's view fields so they no longer point at views once unbinding is
        // done.
        target.titlebarView = null;
        target.edt_name = null;
        target.edt_idcard = null;
        target.edt_bankcard = null;
        target.bank_num = null;
        target.edt_phone = null;
        target.huoqu_code = null;
        target.btn_next = null;

        // Removes each listener, since every listener holds the activity through its captured
        // target.
        viewHuoquCode.setOnClickListener(null);
        viewHuoquCode = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewCardCarmenBtn.setOnClickListener(null);
        viewCardCarmenBtn = null;
        viewCardCarmenBtn2.setOnClickListener(null);
        viewCardCarmenBtn2 = null;
        viewExplanation.setOnClickListener(null);
        viewExplanation = null;
    }
}
