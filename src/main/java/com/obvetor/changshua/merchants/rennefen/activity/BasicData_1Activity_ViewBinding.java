/*
 * Binds the views of BasicData_1Activity's layout to its fields and sends clicks on nine of them
 * to its onViewClicked method. The constructor finds each view in the given source view, casts it
 * and stores it on the activity. For each clickable view it also keeps the uncast view in a field
 * of this binding, so the listener can be removed later. unbind undoes all of this and may run
 * only once per binding. All nine listeners call the same method, so the activity must tell clicks
 * apart by view id.
 */
package com.obvetor.changshua.merchants.rennefen.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

/**
 * Holds the activity only between construction and unbind; a null target also marks the binding as
 * already unbound.
 */
public class BasicData_1Activity_ViewBinding implements Unbinder {
    public BasicData_1Activity target;

    /**
     * These nine fields hold the views that got a click listener, kept only so unbind can detach
     * it; views bound purely as activity fields are not kept here.
     */
    public View doorHeadView;
    public View nextView;
    public View fanweiView;
    public View cityView;
    public View indoorSettingView;
    public View cashierDeskView;
    public View frontIdCardView;
    public View reverseIdCardView;
    public View livingView;

    /**
     * source must contain every id below. A missing id, or a view of another class, stops
     * construction with an exception that names the field, so this list and the layout must stay
     * in step.
     */
    public BasicData_1Activity_ViewBinding(final BasicData_1Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds and casts in one call; the string is used only in the error
        // message.
        target.ly_top_img = Utils.findRequiredViewAsType(source, R.id.ly_top_img, "field 'ly_top_img'", ImageView.class);
        target.ly_1 = Utils.findRequiredViewAsType(source, R.id.ly_1, "field 'ly_1'", LinearLayout.class);
        // For clickable views the lookup and the cast are split, so the uncast view can be stored
        // and given a listener; the description names both the field and the method so the error
        // shows both uses.
        view = Utils.findRequiredView(source, R.id.iv_front_id_card, "field 'mIvFront' and method 'onViewClicked'");
        target.mIvFront = Utils.castView(view, R.id.iv_front_id_card, "field 'mIvFront'", ImageView.class);
        frontIdCardView = view;
        // Butterknife's debouncing listener ignores further clicks on any debounced view until the
        // main thread runs its posted re-enable, then passes the clicked view to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_reverse_id_card, "field 'mIvReverse' and method 'onViewClicked'");
        target.mIvReverse = Utils.castView(view, R.id.iv_reverse_id_card, "field 'mIvReverse'", ImageView.class);
        reverseIdCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_living_id, "field 'mLiving' and method 'onViewClicked'");
        target.mLiving = Utils.castView(view, R.id.iv_living_id, "field 'mLiving'", ImageView.class);
        livingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
        target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
        target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_door_head, "field 'img_door_head' and method 'onViewClicked'");
        target.img_door_head = Utils.castView(view, R.id.img_door_head, "field 'img_door_head'", ImageView.class);
        doorHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_cashier_desk, "field 'img_cashier_desk' and method 'onViewClicked'");
        target.img_cashier_desk = Utils.castView(view, R.id.img_cashier_desk, "field 'img_cashier_desk'", ImageView.class);
        cashierDeskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_indoor_setting, "field 'img_indoor_setting' and method 'onViewClicked'");
        target.img_indoor_setting = Utils.castView(view, R.id.img_indoor_setting, "field 'img_indoor_setting'", ImageView.class);
        indoorSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field tv_name is filled from the view with id ed_name, so renaming either side means
        // changing this line.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'tv_name'", TextView.class);
        target.edt_card_num = Utils.findRequiredViewAsType(source, R.id.edt_card_num, "field 'edt_card_num'", TextView.class);
        // The time id here and the title id below come from butterknife.R rather than the app's R,
        // so the lookup succeeds only if the layout's view carries the id that butterknife.R
        // defines.
        target.time = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'time'", TextView.class);
        target.mEdtBusinessName = Utils.findRequiredViewAsType(source, R.id.edt_business_name, "field 'mEdtBusinessName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onViewClicked'");
        target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
        cityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edt_detailed_address = Utils.findRequiredViewAsType(source, R.id.edt_detailed_address, "field 'edt_detailed_address'", EditText.class);
        target.titlebarView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titlebarView'", TitlebarView.class);
        // The Next button is both stored and clickable, so its click also reaches onViewClicked,
        // with the button as the argument.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fanwei, "field 'tv_fanwei' and method 'onViewClicked'");
        target.tv_fanwei = Utils.castView(view, R.id.tv_fanwei, "field 'tv_fanwei'", TextView.class);
        fanweiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Target is read and cleared first, so a repeated unbind finds null and throws instead of
        // touching the views again.
        BasicData_1Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity fields drops its view references; activity code that runs after
        // unbind sees null here.
        target.ly_top_img = null;
        target.ly_1 = null;
        target.mIvFront = null;
        target.mIvReverse = null;
        target.mLiving = null;
        target.tv_1 = null;
        target.tv_2 = null;
        target.tv_3 = null;
        target.img_door_head = null;
        target.img_cashier_desk = null;
        target.img_indoor_setting = null;
        target.tv_name = null;
        target.edt_card_num = null;
        target.time = null;
        target.mEdtBusinessName = null;
        target.tv_city = null;
        target.edt_detailed_address = null;
        target.titlebarView = null;
        target.btn_next = null;
        target.tv_fanwei = null;

        // The listeners are anonymous classes that hold the final target, so clearing them stops
        // the views from keeping the activity reachable; all nine fields are non-null here because
        // the constructor set each one.
        frontIdCardView.setOnClickListener(null);
        frontIdCardView = null;
        reverseIdCardView.setOnClickListener(null);
        reverseIdCardView = null;
        livingView.setOnClickListener(null);
        livingView = null;
        doorHeadView.setOnClickListener(null);
        doorHeadView = null;
        cashierDeskView.setOnClickListener(null);
        cashierDeskView = null;
        indoorSettingView.setOnClickListener(null);
        indoorSettingView = null;
        cityView.setOnClickListener(null);
        cityView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        fanweiView.setOnClickListener(null);
        fanweiView = null;
    }
}
