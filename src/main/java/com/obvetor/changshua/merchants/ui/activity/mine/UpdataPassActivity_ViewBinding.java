/*
 * Binds the password-change activity's title bar, three password fields and eye icon, and sends
 * clicks on the eye icon and the save button to its onClick. unbind may run only once, after the
 * constructor. It nulls the activity's fields and removes both click listeners.
 */
package com.obvetor.changshua.merchants.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class UpdataPassActivity_ViewBinding implements Unbinder {
    public UpdataPassActivity target;

    public View viewSave;
    public View viewPassSee;

    public UpdataPassActivity_ViewBinding(final UpdataPassActivity target, View source) {
        this.target = target;

        View view;
        // R here is the butterknife R class imported above, so the title id comes from it. The
        // other ids use the app's R class written out in full.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.oldPass = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.oldPass, "field 'oldPass'", EditText.class);
        target.pass = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.pass, "field 'pass'", EditText.class);
        target.confirmPassword = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.confirmPassword, "field 'confirmPassword'", EditText.class);
        // passSee is both a field and a click target, so the one view is cast for the field and
        // also gets a listener.
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.passSee, "field 'passSee' and method 'onClick'");
        target.passSee = Utils.castView(view, com.obvetor.linkage.merchants.R.id.passSee, "field 'passSee'", ImageView.class);
        viewPassSee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Save is only a click target; the activity has no field for it.
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.save, "method 'onClick'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        UpdataPassActivity target = this.target;
        // Calling unbind on a binding that is already cleared throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.oldPass = null;
        target.pass = null;
        target.confirmPassword = null;
        target.passSee = null;

        // Removing the listeners drops the objects that hold the activity from views that may
        // outlive it.
        viewPassSee.setOnClickListener(null);
        viewPassSee = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
