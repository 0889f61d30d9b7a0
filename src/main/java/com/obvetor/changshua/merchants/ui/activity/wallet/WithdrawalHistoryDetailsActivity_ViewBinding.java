/*
 * Binds the ten views of WithdrawalHistoryDetailsActivity from a root view and clears them on
 * unbind. The ids for time and the title bar come from Butterknife's R, matching the activity's
 * @BindView annotations. The other eight come from the app's R. Each lookup fails if the view is
 * missing or has another type, so the layout must contain all ten. unbind nulls every bound field
 * and drops the target. It throws IllegalStateException on a second call, so callers must unbind
 * once only.
 */
package com.obvetor.changshua.merchants.ui.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.changshua.merchants.widget.TitlebarView;
import com.obvetor.linkage.merchants.R;

public class WithdrawalHistoryDetailsActivity_ViewBinding implements Unbinder {
    public WithdrawalHistoryDetailsActivity target;

    public WithdrawalHistoryDetailsActivity_ViewBinding(WithdrawalHistoryDetailsActivity target, View source) {
        this.target = target;

        target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'time'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
        target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
        target.handlingFee = Utils.findRequiredViewAsType(source, R.id.handlingFee, "field 'handlingFee'", TextView.class);
        target.titlebarView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titlebarView'", TitlebarView.class);
        target.withdrawalImg = Utils.findRequiredViewAsType(source, R.id.withdrawalImg, "field 'withdrawalImg'", ImageView.class);
        target.withdrawalAmount = Utils.findRequiredViewAsType(source, R.id.withdrawalAmount, "field 'withdrawalAmount'", TextView.class);
        target.withdrawalStatus = Utils.findRequiredViewAsType(source, R.id.withdrawalStatus, "field 'withdrawalStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        WithdrawalHistoryDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.order = null;
        target.status = null;
        target.time = null;
        target.amount = null;
        target.account = null;
        target.handlingFee = null;
        target.titlebarView = null;
        target.withdrawalImg = null;
        target.withdrawalAmount = null;
        target.withdrawalStatus = null;
    }
}
