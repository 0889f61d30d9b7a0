/*
 * Binds LogoutActivity's title bar and sends clicks on the signOut view to onClick through a
 * debouncing listener. unbind clears both, and a second call throws.
 */
package com.obvetor.changshua.merchants.ui.activity.mine;

import android.view.View;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class LogoutActivity_ViewBinding implements Unbinder {
    public LogoutActivity target;

    public View signOutView;

    public LogoutActivity_ViewBinding(final LogoutActivity target, View source) {
        this.target = target;

        View view;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        // signOut is bound only for its click, so it has no field on the activity.
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.signOut, "method 'onClick'");
        signOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LogoutActivity target = this.target;
        // Clearing target first makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;

        signOutView.setOnClickListener(null);
        signOutView = null;
    }
}
