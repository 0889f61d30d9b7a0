/*
 * Connects a BasicDataQBpreActivity to its layout's views. The constructor fills the activity's
 * image, text and edit fields, and routes clicks from eight views to the activity's onClick
 * method. Five of those eight views are both stored in activity fields and given listeners, while
 * the rest only get listeners. Every click view is also kept here so that unbind, which may run
 * only once, can strip its listener before it nulls the activity's fields.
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

public class BasicDataQBpreActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind checks it to refuse a second call.
     */
    public BasicDataQBpreActivity target;
    /**
     * Holds the eight views that carry listeners; unbind needs each one to call
     * setOnClickListener(null).
     */
    public View viewBtnNext;
    public View viewIvFrontIdCard;
    public View viewIvReverseIdCard;
    public View viewImgCashierDesk;
    public View viewImgDoorHead;
    public View viewImgIndoorSetting;
    public View viewRlFanwei;
    public View viewRlAddress;

    public BasicDataQBpreActivity_ViewBinding(final BasicDataQBpreActivity basicDataQBpreActivity, View view) {
        this.target = basicDataQBpreActivity;
        basicDataQBpreActivity.titlebarView = Utils.findRequiredViewAsType(view, R.id.title, "field 'titlebarView'", TitlebarView.class);
        // One lookup serves both purposes, which is why the description string mentions the field
        // and the method; the same View object is later cast, stored and given a listener.
        View viewFindRequiredView = Utils.findRequiredView(view, com.obvetor.linkage.merchants.R.id.iv_front_id_card, "field 'mIvFront' and method 'onClick'");
        // castView throws if the view found for this id is not an ImageView, so a layout type
        // change fails here at bind time rather than later in the activity.
        basicDataQBpreActivity.mIvFront = Utils.castView(viewFindRequiredView, com.obvetor.linkage.merchants.R.id.iv_front_id_card, "field 'mIvFront'", ImageView.class);
        this.viewIvFrontIdCard = viewFindRequiredView;
        // Every click listener in this constructor calls the same onClick, so that method must
        // branch on the id of the view it receives.
        viewFindRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                basicDataQBpreActivity.onClick(view2);
            }
        });
        View viewFindRequiredView2 = Utils.findRequiredView(view, com.obvetor.linkage.merchants.R.id.iv_reverse_id_card, "field 'mIvReverse' and method 'onClick'");
        basicDataQBpreActivity.mIvReverse = Utils.castView(viewFindRequiredView2, com.obvetor.linkage.merchants.R.id.iv_reverse_id_card, "field 'mIvReverse'", ImageView.class);
        this.viewIvReverseIdCard = viewFindRequiredView2;
        viewFindRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                basicDataQBpreActivity.onClick(view2);
            }
        });
        View viewFindRequiredView3 = Utils.findRequiredView(view, com.obvetor.linkage.merchants.R.id.img_door_head, "field 'img_door_head' and method 'onClick'");
        basicDataQBpreActivity.img_door_head = Utils.castView(viewFindRequiredView3, com.obvetor.linkage.merchants.R.id.img_door_head, "field 'img_door_head'", ImageView.class);
        this.viewImgDoorHead = viewFindRequiredView3;
        viewFindRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                basicDataQBpreActivity.onClick(view2);
            }
        });
        View viewFindRequiredView4 = Utils.findRequiredView(view, com.obvetor.linkage.merchants.R.id.img_indoor_setting, "field 'img_indoor_setting' and method 'onClick'");
        basicDataQBpreActivity.img_indoor_setting = Utils.castView(viewFindRequiredView4, com.obvetor.linkage.merchants.R.id.img_indoor_setting, "field 'img_indoor_setting'", ImageView.class);
        this.viewImgIndoorSetting = viewFindRequiredView4;
        viewFindRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                basicDataQBpreActivity.onClick(view2);
            }
        });
        View viewFindRequiredView5 = Utils.findRequiredView(view, com.obvetor.linkage.merchants.R.id.img_cashier_desk, "field 'img_cashier_desk' and method 'onClick'");
        basicDataQBpreActivity.img_cashier_desk = Utils.castView(viewFindRequiredView5, com.obvetor.linkage.merchants.R.id.img_cashier_desk, "field 'img_cashier_desk'", ImageView.class);
        this.viewImgCashierDesk = viewFindRequiredView5;
        viewFindRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                basicDataQBpreActivity.onClick(view2);
            }
        });
        // These eight views get no listener, so unbind only has to null their activity fields; the
        // requested class differs per field, EditText for edt_card_phone and edt_detailed_address
        // and TextView for the others.
        basicDataQBpreActivity.mEdtName = Utils.findRequiredViewAsType(view, com.obvetor.linkage.merchants.R.id.edt_name, "field 'mEdtName'", TextView.class);
        basicDataQBpreActivity.mEdtCardNum = Utils.findRequiredViewAsType(view, com.obvetor.linkage.merchants.R.id.edt_card_num, "field 'mEdtCardNum'", TextView.class);
        basicDataQBpreActivity.edt_card_time = Utils.findRequiredViewAsType(view, com.obvetor.linkage.merchants.R.id.edt_card_time, "field 'edt_card_time'", TextView.class);
        // Binding fails with an exception if the layout's view for edt_card_phone is not an
        // EditText.
        basicDataQBpreActivity.edt_card_phone = Utils.findRequiredViewAsType(view, com.obvetor.linkage.merchants.R.id.edt_card_phone, "field 'edt_card_phone'", EditText.class);
        basicDataQBpreActivity.tv_fanwei = Utils.findRequiredViewAsType(view, com.obvetor.linkage.merchants.R.id.tv_fanwei, "field 'tv_fanwei'", TextView.class);
        basicDataQBpreActivity.tv_city = Utils.findRequiredViewAsType(view, com.obvetor.linkage.merchants.R.id.tv_city, "field 'tv_city'", TextView.class);
        basicDataQBpreActivity.edt_detailed_address = Utils.findRequiredViewAsType(view, com.obvetor.linkage.merchants.R.id.edt_detailed_address, "field 'edt_detailed_address'", EditText.class);
        basicDataQBpreActivity.tv_businessName = Utils.findRequiredViewAsType(view, com.obvetor.linkage.merchants.R.id.tv_businessName, "field 'tv_businessName'", TextView.class);
        // The two row views and the next button are needed only as click sources, so they are kept
        // in this object and never assigned into the activity.
        View viewFindRequiredView6 = Utils.findRequiredView(view, com.obvetor.linkage.merchants.R.id.rl_fanwei, "method 'onClick'");
        this.viewRlFanwei = viewFindRequiredView6;
        viewFindRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                basicDataQBpreActivity.onClick(view2);
            }
        });
        View viewFindRequiredView7 = Utils.findRequiredView(view, com.obvetor.linkage.merchants.R.id.rl_address, "method 'onClick'");
        this.viewRlAddress = viewFindRequiredView7;
        viewFindRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                basicDataQBpreActivity.onClick(view2);
            }
        });
        View viewFindRequiredView8 = Utils.findRequiredView(view, com.obvetor.linkage.merchants.R.id.btn_next, "method 'onClick'");
        this.viewBtnNext = viewFindRequiredView8;
        // Like the other seven, this listener forwards to onClick through a debouncing wrapper, so
        // a quick double tap is not delivered twice.
        viewFindRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                basicDataQBpreActivity.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        BasicDataQBpreActivity basicDataQBpreActivity = this.target;
        // This check makes a repeated unbind fail loudly, because the click-view fields below
        // would already be null.
        if (basicDataQBpreActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a later unbind call throws even if one of the steps below
        // has failed.
        this.target = null;
        // Nulling the activity's view fields lets the view hierarchy be released while the
        // activity object itself may still be alive.
        basicDataQBpreActivity.titlebarView = null;
        basicDataQBpreActivity.mIvFront = null;
        basicDataQBpreActivity.mIvReverse = null;
        basicDataQBpreActivity.img_door_head = null;
        basicDataQBpreActivity.img_indoor_setting = null;
        basicDataQBpreActivity.img_cashier_desk = null;
        basicDataQBpreActivity.mEdtName = null;
        basicDataQBpreActivity.mEdtCardNum = null;
        basicDataQBpreActivity.edt_card_time = null;
        basicDataQBpreActivity.edt_card_phone = null;
        basicDataQBpreActivity.tv_fanwei = null;
        basicDataQBpreActivity.tv_city = null;
        basicDataQBpreActivity.edt_detailed_address = null;
        basicDataQBpreActivity.tv_businessName = null;
        // Removing each listener breaks the reference from the view back to the activity that the
        // anonymous listener holds, and only then is the view reference dropped.
        this.viewIvFrontIdCard.setOnClickListener(null);
        this.viewIvFrontIdCard = null;
        this.viewIvReverseIdCard.setOnClickListener(null);
        this.viewIvReverseIdCard = null;
        this.viewImgDoorHead.setOnClickListener(null);
        this.viewImgDoorHead = null;
        this.viewImgIndoorSetting.setOnClickListener(null);
        this.viewImgIndoorSetting = null;
        this.viewImgCashierDesk.setOnClickListener(null);
        this.viewImgCashierDesk = null;
        this.viewRlFanwei.setOnClickListener(null);
        this.viewRlFanwei = null;
        this.viewRlAddress.setOnClickListener(null);
        this.viewRlAddress = null;
        this.viewBtnNext.setOnClickListener(null);
        this.viewBtnNext = null;
    }
}
