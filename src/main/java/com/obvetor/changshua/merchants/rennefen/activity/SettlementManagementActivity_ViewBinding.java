/*
 * Binds the settlement screen's title bar, card views and limit text into the activity, and wires
 * the update-card, update-records and amend views to its single OnClick method. The click views
 * are kept here only so unbind can detach their listeners. unbind clears the activity fields and
 * these references once and throws on a second call. A missing id or a wrong view type makes
 * construction fail.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class SettlementManagementActivity_ViewBinding implements Unbinder {
    /**
     * Nulled at the start of unbind, which marks the bindings as cleared.
     */
    public SettlementManagementActivity target;
    public View updateCardView;
    public View updateCardRecordsView;
    public View amendView;

    public SettlementManagementActivity_ViewBinding(final SettlementManagementActivity target, View source) {
        this.target = target;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.cardRel = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.cardRel, "field 'cardRel'", RelativeLayout.class);
        target.img = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.img, "field 'img'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.name, "field 'name'", TextView.class);
        target.number = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.number, "field 'number'", TextView.class);
        target.limit = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.limit, "field 'limit'", IconFontTextView.class);
        // The three click views are not fields on the activity; OnClick separates them by view id.
        View view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.tv_updateCard, "method 'OnClick'");
        this.updateCardView = view;
        // Each listener only forwards to target.OnClick; the debouncing base class drops a click
        // while an earlier one is still pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.tv_updateCardjilu, "method 'OnClick'");
        this.updateCardRecordsView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.tv_amend, "method 'OnClick'");
        this.amendView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        SettlementManagementActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call throw above.
        this.target = null;
        target.titlebarView = null;
        target.cardRel = null;
        target.img = null;
        target.name = null;
        target.number = null;
        target.limit = null;
        // Removing the listeners means the views no longer hold anonymous classes that capture the
        // activity.
        this.updateCardView.setOnClickListener(null);
        this.updateCardView = null;
        this.updateCardRecordsView.setOnClickListener(null);
        this.updateCardRecordsView = null;
        this.amendView.setOnClickListener(null);
        this.amendView = null;
    }
}
