/*
 * Binds InformationSupplementSelectionActivity's title bar, its two clickable rows and the status
 * label from the inflated layout, sending clicks on both rows to the activity's onClick. Each
 * required lookup is cast to the field's type. unbind clears the fields and detaches the row
 * listeners, and may be called only once.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class InformationSupplementSelectionActivity_ViewBinding implements Unbinder {
    public InformationSupplementSelectionActivity target;

    /**
     * Row views are kept so unbind can detach their listeners after the activity fields are
     * cleared.
     */
    public View supplementView;
    public View storeView;

    public InformationSupplementSelectionActivity_ViewBinding(final InformationSupplementSelectionActivity target,
                                                              View source) {
        this.target = target;

        View view;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.rl_buchong, "field 'rl_buchong' and method 'onClick'");
        target.rl_buchong = Utils.castView(view, com.obvetor.linkage.merchants.R.id.rl_buchong, "field 'rl_buchong'", RelativeLayout.class);
        supplementView = view;
        // Both rows share the activity's onClick, which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.rl_mendian, "field 'rl_mendian' and method 'onClick'");
        target.rl_mendian = Utils.castView(view, com.obvetor.linkage.merchants.R.id.rl_mendian, "field 'rl_mendian'", RelativeLayout.class);
        storeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The status label gets no listener, so unbind only clears its field.
        target.tv_Storephoto = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_Storephoto, "field 'tv_Storephoto'", TextView.class);
    }

    @Override
    public void unbind() {
        InformationSupplementSelectionActivity target = this.target;
        // A second unbind throws because the first one already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.rl_buchong = null;
        target.rl_mendian = null;
        target.tv_Storephoto = null;

        supplementView.setOnClickListener(null);
        supplementView = null;
        storeView.setOnClickListener(null);
        storeView = null;
    }
}
