/*
 * Connects an AggregateCodeQBActivity to the views in its inflated layout. The constructor looks
 * up eleven views and assigns them into the activity's fields, then attaches click handlers to
 * five more views that all forward to the activity's single OnClick method. Those five views are
 * kept in this object's own fields only so that unbind can later detach their listeners. unbind
 * must run at most once per binding, and after it the activity's view fields are null again.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.widget.TitlebarView;

public class AggregateCodeQBActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here is how unbind detects that
     * it has already run.
     */
    public AggregateCodeQBActivity target;
    /**
     * These five views are never stored on the activity, so this object is the only place that
     * still knows which views carry listeners to remove.
     */
    public View viewCopyWx;
    public View viewCopyZfb;
    public View viewTvUpdateCard;
    public View viewTvUpdateCardjilu;
    public View viewLyUpdateName;

    public AggregateCodeQBActivity_ViewBinding(final AggregateCodeQBActivity aggregateCodeQBActivity, View view) {
        this.target = aggregateCodeQBActivity;
        // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
        // the given class; the quoted text only names the field in that error message.
        aggregateCodeQBActivity.titlebarView = Utils.findRequiredViewAsType(view, R.id.title, "field 'titlebarView'", TitlebarView.class);
        aggregateCodeQBActivity.refreshLayout = Utils.findRequiredViewAsType(view, com.obvetor.linkage.merchants.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        aggregateCodeQBActivity.scroll = Utils.findRequiredViewAsType(view, com.obvetor.linkage.merchants.R.id.scroll, "field 'scroll'", NestedScrollView.class);
        aggregateCodeQBActivity.cardRel = Utils.findRequiredViewAsType(view, com.obvetor.linkage.merchants.R.id.cardRel, "field 'cardRel'", RelativeLayout.class);
        aggregateCodeQBActivity.tv_code_wx = Utils.findRequiredViewAsType(view, com.obvetor.linkage.merchants.R.id.tv_code_wx, "field 'tv_code_wx'", TextView.class);
        aggregateCodeQBActivity.tv_code_zfb = Utils.findRequiredViewAsType(view, com.obvetor.linkage.merchants.R.id.tv_code_zfb, "field 'tv_code_zfb'", TextView.class);
        aggregateCodeQBActivity.img = Utils.findRequiredViewAsType(view, com.obvetor.linkage.merchants.R.id.img, "field 'img'", ImageView.class);
        aggregateCodeQBActivity.name = Utils.findRequiredViewAsType(view, com.obvetor.linkage.merchants.R.id.name, "field 'name'", TextView.class);
        aggregateCodeQBActivity.number = Utils.findRequiredViewAsType(view, com.obvetor.linkage.merchants.R.id.number, "field 'number'", TextView.class);
        aggregateCodeQBActivity.tv_businessName = Utils.findRequiredViewAsType(view, com.obvetor.linkage.merchants.R.id.tv_businessName, "field 'tv_businessName'", TextView.class);
        aggregateCodeQBActivity.tv_mccName = Utils.findRequiredViewAsType(view, com.obvetor.linkage.merchants.R.id.tv_mccName, "field 'tv_mccName'", TextView.class);
        // A plain findRequiredView is enough because this view needs a click listener but no typed
        // activity field.
        View viewFindRequiredView = Utils.findRequiredView(view, com.obvetor.linkage.merchants.R.id.copy_wx, "method 'OnClick'");
        this.viewCopyWx = viewFindRequiredView;
        // Rapid repeat clicks are suppressed by the debouncing listener before doClick runs, so
        // OnClick sees at most one of a burst.
        viewFindRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // All five listeners call the same OnClick, so that method has to tell copy_wx,
                // copy_zfb, tv_updateCard, tv_updateCardjilu and ly_updateName apart by the
                // clicked view's id.
                aggregateCodeQBActivity.OnClick(view2);
            }
        });
        View viewFindRequiredView2 = Utils.findRequiredView(view, com.obvetor.linkage.merchants.R.id.copy_zfb, "method 'OnClick'");
        this.viewCopyZfb = viewFindRequiredView2;
        viewFindRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                aggregateCodeQBActivity.OnClick(view2);
            }
        });
        View viewFindRequiredView3 = Utils.findRequiredView(view, com.obvetor.linkage.merchants.R.id.tv_updateCard, "method 'OnClick'");
        this.viewTvUpdateCard = viewFindRequiredView3;
        viewFindRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                aggregateCodeQBActivity.OnClick(view2);
            }
        });
        View viewFindRequiredView4 = Utils.findRequiredView(view, com.obvetor.linkage.merchants.R.id.tv_updateCardjilu, "method 'OnClick'");
        this.viewTvUpdateCardjilu = viewFindRequiredView4;
        viewFindRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                aggregateCodeQBActivity.OnClick(view2);
            }
        });
        View viewFindRequiredView5 = Utils.findRequiredView(view, com.obvetor.linkage.merchants.R.id.ly_updateName, "method 'OnClick'");
        this.viewLyUpdateName = viewFindRequiredView5;
        viewFindRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                aggregateCodeQBActivity.OnClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        AggregateCodeQBActivity aggregateCodeQBActivity = this.target;
        // A second unbind on the same binding fails here instead of dereferencing the
        // already-cleared click views below.
        if (aggregateCodeQBActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        aggregateCodeQBActivity.titlebarView = null;
        aggregateCodeQBActivity.refreshLayout = null;
        aggregateCodeQBActivity.scroll = null;
        aggregateCodeQBActivity.cardRel = null;
        aggregateCodeQBActivity.tv_code_wx = null;
        aggregateCodeQBActivity.tv_code_zfb = null;
        aggregateCodeQBActivity.img = null;
        aggregateCodeQBActivity.name = null;
        aggregateCodeQBActivity.number = null;
        aggregateCodeQBActivity.tv_businessName = null;
        aggregateCodeQBActivity.tv_mccName = null;
        // Each anonymous listener captures the activity, so leaving it on the view would keep the
        // activity reachable for as long as the view lives.
        this.viewCopyWx.setOnClickListener(null);
        this.viewCopyWx = null;
        this.viewCopyZfb.setOnClickListener(null);
        this.viewCopyZfb = null;
        this.viewTvUpdateCard.setOnClickListener(null);
        this.viewTvUpdateCard = null;
        this.viewTvUpdateCardjilu.setOnClickListener(null);
        this.viewTvUpdateCardjilu = null;
        this.viewLyUpdateName.setOnClickListener(null);
        this.viewLyUpdateName = null;
    }
}
