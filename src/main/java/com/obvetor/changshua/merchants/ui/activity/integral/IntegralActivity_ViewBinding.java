/*
 * Connects IntegralActivity's title bar field to its view: the constructor looks the view up under
 * source and stores it in the field, and unbind clears both the field and the held activity.
 */
package com.obvetor.changshua.merchants.ui.activity.integral;

import android.view.View;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class IntegralActivity_ViewBinding implements Unbinder {
    public IntegralActivity target;

    public IntegralActivity_ViewBinding(IntegralActivity target, View source) {
        this.target = target;

        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    }

    @Override
    public void unbind() {
        IntegralActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;

    }
}
