/*
 * Binds the card update screen's views and click handlers by ID, and releases them again. The
 * constructor stores each required view into the activity's fields. It routes seven clickable
 * views through debouncing listeners to onViewClicked and keeps those views so unbind can clear
 * their listeners. unbind may run only once; it nulls the activity fields and drops the listeners
 * so nothing here keeps referring to the activity.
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

public class ScanCodeUpdataCardActivity_ViewBinding implements Unbinder {
    public ScanCodeUpdataCardActivity target;

    public View btnNextView;
    public View bankCarmenBtnView;
    public View addCardRlView;
    public View cardRelView;
    public View bankRelView;
    public View cityRelView;
    public View bankBranchRelView;

    /**
     * findRequiredView throws if an ID is missing from source, so the layout must contain every
     * view named here; the description strings appear in that error.
     */
    public ScanCodeUpdataCardActivity_ViewBinding(ScanCodeUpdataCardActivity target,
            View source) {
        this.target = target;
        View view;

        target.tv_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'tv_name'", TextView.class);
        target.bank_num = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bank_num'", EditText.class);
        target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", TextView.class);
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        // btn_next is both a field and a click target, so it is looked up once, cast to Button and
        // kept as btnNextView.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        btnNextView = view;
        // DebouncingOnClickListener ignores another click until the first has been handled, so a
        // quick double tap reaches onViewClicked only once.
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

        // cityTv and branchTv are display-only here and get no listener; their taps come through
        // cityRel and bankBranchRel.
        target.branchTv = Utils.findRequiredViewAsType(source, R.id.branchTv, "field 'branchTv'", TextView.class);
        target.cityTv = Utils.findRequiredViewAsType(source, R.id.cityTv, "field 'cityTv'", TextView.class);

        // cardRel, bankRel, cityRel and bankBranchRel are only click targets, so they get no
        // activity field; their views are kept only for unbind.
        view = Utils.findRequiredView(source, R.id.cardRel, "method 'onViewClicked'");
        cardRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.bankRel, "method 'onViewClicked'");
        bankRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cityRel, "method 'onViewClicked'");
        cityRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.bankBranchRel, "method 'onViewClicked'");
        bankBranchRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ScanCodeUpdataCardActivity target = this.target;
        // A second unbind throws, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.bank_num = null;
        target.edt_phone = null;
        target.titlebarView = null;
        target.btn_next = null;
        target.bank_carmen_btn = null;
        target.add_card_rl = null;
        target.cityTv = null;
        target.branchTv = null;

        // Each listener is cleared before its view reference is dropped, so the views no longer
        // hold listeners that point at the activity.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        bankCarmenBtnView.setOnClickListener(null);
        bankCarmenBtnView = null;
        addCardRlView.setOnClickListener(null);
        addCardRlView = null;
        cardRelView.setOnClickListener(null);
        cardRelView = null;
        bankRelView.setOnClickListener(null);
        bankRelView = null;
        cityRelView.setOnClickListener(null);
        cityRelView = null;
        bankBranchRelView.setOnClickListener(null);
        bankBranchRelView = null;
    }
}
