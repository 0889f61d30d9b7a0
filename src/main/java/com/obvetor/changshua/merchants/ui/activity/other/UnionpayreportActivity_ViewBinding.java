/*
 * Connects an UnionpayreportActivity to the views of a given layout and sends clicks from five of
 * those views to the activity's onClick. The constructor looks up each view by id under source,
 * stores it in the activity's matching field, and keeps the five clickable views in this object's
 * own fields. If an id is missing or its view has the wrong class, ButterKnife's Utils lookups
 * throw. unbind clears the activity's fields and detaches the listeners, and it fails if called a
 * second time.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class UnionpayreportActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by unbind; null here is how unbind detects that bindings
     * were already released.
     */
    public UnionpayreportActivity target;
    /**
     * These five references let unbind reach the clickable views after it has already nulled the
     * activity's fields.
     */
    public View viewFrontIdCard;
    public View viewReverseIdCard;
    public View viewFanwei;
    public View viewCity;
    public View viewNext;

    /**
     * Every lookup below is required, so the layout under source must hold each of these ids or
     * construction throws before the binding is usable.
     */
    public UnionpayreportActivity_ViewBinding(final UnionpayreportActivity target, View source) {
        this.target = target;

        target.tv_reportFailMsg = Utils.findRequiredViewAsType(source, R.id.tv_reportFailMsg, "field 'tv_reportFailMsg'", TextView.class);
        target.ly_idCard = Utils.findRequiredViewAsType(source, R.id.ly_idCard, "field 'ly_idCard'", LinearLayout.class);
        target.ly_front = Utils.findRequiredViewAsType(source, R.id.ly_front, "field 'ly_front'", LinearLayout.class);
        View view;
        // The view is both a field and a click source, so it is found once untyped, cast for the
        // field, then kept for listener removal.
        view = Utils.findRequiredView(source, R.id.iv_front_id_card, "field 'iv_front_id_card' and method 'onClick'");
        target.iv_front_id_card = Utils.castView(view, R.id.iv_front_id_card, "field 'iv_front_id_card'", ImageView.class);
        viewFrontIdCard = view;
        // DebouncingOnClickListener ignores clicks that come in rapid succession, so a quick
        // double tap does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five click sources share this one handler, so the activity has to tell them
                // apart by the clicked view's id.
                target.onClick(v);
            }
        });
        target.ly_reverse = Utils.findRequiredViewAsType(source, R.id.ly_reverse, "field 'ly_reverse'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_reverse_id_card, "field 'iv_reverse_id_card' and method 'onClick'");
        target.iv_reverse_id_card = Utils.castView(view, R.id.iv_reverse_id_card, "field 'iv_reverse_id_card'", ImageView.class);
        viewReverseIdCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ly_name = Utils.findRequiredViewAsType(source, R.id.ly_name, "field 'ly_name'", LinearLayout.class);
        target.ly_shenfzNo = Utils.findRequiredViewAsType(source, R.id.ly_shenfzNo, "field 'ly_shenfzNo'", LinearLayout.class);
        target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
        target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tvIdCard, "field 'tvIdCard'", TextView.class);
        target.rl_front_tv = Utils.findRequiredViewAsType(source, R.id.rl_front_tv, "field 'rl_front_tv'", RelativeLayout.class);
        target.ly_manage = Utils.findRequiredViewAsType(source, R.id.ly_manage, "field 'ly_manage'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_fanwei, "field 'tv_fanwei' and method 'onClick'");
        target.tv_fanwei = Utils.castView(view, R.id.tv_fanwei, "field 'tv_fanwei'", TextView.class);
        viewFanwei = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ly_district = Utils.findRequiredViewAsType(source, R.id.ly_district, "field 'ly_district'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onClick'");
        target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
        viewCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rl_address = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
        target.edt_detailed_address = Utils.findRequiredViewAsType(source, R.id.edt_detailed_address, "field 'edt_detailed_address'", EditText.class);
        target.titlebarView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titlebarView'", TitlebarView.class);
        // The next button gets no activity field; only its listener is bound, and viewNext is the
        // sole reference used to remove it.
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        UnionpayreportActivity target = this.target;
        // A second call fails fast here instead of nulling fields and listeners again on views
        // that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so that any later unbind call trips the check above.
        this.target = null;

        target.tv_reportFailMsg = null;
        target.ly_idCard = null;
        target.ly_front = null;
        target.iv_front_id_card = null;
        target.ly_reverse = null;
        target.iv_reverse_id_card = null;
        target.ly_name = null;
        target.ly_shenfzNo = null;
        target.edit_name = null;
        target.tvIdCard = null;
        target.rl_front_tv = null;
        target.ly_manage = null;
        target.tv_fanwei = null;
        target.ly_district = null;
        target.tv_city = null;
        target.rl_address = null;
        target.edt_detailed_address = null;
        target.titlebarView = null;

        // Removing each listener drops the anonymous handler's reference to the activity; these
        // views are read from this object's fields because the activity's fields were nulled just
        // above.
        viewFrontIdCard.setOnClickListener(null);
        viewFrontIdCard = null;
        viewReverseIdCard.setOnClickListener(null);
        viewReverseIdCard = null;
        viewFanwei.setOnClickListener(null);
        viewFanwei = null;
        viewCity.setOnClickListener(null);
        viewCity = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
    }
}
