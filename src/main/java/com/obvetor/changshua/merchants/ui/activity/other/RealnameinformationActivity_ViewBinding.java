/*
 * Wires RealnameinformationActivity's view fields to views found under a given root view and sends
 * taps on the btn_upatecard view to the activity's onViewClicked. The constructor must run before
 * the activity uses those fields. unbind reverses both steps and may run only once, because a
 * second call finds target already null and throws.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class RealnameinformationActivity_ViewBinding implements Unbinder {
    public RealnameinformationActivity target;

    /**
     * Holds the clicked view so unbind can detach the listener after the field on the activity has
     * been cleared.
     */
    public View clickView;

    public RealnameinformationActivity_ViewBinding(final RealnameinformationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing under source or the view has another
        // type; the quoted text names the field in that error.
        target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", TextView.class);
        target.edt_card_num = Utils.findRequiredViewAsType(source, R.id.edt_card_num, "field 'edt_card_num'", TextView.class);
        // The time and title ids come from butterknife.R, while the other ids come from the app's
        // own R class.
        target.time = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'time'", TextView.class);
        // One lookup serves both the btn_upatecard field and the click target, so both refer to
        // the same view.
        view = Utils.findRequiredView(source, R.id.btn_upatecard, "field 'btn_upatecard' and method 'onViewClicked'");
        target.btn_upatecard = Utils.castView(view, R.id.btn_upatecard, "field 'btn_upatecard'", LinearLayout.class);
        clickView = view;
        // The tap is forwarded only after passing ButterKnife's debouncing listener, which drops
        // rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titlebarView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titlebarView'", TitlebarView.class);
    }

    @Override
    public void unbind() {
        RealnameinformationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind hit the exception above.
        this.target = null;

        target.ed_name = null;
        target.edt_card_num = null;
        target.time = null;
        target.btn_upatecard = null;
        target.titlebarView = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
