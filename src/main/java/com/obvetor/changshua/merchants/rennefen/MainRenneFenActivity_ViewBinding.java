/*
 * Links MainRenneFenActivity's nine tab view fields to views in a given root by id, and unbind
 * clears them again. The constructor performs every lookup at once and fails on the first one that
 * is missing or of the wrong type. unbind can run only once per binding, because it drops the
 * target before it clears the fields.
 */
package com.obvetor.changshua.merchants.rennefen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.linkage.merchants.R;

public class MainRenneFenActivity_ViewBinding implements Unbinder {
    public MainRenneFenActivity target;

    /**
     * Each findRequiredViewAsType call throws at once if the id is missing from source or the view
     * is not of the given class, and the quoted field text appears in the error message.
     */
    public MainRenneFenActivity_ViewBinding(MainRenneFenActivity target, View source) {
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
        MainRenneFenActivity target = this.target;
        // The first unbind sets target to null, so a second call reaches this throw rather than
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's tab fields are null, so any later use, such as
        // updateTabSelection, would throw NullPointerException.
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
