/*
 * Binds EarningsFragment's views from the inflated layout and wires their clicks. The constructor
 * looks up each required view by id, assigns it to the matching fragment field, and attaches
 * debouncing listeners to the eye icon and the three time tabs, all forwarding to the fragment's
 * onClick. unbind reverses this by nulling every field and listener and clearing target, so a
 * second call throws IllegalStateException.
 */
package com.obvetor.changshua.merchants.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvetor.changshua.merchants.widget.StickyHeaderLayout;
import com.obvetor.linkage.merchants.R;

public class EarningsFragment_ViewBinding implements Unbinder {
    public EarningsFragment target;
    /**
     * The clickable views are kept here so unbind can detach their listeners after the fragment
     * fields are nulled.
     */
    public View headSeeView;
    public View headTv1View;
    public View headTv2View;
    public View headTv3View;

    public EarningsFragment_ViewBinding(EarningsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.stickyLayout = Utils.findRequiredViewAsType(source, R.id.stickyLayout, "field 'stickyLayout'", StickyHeaderLayout.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
        target.headMonery = Utils.findRequiredViewAsType(source, R.id.headMonery, "field 'headMonery'", TextView.class);
        target.headTransactionNum = Utils.findRequiredViewAsType(source, R.id.headTransactionNum, "field 'headTransactionNum'", TextView.class);
        // The clickable views are looked up untyped first, so the same view can be cast into the
        // field and also given a listener.
        View view = Utils.findRequiredView(source, R.id.headSee, "field 'headSee' and method 'onClick'");
        target.headSee = Utils.castView(view, R.id.headSee, "field 'headSee'", ImageView.class);
        headSeeView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one is cleared
        // on the main thread, so a quick double tap triggers one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.headTv1, "field 'headTv1' and method 'onClick'");
        target.headTv1 = Utils.castView(view, R.id.headTv1, "field 'headTv1'", TextView.class);
        headTv1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.headTv2, "field 'headTv2' and method 'onClick'");
        target.headTv2 = Utils.castView(view, R.id.headTv2, "field 'headTv2'", TextView.class);
        headTv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.headTv3, "field 'headTv3' and method 'onClick'");
        target.headTv3 = Utils.castView(view, R.id.headTv3, "field 'headTv3'", TextView.class);
        headTv3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // headFilter and tv_donjie get their listeners in the fragment's initView rather than
        // here.
        target.headFilter = Utils.findRequiredViewAsType(source, R.id.headFilter, "field 'headFilter'", TextView.class);
        target.tv_donjie = Utils.findRequiredViewAsType(source, R.id.tv_donjie, "field 'tv_donjie'", LinearLayout.class);
        target.ly_frozennum = Utils.findRequiredViewAsType(source, R.id.ly_frozennum, "field 'ly_frozennum'", LinearLayout.class);
        target.tv_frozen = Utils.findRequiredViewAsType(source, R.id.tv_frozen, "field 'tv_frozen'", TextView.class);
    }

    @Override
    public void unbind() {
        EarningsFragment target = this.target;
        // Clearing target first makes a second unbind fail at once instead of nulling
        // already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recycler = null;
        target.stickyLayout = null;
        target.noDataLin = null;
        target.headMonery = null;
        target.headTransactionNum = null;
        target.headSee = null;
        target.headTv1 = null;
        target.headTv2 = null;
        target.headTv3 = null;
        target.headFilter = null;
        target.tv_donjie=null;
        target.ly_frozennum=null;
        target.tv_frozen=null;
        // Removing the listeners drops the views' reference to the fragment, which each anonymous
        // listener holds in order to call onClick.
        headSeeView.setOnClickListener(null);
        headSeeView = null;
        headTv1View.setOnClickListener(null);
        headTv1View = null;
        headTv2View.setOnClickListener(null);
        headTv2View = null;
        headTv3View.setOnClickListener(null);
        headTv3View = null;
    }
}
