/*
 * Connects AboutUsActivity's three view fields to views inside the given source view, and clears
 * them again on unbind. The constructor does every lookup at once, and unbind may be called only
 * once per binding.
 */
package com.obvetor.changshua.merchants.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class AboutUsActivity_ViewBinding implements Unbinder {

    public AboutUsActivity target;

    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the requested
        // class, so layout edits must keep these ids and view types.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.versonName = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.versonName, "field 'versonName'", TextView.class);
        target.netScroview = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.netScroview, "field 'netScroview'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        AboutUsActivity target = this.target;
        // A second unbind call throws here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.versonName = null;
        target.netScroview = null;
    }
}
