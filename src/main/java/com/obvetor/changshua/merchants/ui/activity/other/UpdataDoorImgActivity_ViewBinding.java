/*
 * Ties UpdataDoorImgActivity's view fields to views under a given root and routes clicks on the
 * three photos, their three delete controls and the next button to its OnClick. The constructor
 * needs the layout already inflated, because each lookup is required and fails when a view is
 * missing. Views that get listeners are kept in fields so unbind can detach them. unbind clears
 * the activity's fields and its own, after which a second call throws.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;

public class UpdataDoorImgActivity_ViewBinding implements Unbinder {
    /**
     * Views that receive click listeners, kept only so unbind can remove those listeners.
     */
    public View imgDoorHeadView;
    public View doorDeleteView;
    public View imgCashierDeskView;
    public View deskDeleteView;
    public View imgIndoorSettingView;
    public View indoorDeleteView;
    public View btnNextView;
    /**
     * The bound activity; set to null by unbind, which also marks the bindings as cleared.
     */
    public UpdataDoorImgActivity target;

    public UpdataDoorImgActivity_ViewBinding(final UpdataDoorImgActivity target, View source) {
        this.target = target;

        // These three views are only looked up and type-checked; they get no click listener.
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.ly_type = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.ly_type, "field 'ly_type'", LinearLayout.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.tv_remark, "field 'tv_remark'", TextView.class);
        View view;
        // Each clickable view follows the same steps: required lookup, cast to the field's type,
        // keep the view, attach the listener. The description string is used only in the error
        // raised when the view is missing or of the wrong type.
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_door_head, "field 'img_door_head' and method 'OnClick'");
        target.img_door_head = Utils.castView(view, com.obvetor.linkage.merchants.R.id.img_door_head, "field 'img_door_head'", ImageView.class);
        imgDoorHeadView = view;
        // DebouncingOnClickListener forwards to OnClick through doClick, and OnClick then applies
        // its own ClickDebounce check on top.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.OnClick(p0);
                    }

                });
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.door_delete, "field 'door_delete' and method 'OnClick'");
        target.door_delete = Utils.castView(view, com.obvetor.linkage.merchants.R.id.door_delete, "field 'door_delete'", LinearLayout.class);
        doorDeleteView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.OnClick(p0);
                    }

                });
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_cashier_desk, "field 'img_cashier_desk' and method 'OnClick'");
        target.img_cashier_desk = Utils.castView(view, com.obvetor.linkage.merchants.R.id.img_cashier_desk, "field 'img_cashier_desk'", ImageView.class);
        imgCashierDeskView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.OnClick(p0);
                    }

                });
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.desk_delete, "field 'desk_delete' and method 'OnClick'");
        target.desk_delete = Utils.castView(view, com.obvetor.linkage.merchants.R.id.desk_delete, "field 'desk_delete'", LinearLayout.class);
        deskDeleteView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.OnClick(p0);
                    }

                });
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.img_indoor_setting, "field 'img_indoor_setting' and method 'OnClick'");
        target.img_indoor_setting = Utils.castView(view, com.obvetor.linkage.merchants.R.id.img_indoor_setting, "field 'img_indoor_setting'", ImageView.class);
        imgIndoorSettingView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.OnClick(p0);
                    }

                });
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.indoor_delete, "field 'indoor_delete' and method 'OnClick'");
        target.indoor_delete = Utils.castView(view, com.obvetor.linkage.merchants.R.id.indoor_delete, "field 'indoor_delete'", LinearLayout.class);
        indoorDeleteView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.OnClick(p0);
                    }

                });
        // The next button has no field on the activity, so btnNextView is the only reference kept
        // for clearing its listener.
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.btn_next, "method 'OnClick'");
        btnNextView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.OnClick(p0);
                    }

                });
    }

    @Override
    public void unbind() {
        // The local copy lets the field be cleared before the activity's views are nulled. A
        // second unbind finds null and throws.
        UpdataDoorImgActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarView = null;
        target.ly_type = null;
        target.tv_remark = null;
        target.img_door_head = null;
        target.door_delete = null;
        target.img_cashier_desk = null;
        target.desk_delete = null;
        target.img_indoor_setting = null;
        target.indoor_delete = null;

        // Removing the listeners releases the anonymous classes, which hold the activity through
        // the captured target.
        imgDoorHeadView.setOnClickListener(null);
        imgDoorHeadView = null;
        doorDeleteView.setOnClickListener(null);
        doorDeleteView = null;
        imgCashierDeskView.setOnClickListener(null);
        imgCashierDeskView = null;
        deskDeleteView.setOnClickListener(null);
        deskDeleteView = null;
        imgIndoorSettingView.setOnClickListener(null);
        imgIndoorSettingView = null;
        indoorDeleteView.setOnClickListener(null);
        indoorDeleteView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
