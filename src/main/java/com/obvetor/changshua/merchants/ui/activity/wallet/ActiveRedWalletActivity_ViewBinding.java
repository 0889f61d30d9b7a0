/*
 * Binds ActiveRedWalletActivity's views from an inflated layout into the activity's fields and
 * wires two clickable views to its onClick. The constructor looks up each id in source, casts it
 * to the field's type and stores it on target. animalImg and viewRecords also get a debounced
 * click listener, and those two views are kept in this class so unbind can detach them. unbind
 * must run at most once after binding: it drops the reference to the activity, nulls every bound
 * field and removes both listeners.
 */
package com.obvetor.changshua.merchants.ui.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.changshua.merchants.widget.NumberAnimTextView;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class ActiveRedWalletActivity_ViewBinding implements Unbinder {
    /**
     * The activity receiving the views. unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    public ActiveRedWalletActivity target;

    /**
     * Kept only so unbind can remove the click listener; the activity holds its own typed
     * reference in animalImg.
     */
    public View animalImgView;
    /**
     * viewRecords has no field on the activity, so this is the only reference to it, used by
     * unbind to remove its listener.
     */
    public View viewRecordsView;

    /**
     * Every lookup below is required: if an id is missing from source or the view has the wrong
     * type, the lookup throws with the quoted field name. The layout must therefore contain every
     * id used here.
     */
    public ActiveRedWalletActivity_ViewBinding(final ActiveRedWalletActivity target, View source) {
        this.target = target;

        View view;
        target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.smartLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.receivedTheRedEnvelope = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.receivedTheRedEnvelope, "field 'receivedTheRedEnvelope'", IconFontTextView.class);
        target.remainingRedPackets = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.remainingRedPackets, "field 'remainingRedPackets'", IconFontTextView.class);
        target.activeStatusTv = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.activeStatusTv, "field 'activeStatusTv'", TextView.class);
        target.thawAmountThreshold = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.thawAmountThreshold, "field 'thawAmountThreshold'", IconFontTextView.class);
        target.thawAmountThresholdBottom = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.thawAmountThresholdBottom, "field 'thawAmountThresholdBottom'", TextView.class);
        target.maximumAmount = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.maximumAmount, "field 'maximumAmount'", IconFontTextView.class);
        target.cumulativeAmount = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.cumulativeAmount, "field 'cumulativeAmount'", IconFontTextView.class);
        target.progress = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.progress, "field 'progress'", ZzHorizontalProgressBar.class);
        // animalImg is both a field and a click target, so it is found untyped first and then cast
        // for the field. The same View object receives the listener.
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.animalImg, "field 'animalImg' and method 'onClick'");
        target.animalImg = Utils.castView(view, com.obvetor.linkage.merchants.R.id.animalImg, "field 'animalImg'", ImageView.class);
        animalImgView = view;
        // DebouncingOnClickListener filters rapid repeat taps before calling doClick. doClick
        // passes the clicked view on, so the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.amount8 = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.amount8, "field 'amount8'", NumberAnimTextView.class);
        target.amount7 = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.amount7, "field 'amount7'", NumberAnimTextView.class);
        target.amount6 = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.amount6, "field 'amount6'", NumberAnimTextView.class);
        target.amount5 = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.amount5, "field 'amount5'", NumberAnimTextView.class);
        target.amount4 = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.amount4, "field 'amount4'", NumberAnimTextView.class);
        target.amount3 = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.amount3, "field 'amount3'", NumberAnimTextView.class);
        target.amount2 = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.amount2, "field 'amount2'", NumberAnimTextView.class);
        target.amount1 = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.amount1, "field 'amount1'", NumberAnimTextView.class);
        target.hotImg = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.hotImg, "field 'hotImg'", ImageView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.shape1 = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.shape1, "field 'shape1'", TextView.class);
        target.shape2 = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.shape2, "field 'shape2'", LinearLayout.class);
        target.shape3 = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.shape3, "field 'shape3'", TextView.class);
        // shape3Left and shape3Right are stored as plain View, so no cast is applied to them.
        target.shape3Left = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.shape3Left, "field 'shape3Left'");
        target.shape3Right = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.shape3Right, "field 'shape3Right'");
        target.shape4 = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.shape4, "field 'shape4'", TextView.class);
        target.shape5 = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.shape5, "field 'shape5'", TextView.class);
        target.shape6 = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.shape6, "field 'shape6'", TextView.class);
        target.shape7 = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.shape7, "field 'shape7'", RelativeLayout.class);
        target.shape8 = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.shape8, "field 'shape8'", TextView.class);
        target.happyImg = Utils.findRequiredViewAsType(source, com.obvetor.linkage.merchants.R.id.happyImg, "field 'happyImg'", ImageView.class);
        // viewRecords is looked up only to attach a click listener; no activity field receives it.
        view = Utils.findRequiredView(source, com.obvetor.linkage.merchants.R.id.viewRecords, "method 'onClick'");
        viewRecordsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Reads target into a local and nulls the field before clearing anything. A repeated call
     * therefore hits the null check and throws instead of touching the activity again.
     */
    @Override
    public void unbind() {
        ActiveRedWalletActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views. Activity code that
        // reads these fields after unbind sees null.
        target.titlebarView = null;
        target.refreshLayout = null;
        target.receivedTheRedEnvelope = null;
        target.remainingRedPackets = null;
        target.activeStatusTv = null;
        target.thawAmountThreshold = null;
        target.thawAmountThresholdBottom = null;
        target.maximumAmount = null;
        target.cumulativeAmount = null;
        target.progress = null;
        target.animalImg = null;
        target.amount8 = null;
        target.amount7 = null;
        target.amount6 = null;
        target.amount5 = null;
        target.amount4 = null;
        target.amount3 = null;
        target.amount2 = null;
        target.amount1 = null;
        target.hotImg = null;
        target.time = null;
        target.shape1 = null;
        target.shape2 = null;
        target.shape3 = null;
        target.shape3Left = null;
        target.shape3Right = null;
        target.shape4 = null;
        target.shape5 = null;
        target.shape6 = null;
        target.shape7 = null;
        target.shape8 = null;
        target.happyImg = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer call back into the activity.
        animalImgView.setOnClickListener(null);
        animalImgView = null;
        viewRecordsView.setOnClickListener(null);
        viewRecordsView = null;
    }
}
