/*
 * Connects FrozenDetailsActivity's public view fields and its OnClick handler to a layout in the
 * Butter Knife style. The constructor looks up each view by id under source and stores it in the
 * matching activity field. On the three clickable ids it installs a DebouncingOnClickListener that
 * forwards to OnClick. Those clickable views are kept in view, view2 and view3 so unbind can
 * detach their listeners, and unbind then nulls every field the constructor set.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class FrozenDetailsActivity_ViewBinding implements Unbinder {

    /**
     * The bound activity; unbind clears it, which also marks this binding as used up.
     */
    public FrozenDetailsActivity target;

    /**
     * The ly_jiedon view, kept so unbind can remove its listener.
     */
    public View view;

    /**
     * The btn_btnThaw view, kept for the same reason.
     */
    public View view2;

    /**
     * The ly_jiaoyi view, kept for the same reason.
     */
    public View view3;

    public FrozenDetailsActivity_ViewBinding(final FrozenDetailsActivity frozenDetailsActivity, View source) {
        this.target = frozenDetailsActivity;
        // Butter Knife's findRequired helpers throw when the id is absent or the view has the
        // wrong type, and name the quoted field in the message. The title id comes from
        // butterknife.R, matching the activity's @BindView.
        frozenDetailsActivity.titlebarView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titlebarView'", TitlebarView.class);
        frozenDetailsActivity.tv_auditId = Utils.findRequiredViewAsType(source, R.id.tv_auditId, "field 'tv_auditId'", TextView.class);
        frozenDetailsActivity.tv_addDate = Utils.findRequiredViewAsType(source, R.id.tv_addDate, "field 'tv_addDate'", TextView.class);
        frozenDetailsActivity.tv_frozenMode = Utils.findRequiredViewAsType(source, R.id.tv_frozenMode, "field 'tv_frozenMode'", TextView.class);
        frozenDetailsActivity.tv_frozenReason = Utils.findRequiredViewAsType(source, R.id.tv_frozenReason, "field 'tv_frozenReason'", TextView.class);
        frozenDetailsActivity.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        frozenDetailsActivity.tv_upOrdown = Utils.findRequiredViewAsType(source, R.id.tv_upOrdown, "field 'tv_upOrdown'", TextView.class);
        frozenDetailsActivity.img_upOrdown = Utils.findRequiredViewAsType(source, R.id.img_upOrdown, "field 'img_upOrdown'", ImageView.class);
        frozenDetailsActivity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
        frozenDetailsActivity.tv_upOrdown_1 = Utils.findRequiredViewAsType(source, R.id.tv_upOrdown_1, "field 'tv_upOrdown_1'", TextView.class);
        frozenDetailsActivity.img_upOrdown_1 = Utils.findRequiredViewAsType(source, R.id.img_upOrdown_1, "field 'img_upOrdown_1'", ImageView.class);
        frozenDetailsActivity.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
        frozenDetailsActivity.mRecyclerView_1 = Utils.findRequiredViewAsType(source, R.id.list_1, "field 'mRecyclerView_1'", RecyclerView.class);
        frozenDetailsActivity.btnThaw = Utils.findRequiredViewAsType(source, R.id.btnThaw, "field 'btnThaw'", LinearLayout.class);
        // ly_jiedon is both a field and a click target, so the raw view is found once, cast into
        // the field and given the listener.
        view = Utils.findRequiredView(source, R.id.ly_jiedon, "field 'ly_jiedon' and method 'OnClick'");
        frozenDetailsActivity.ly_jiedon = Utils.castView(view, R.id.ly_jiedon, "field 'ly_jiedon'", LinearLayout.class);
        // Each of the three listeners passes the clicked view to OnClick, which tells them apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                frozenDetailsActivity.OnClick(v);

            }
        });
        frozenDetailsActivity.ly_donjielist = Utils.findRequiredViewAsType(source, R.id.ly_donjielist, "field 'ly_donjielist'", LinearLayout.class);
        // btn_btnThaw and ly_jiaoyi have no field and are looked up only to attach the click
        // forwarder.
        view2 = Utils.findRequiredView(source, R.id.btn_btnThaw, "method 'OnClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                frozenDetailsActivity.OnClick(v);
            }
        });
        view3 = Utils.findRequiredView(source, R.id.ly_jiaoyi, "method 'OnClick'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                frozenDetailsActivity.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FrozenDetailsActivity frozenDetailsActivity = this.target;
        // A second unbind finds target already null and throws.
        if (frozenDetailsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, then each bound field, so the activity no longer points at the
        // layout's views.
        this.target = null;
        frozenDetailsActivity.titlebarView = null;
        frozenDetailsActivity.tv_auditId = null;
        frozenDetailsActivity.tv_addDate = null;
        frozenDetailsActivity.tv_frozenMode = null;
        frozenDetailsActivity.tv_frozenReason = null;
        frozenDetailsActivity.tv_remark = null;
        frozenDetailsActivity.tv_upOrdown = null;
        frozenDetailsActivity.img_upOrdown = null;
        frozenDetailsActivity.mRecyclerView = null;
        frozenDetailsActivity.tv_upOrdown_1 = null;
        frozenDetailsActivity.img_upOrdown_1 = null;
        frozenDetailsActivity.noDataLin = null;
        frozenDetailsActivity.mRecyclerView_1 = null;
        frozenDetailsActivity.btnThaw = null;
        frozenDetailsActivity.ly_jiedon = null;
        frozenDetailsActivity.ly_donjielist = null;
        // Removing the listeners drops the anonymous listeners' references to the activity.
        this.view.setOnClickListener(null);
        this.view = null;
        this.view2.setOnClickListener(null);
        this.view2 = null;
        this.view3.setOnClickListener(null);
        this.view3 = null;
    }
}
