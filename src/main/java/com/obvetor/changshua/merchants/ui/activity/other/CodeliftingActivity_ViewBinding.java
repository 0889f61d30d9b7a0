/*
 * Connects CodeliftingActivity's fields to views in its layout, sends clicks on the ly_btn view to
 * the activity's OnClick, and undoes both in unbind. The constructor does every lookup at once.
 * The description strings appear only in the error thrown when a required view is missing or has
 * the wrong type.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class CodeliftingActivity_ViewBinding implements Unbinder {
    public CodeliftingActivity target;
    /**
     * Kept only so unbind can remove the click listener from the same view that received it.
     */
    public View viewLyBtn;

    public CodeliftingActivity_ViewBinding(final CodeliftingActivity codeliftingActivity, View view) {
        this.target = codeliftingActivity;
        codeliftingActivity.titlebarView = Utils.findRequiredViewAsType(view, R.id.title, "field 'titlebarView'", TitlebarView.class);
        // One lookup serves both the ly_btn field and the click listener, so the view is found
        // once and then cast.
        View findRequiredView = Utils.findRequiredView(view, com.obvetor.linkage.merchants.R.id.ly_btn, "field 'ly_btn' and method 'OnClick'");
        codeliftingActivity.ly_btn = Utils.castView(findRequiredView, com.obvetor.linkage.merchants.R.id.ly_btn, "field 'ly_btn'", LinearLayout.class);
        this.viewLyBtn = findRequiredView;
        // ButterKnife's debouncing listener drops a click that arrives right after another one,
        // before OnClick is reached.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                codeliftingActivity.OnClick(view2);
            }
        });
        codeliftingActivity.img_shen = Utils.findRequiredViewAsType(view, com.obvetor.linkage.merchants.R.id.img_shen, "field 'img_shen'", ImageView.class);
        codeliftingActivity.tv_shen = Utils.findRequiredViewAsType(view, com.obvetor.linkage.merchants.R.id.tv_shen, "field 'tv_shen'", TextView.class);
        codeliftingActivity.rl_remark = Utils.findRequiredViewAsType(view, com.obvetor.linkage.merchants.R.id.rl_remark, "field 'rl_remark'", RelativeLayout.class);
        codeliftingActivity.tvRemark = Utils.findRequiredViewAsType(view, com.obvetor.linkage.merchants.R.id.tvRemark, "field 'tvRemark'", TextView.class);
        codeliftingActivity.img_url = Utils.findRequiredViewAsType(view, com.obvetor.linkage.merchants.R.id.img_url, "field 'img_url'", ImageView.class);
    }

    @Override
    public void unbind() {
        CodeliftingActivity codeliftingActivity = this.target;
        // A second unbind call finds target already null and throws, so each binding can be
        // unbound only once.
        if (codeliftingActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        codeliftingActivity.titlebarView = null;
        codeliftingActivity.ly_btn = null;
        codeliftingActivity.img_shen = null;
        codeliftingActivity.tv_shen = null;
        codeliftingActivity.rl_remark = null;
        codeliftingActivity.tvRemark = null;
        codeliftingActivity.img_url = null;
        // Clearing the listener drops the view's reference to the anonymous class, which holds the
        // activity.
        this.viewLyBtn.setOnClickListener(null);
        this.viewLyBtn = null;
    }
}
