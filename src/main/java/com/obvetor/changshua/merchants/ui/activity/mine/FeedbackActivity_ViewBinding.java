/*
 * Wires FeedbackActivity's views to its fields by id, and routes clicks on the back view to
 * target.back through a debouncing listener. unbind reverses this: it nulls every field and
 * detaches the click listener. A second unbind throws.
 */
package com.obvetor.changshua.merchants.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.linkage.merchants.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    public FeedbackActivity target;

    public View backView;

    /**
     * Each required lookup fails right away with the quoted field description if the view is
     * missing or of the wrong type.
     */
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.et_public_content = Utils.findRequiredViewAsType(source, R.id.et_public_content, "field 'et_public_content'", EditText.class);
        target.et_font_count = Utils.findRequiredViewAsType(source, R.id.et_font_count, "field 'et_font_count'", TextView.class);
        target.et_image_count = Utils.findRequiredViewAsType(source, R.id.et_image_count, "field 'et_image_count'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_img, "field 'mRecyclerView'", RecyclerView.class);
        target.btn_publish_dynamic = Utils.findRequiredViewAsType(source, R.id.btn_publish_dynamic, "field 'btn_publish_dynamic'", LinearLayout.class);
        target.commitSuccess = Utils.findRequiredViewAsType(source, R.id.commitSuccess, "field 'commitSuccess'", LinearLayout.class);
        // The back view's id comes from the picture library's R, matching the BindView on the
        // activity field.
        view = Utils.findRequiredView(source, com.luck.picture.lib.R.id.back, "field 'back' and method 'back'");
        target.back = Utils.castView(view, com.luck.picture.lib.R.id.back, "field 'back'", TextView.class);
        backView = view;
        // The debouncing listener drops rapid repeated clicks, so back is not called twice for one
        // tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
        target.netScroview = Utils.findRequiredViewAsType(source, R.id.netScroview, "field 'netScroview'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // Clearing target first marks the binding as spent. Any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_public_content = null;
        target.et_font_count = null;
        target.et_image_count = null;
        target.mRecyclerView = null;
        target.btn_publish_dynamic = null;
        target.commitSuccess = null;
        target.back = null;
        target.netScroview = null;

        // Detaching the listener stops the view from keeping the activity alive through target.
        backView.setOnClickListener(null);
        backView = null;
    }
}
