/*
 * Wires the views of a BasicStandardQBRejectActivity layout into that activity's fields and sends
 * clicks on eleven of the views to its single onClick(View) handler. The constructor looks up each
 * view in source and casts the ones the activity keeps as fields. For each clickable view, it also
 * stores the view in a field of this binder and attaches a debouncing listener. unbind() reverses
 * this: it nulls the activity's view fields, then detaches and forgets each stored clickable view,
 * and it can succeed only once per binder.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class BasicStandardQBRejectActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(); a null value marks this binding as already cleared.
     */
    public BasicStandardQBRejectActivity target;

    /**
     * The clickable views are held here as well as on the activity, because five of them
     * (img_demo, rl_choose, rl_fanwei, rl_address, btn_next) have no activity field, and unbind()
     * needs a reference to each one to remove its listener.
     */
    public View viewIvBusinessLicense;
    public View viewEdtCardTime;
    public View viewEdtCardTimeEnd;
    public View viewImgDoorHead;
    public View viewImgIndoorSetting;
    public View viewImgCashierDesk;
    public View viewImgDemo;
    public View viewRlChoose;
    public View viewRlFanwei;
    public View viewRlAddress;
    public View viewBtnNext;

    /**
     * Every lookup uses the required variants, so a view missing from source makes the constructor
     * throw instead of leaving a null field. The quoted descriptions name the field and method
     * that needed the view, for that error message. source must already contain the inflated
     * layout.
     */
    public BasicStandardQBRejectActivity_ViewBinding(final BasicStandardQBRejectActivity target, View source) {
        this.target = target;

        View view;
        // The title id is resolved from butterknife.R, unlike every other id here, which comes
        // from com.obvetor.linkage.merchants.R.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title,"field 'titlebarView'", TitlebarView.class);
        // findRequiredView followed by castView, rather than findRequiredViewAsType, keeps the
        // untyped View in hand so it can be stored and given a listener below.
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.iv_businessLicense, "field 'iv_businessLicense' and method 'onClick'");
        target.iv_businessLicense = Utils.castView(view, com.obvetor.linkage.merchants.R.id.iv_businessLicense, "field 'iv_businessLicense'", ImageView.class);
        viewIvBusinessLicense = view;
        // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before calling
        // doClick. The clicked view is passed on to target.onClick, so the one shared handler can
        // tell the sources apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tv_choose_mch = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_choose_mch, "field 'tv_choose_mch'", TextView.class);
        target.edt_name = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_name, "field 'edt_name'", EditText.class);
        target.edt_card_num = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_card_num, "field 'edt_card_num'", EditText.class);
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.edt_card_time, "field 'edt_card_time' and method 'onClick'");
        target.edt_card_time = Utils.castView(view, com.obvetor.linkage.merchants.R.id.edt_card_time, "field 'edt_card_time'", TextView.class);
        viewEdtCardTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.edt_card_time_end, "field 'edt_card_time_end' and method 'onClick'");
        target.edt_card_time_end = Utils.castView(view, com.obvetor.linkage.merchants.R.id.edt_card_time_end, "field 'edt_card_time_end'", TextView.class);
        viewEdtCardTimeEnd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.edt_ziben = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_ziben, "field 'edt_ziben'", EditText.class);
        target.tv_fanwei = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_fanwei, "field 'tv_fanwei'", TextView.class);
        target.tv_city = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_city, "field 'tv_city'", TextView.class);
        target.edt_detailed_address = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.edt_detailed_address, "field 'edt_detailed_address'", EditText.class);
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_door_head, "field 'img_door_head' and method 'onClick'");
        target.img_door_head = Utils.castView(view, com.obvetor.linkage.merchants.R.id.img_door_head, "field 'img_door_head'", ImageView.class);
        viewImgDoorHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_indoor_setting, "field 'img_indoor_setting' and method 'onClick'");
        target.img_indoor_setting = Utils.castView(view, com.obvetor.linkage.merchants.R.id.img_indoor_setting, "field 'img_indoor_setting'", ImageView.class);
        viewImgIndoorSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_cashier_desk, "field 'img_cashier_desk' and method 'onClick'");
        target.img_cashier_desk = Utils.castView(view, com.obvetor.linkage.merchants.R.id.img_cashier_desk, "field 'img_cashier_desk'", ImageView.class);
        viewImgCashierDesk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tv_remark = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_remark, "field 'tv_remark'", TextView.class);
        // img_demo and the four views bound after it are bound only for clicks; the activity gets
        // no field for them, only this binder keeps them.
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_demo, "method 'onClick'");
        viewImgDemo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.rl_choose, "method 'onClick'");
        viewRlChoose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.rl_fanwei, "method 'onClick'");
        viewRlFanwei = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.rl_address, "method 'onClick'");
        viewRlAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.btn_next, "method 'onClick'");
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is read into a local and nulled before anything else, so a second unbind()
        // fails fast with IllegalStateException instead of repeating the teardown on cleared
        // fields.
        BasicStandardQBRejectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the bound views so its fields no longer point into
        // the view hierarchy after unbind.
        target.titlebarView = null;
        target.iv_businessLicense = null;
        target.tv_choose_mch = null;
        target.edt_name = null;
        target.edt_card_num = null;
        target.edt_card_time = null;
        target.edt_card_time_end = null;
        target.edt_ziben = null;
        target.tv_fanwei = null;
        target.tv_city = null;
        target.edt_detailed_address = null;
        target.img_door_head = null;
        target.img_indoor_setting = null;
        target.img_cashier_desk = null;
        target.tv_remark = null;

        // Each anonymous listener captured the final target parameter, so removing the listeners
        // ends the views' references back to the activity. Each stored view is then nulled as
        // well.
        viewIvBusinessLicense.setOnClickListener(null);
        viewIvBusinessLicense = null;
        viewEdtCardTime.setOnClickListener(null);
        viewEdtCardTime = null;
        viewEdtCardTimeEnd.setOnClickListener(null);
        viewEdtCardTimeEnd = null;
        viewImgDoorHead.setOnClickListener(null);
        viewImgDoorHead = null;
        viewImgIndoorSetting.setOnClickListener(null);
        viewImgIndoorSetting = null;
        viewImgCashierDesk.setOnClickListener(null);
        viewImgCashierDesk = null;
        viewImgDemo.setOnClickListener(null);
        viewImgDemo = null;
        viewRlChoose.setOnClickListener(null);
        viewRlChoose = null;
        viewRlFanwei.setOnClickListener(null);
        viewRlFanwei = null;
        viewRlAddress.setOnClickListener(null);
        viewRlAddress = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
    }
}
