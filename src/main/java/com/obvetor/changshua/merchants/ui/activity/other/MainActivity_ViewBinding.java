/*
 * Connects MainActivity's nine tab view fields to views under a given root by id. The constructor
 * looks each view up and casts it to the field's type, and unbind clears the fields again.
 * findRequiredViewAsType fails on an absent or wrongly typed view, so the layout must contain all
 * nine ids.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.linkage.merchants.R;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.iv_tab_one = Utils.findRequiredViewAsType(source, R.id.iv_tab_one, "field 'iv_tab_one'", ImageView.class);
        target.iv_tab_three = Utils.findRequiredViewAsType(source, R.id.iv_tab_three, "field 'iv_tab_three'", ImageView.class);
        target.iv_tab_five = Utils.findRequiredViewAsType(source, R.id.iv_tab_five, "field 'iv_tab_five'", ImageView.class);
        target.tv_tab_one = Utils.findRequiredViewAsType(source, R.id.tv_tab_one, "field 'tv_tab_one'", TextView.class);
        target.tv_tab_three = Utils.findRequiredViewAsType(source, R.id.tv_tab_three, "field 'tv_tab_three'", TextView.class);
        target.tv_tab_five = Utils.findRequiredViewAsType(source, R.id.tv_tab_five, "field 'tv_tab_five'", TextView.class);

        target.ll_tab_one = Utils.findRequiredViewAsType(source, R.id.ll_tab_one, "field 'll_tab_one'", LinearLayout.class);
        target.ll_tab_three = Utils.findRequiredViewAsType(source, R.id.ll_tab_three, "field 'll_tab_three'", LinearLayout.class);
        target.ll_tab_five = Utils.findRequiredViewAsType(source, R.id.ll_tab_five, "field 'll_tab_five'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // unbind works once: target is nulled on the first call, so a second call throws
        // IllegalStateException instead of touching the fields again.
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views; any later use of them
        // in MainActivity would hit null.
        target.iv_tab_one = null;
        target.iv_tab_three = null;
        target.iv_tab_five = null;
        target.tv_tab_one = null;
        target.tv_tab_three = null;
        target.tv_tab_five = null;
        target.ll_tab_one = null;
        target.ll_tab_three = null;
        target.ll_tab_five = null;
    }
}
