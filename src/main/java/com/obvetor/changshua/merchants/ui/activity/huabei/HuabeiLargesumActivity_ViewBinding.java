/*
 * Connects HuabeiLargesumActivity's annotated fields to the views in source by id, and routes
 * clicks on image_toggle and btn_next to the activity's OnClick. Each lookup throws if the id is
 * missing or the view has another type, so the layout must contain every bound view. The two
 * clickable views are kept in fields because unbind must detach their listeners after clearing the
 * activity's references. unbind may run only once.
 */
package com.obvetor.changshua.merchants.ui.activity.huabei;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class HuabeiLargesumActivity_ViewBinding implements Unbinder {
    public HuabeiLargesumActivity target;

    /**
     * Held only so that unbind can remove the listener set in the constructor.
     */
    public View imageToggleView;

    /**
     * Held so that unbind can remove the next button's listener.
     */
    public View btnNextView;

    public HuabeiLargesumActivity_ViewBinding(final HuabeiLargesumActivity target, View source) {
        this.target = target;

        // Reused for both clickable views: each is found as a plain View, kept for its listener,
        // then cast for the activity field.
        View view;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.noDataLin = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
        target.ly_success = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.ly_success, "field 'ly_success'", LinearLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_dmCode = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_dmCode, "field 'tv_dmCode'", TextView.class);
        target.tv_level = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_level, "field 'tv_level'", TextView.class);
        target.tv_createTime = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_createTime, "field 'tv_createTime'", TextView.class);
        target.ed_phone = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.ed_phone, "field 'ed_phone'", EditText.class);
        target.el_toggle = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.el_toggle, "field 'el_toggle'", RelativeLayout.class);
        // Finding and casting in two steps lets the same View receive the click listener. The
        // description string names both the field and the method in any error.
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.image_toggle, "field 'image_toggle' and method 'OnClick'");
        target.image_toggle = Utils.castView(view, com.obvetor.linkage.merchants.R.id.image_toggle, "field 'image_toggle'", ImageView.class);
        imageToggleView = view;
        // ButterKnife's debouncing listener ignores a tap that arrives before the previous one has
        // been handled, so a quick double tap calls OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.ly_fail = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.ly_fail, "field 'ly_fail'", LinearLayout.class);
        target.img_status = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.img_status, "field 'img_status'", ImageView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_remark, "field 'tv_remark'", TextView.class);
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.btn_next, "field 'btn_next' and method 'OnClick'");
        target.btn_next = Utils.castView(view, com.obvetor.linkage.merchants.R.id.btn_next, "field 'btn_next'", Button.class);
        btnNextView = view;
        // Next-button taps go to the same OnClick, which tells the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.ly_beizhu = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.ly_beizhu, "field 'ly_beizhu'", LinearLayout.class);
        target.ly_remarkNo = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.ly_remarkNo, "field 'ly_remarkNo'", LinearLayout.class);
        target.lahbSingleStrokeAmountLimitTv = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.lahbSingleStrokeAmountLimitTv, "field 'lahbSingleStrokeAmountLimitTv'", TextView.class);
        target.lahbSingleDayAmountLimitTv = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.lahbSingleDayAmountLimitTv, "field 'lahbSingleDayAmountLimitTv'", TextView.class);
    }

    @Override
    public void unbind() {
        HuabeiLargesumActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields keeps the activity from holding views after its layout is gone. Any
        // later access through these fields throws NullPointerException.
        target.titlebarView = null;
        target.noDataLin = null;
        target.ly_success = null;
        target.tv_name = null;
        target.tv_dmCode = null;
        target.tv_level = null;
        target.tv_createTime = null;
        target.ed_phone = null;
        target.el_toggle = null;
        target.image_toggle = null;
        target.ly_fail = null;
        target.img_status = null;
        target.tv_status = null;
        target.tv_remark = null;
        target.btn_next = null;
        target.ly_beizhu = null;
        target.ly_remarkNo = null;
        target.lahbSingleStrokeAmountLimitTv = null;
        target.lahbSingleDayAmountLimitTv = null;

        // Removing the listeners cuts the path from the views back to the activity, because the
        // anonymous listeners capture target.
        imageToggleView.setOnClickListener(null);
        imageToggleView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
