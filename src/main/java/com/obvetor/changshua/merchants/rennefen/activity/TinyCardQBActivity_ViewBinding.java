/*
 * Wires TinyCardQBActivity to its layout. Six views are stored in the activity's fields. Three
 * views (add_card_rl, ly_back, btn_next) get listeners that all call the same onClick, which must
 * tell them apart by view id. Each listener view is kept in its own field so unbind can detach it.
 * unbind then clears the six activity fields and the three listeners in turn.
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

public class TinyCardQBActivity_ViewBinding implements Unbinder {
    public TinyCardQBActivity target;

    public View viewAddCardRl;
    public View viewLyBack;
    public View viewBtnNext;

    public TinyCardQBActivity_ViewBinding(final TinyCardQBActivity target, View source) {
        this.target = target;

        // The local view is reused for each clickable view. Every assignment is copied into its
        // own field before the next lookup overwrites it.
        View view;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.add_card_rl, "field 'add_card_rl' and method 'onClick'");
        // castView fails if add_card_rl in the layout is not an ImageView, so the field type and
        // the layout element must change together.
        target.add_card_rl = Utils.castView(view, com.obvetor.linkage.merchants.R.id.add_card_rl, "field 'add_card_rl'", ImageView.class);
        viewAddCardRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_name_right = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_name_right, "field 'tv_name_right'", TextView.class);
        target.edt_card_num = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_card_num, "field 'edt_card_num'", EditText.class);
        target.edt_card_phone = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_card_phone, "field 'edt_card_phone'", EditText.class);
        target.tv_next = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_next, "field 'tv_next'", TextView.class);
        // ly_back and btn_next are not assigned to activity fields here; only their listeners are
        // set.
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.ly_back, "method 'onClick'");
        viewLyBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.btn_next, "method 'onClick'");
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TinyCardQBActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is taken and cleared before anything else, so a second unbind throws instead of
        // nulling the fields again.
        this.target = null;

        target.titlebarView = null;
        target.add_card_rl = null;
        target.tv_name_right = null;
        target.edt_card_num = null;
        target.edt_card_phone = null;
        target.tv_next = null;

        viewAddCardRl.setOnClickListener(null);
        viewAddCardRl = null;
        viewLyBack.setOnClickListener(null);
        viewLyBack = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
    }
}
