/*
 * Binds InformationSupplementActivity's views from the inflated layout and routes their clicks to
 * its OnClick method. The constructor looks up the title bar, the four image slots and the next
 * button, casts each required view to its field type and wraps its clicks in a
 * DebouncingOnClickListener. unbind must then be called at most once to release those references.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.ImageView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class InformationSupplementActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which uses a null target to detect a second call.
     */
    public InformationSupplementActivity target;

    /**
     * Click-bearing views are kept separately so unbind can detach their listeners; nextButtonView
     * has no matching field in the activity.
     */
    public View frontIdCardView;
    public View reverseIdCardView;
    public View livingIdView;
    public View addCardView;
    public View nextButtonView;

    public InformationSupplementActivity_ViewBinding(final InformationSupplementActivity target,
                                                     View source) {
        this.target = target;

        View view;
        // The required lookups throw with the given description when a view is missing or of the
        // wrong type, so a mismatch between layout and fields shows up here.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.iv_front_id_card, "field 'iv_front_id_card' and method 'OnClick'");
        target.iv_front_id_card = Utils.castView(view, com.obvetor.linkage.merchants.R.id.iv_front_id_card, "field 'iv_front_id_card'", ImageView.class);
        frontIdCardView = view;
        // Every listener forwards to the same OnClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.iv_reverse_id_card, "field 'iv_reverse_id_card' and method 'OnClick'");
        target.iv_reverse_id_card = Utils.castView(view, com.obvetor.linkage.merchants.R.id.iv_reverse_id_card, "field 'iv_reverse_id_card'", ImageView.class);
        reverseIdCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.iv_living_id, "field 'iv_living_id' and method 'OnClick'");
        target.iv_living_id = Utils.castView(view, com.obvetor.linkage.merchants.R.id.iv_living_id, "field 'iv_living_id'", ImageView.class);
        livingIdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.add_card_rl, "field 'add_card_rl' and method 'OnClick'");
        target.add_card_rl = Utils.castView(view, com.obvetor.linkage.merchants.R.id.add_card_rl, "field 'add_card_rl'", ImageView.class);
        addCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // The next button is wired only for clicks, because the activity keeps no field for it.
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.btn_next, "method 'OnClick'");
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        InformationSupplementActivity target = this.target;
        // A second unbind throws IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity fields are cleared first. Then each stored view loses its listener, so no
        // later click can reach the released activity.
        target.titlebarView = null;
        target.iv_front_id_card = null;
        target.iv_reverse_id_card = null;
        target.iv_living_id = null;
        target.add_card_rl = null;

        frontIdCardView.setOnClickListener(null);
        frontIdCardView = null;
        reverseIdCardView.setOnClickListener(null);
        reverseIdCardView = null;
        livingIdView.setOnClickListener(null);
        livingIdView = null;
        addCardView.setOnClickListener(null);
        addCardView = null;
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}
