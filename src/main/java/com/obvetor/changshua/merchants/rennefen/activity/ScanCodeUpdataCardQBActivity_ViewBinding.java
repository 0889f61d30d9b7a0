/*
 * Connects ScanCodeUpdataCardQBActivity to its layout in the ButterKnife style. The constructor
 * looks up each required view, stores the ten typed ones in the activity's fields, and attaches
 * debouncing click listeners to seven clickable ids that all call onViewClicked. The clickable
 * views are kept so that unbind can detach their listeners; unbind also nulls the activity's view
 * fields and refuses to run a second time.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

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

public class ScanCodeUpdataCardQBActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; null means the bindings were already released.
     */
    public ScanCodeUpdataCardQBActivity target;

    /**
     * Views holding click listeners, kept only so unbind can remove them; four of them (cardRel,
     * bankRel, cityRel, bankBranchRel) have no matching field in the activity.
     */
    public View viewBtnNext;
    public View viewBankCarmenBtn;
    public View viewAddCardRl;
    public View viewCardRel;
    public View viewBankRel;
    public View viewCityRel;
    public View viewBankBranchRel;

    public ScanCodeUpdataCardQBActivity_ViewBinding(final ScanCodeUpdataCardQBActivity target, View source) {
        this.target = target;

        // Reused for each view that gets both a field and a listener.
        View view;
        // findRequiredViewAsType fails if the id is missing or has another type, and names the
        // field in its message.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'tv_name'", TextView.class);
        target.bank_num = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bank_num'", EditText.class);
        target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", TextView.class);
        target.titlebarView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titlebarView'", TitlebarView.class);
        // Looked up untyped first so the same View can be cast for the field and also receive the
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        viewBtnNext = view;
        // The debouncing listener drops a tap that comes too soon after another, so a double tap
        // on Next does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edt_card_phone = Utils.findRequiredViewAsType(source, R.id.edt_card_phone, "field 'edt_card_phone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bank_carmen_btn, "field 'bank_carmen_btn' and method 'onViewClicked'");
        target.bank_carmen_btn = Utils.castView(view, R.id.bank_carmen_btn, "field 'bank_carmen_btn'", LinearLayout.class);
        viewBankCarmenBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_card_rl, "field 'add_card_rl' and method 'onViewClicked'");
        target.add_card_rl = Utils.castView(view, R.id.add_card_rl, "field 'add_card_rl'", ImageView.class);
        viewAddCardRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // cityTv and branchTv are display-only and get no listener.
        target.cityTv = Utils.findRequiredViewAsType(source, R.id.cityTv, "field 'cityTv'", TextView.class);
        target.branchTv = Utils.findRequiredViewAsType(source, R.id.branchTv, "field 'branchTv'", TextView.class);
        // Bound only for its click; no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.cardRel, "method 'onViewClicked'");
        viewCardRel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bankRel, "method 'onViewClicked'");
        viewBankRel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cityRel, "method 'onViewClicked'");
        viewCityRel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bankBranchRel, "method 'onViewClicked'");
        viewBankBranchRel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ScanCodeUpdataCardQBActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views from the activity once its layout is gone.
        target.tv_name = null;
        target.bank_num = null;
        target.edt_phone = null;
        target.titlebarView = null;
        target.btn_next = null;
        target.edt_card_phone = null;
        target.bank_carmen_btn = null;
        target.add_card_rl = null;
        target.cityTv = null;
        target.branchTv = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // classes, which capture target.
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewBankCarmenBtn.setOnClickListener(null);
        viewBankCarmenBtn = null;
        viewAddCardRl.setOnClickListener(null);
        viewAddCardRl = null;
        viewCardRel.setOnClickListener(null);
        viewCardRel = null;
        viewBankRel.setOnClickListener(null);
        viewBankRel = null;
        viewCityRel.setOnClickListener(null);
        viewCityRel = null;
        viewBankBranchRel.setOnClickListener(null);
        viewBankBranchRel = null;
    }
}
