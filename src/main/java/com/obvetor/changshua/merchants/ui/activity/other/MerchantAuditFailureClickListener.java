/*
 * Opens AuditfailureActivity for the merchant row that the tapped holder is bound to. It passes
 * status, dmCode, merchantType and remark extras taken from the activity's merchantList. The
 * activity is reached by casting the adapter's listener to MerchantManagementItemListener, so the
 * listener set on the adapter must be of that type.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

import android.view.View;

import com.obvetor.changshua.merchants.ui.base.BaseActivity;

import app.holder.BaseViewHolder;
import app.util.IntentBuilder;

/**
 * 审核失败点击
 */
public class MerchantAuditFailureClickListener extends BaseActivity.SingleClickListener {
    public final MerInfoChooseAdapter adapter;
    public final BaseViewHolder holder;

    public MerchantAuditFailureClickListener(MerInfoChooseAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSingleClick(View v) {
        // With no listener on the adapter, the click does nothing.
        if (adapter.listener != null) {

            int position = holder.getAdapterPosition();
            // A negative position means the holder is not bound to a row right now. The click is
            // dropped instead of indexing merchantList.
            if (position < 0) {
                return;
            }
            MerchantManagementItemListener listener = (MerchantManagementItemListener) adapter.listener;

            IntentBuilder intentBuilder = IntentBuilder.with(listener.activity);
            intentBuilder.targetClass = AuditfailureActivity.class;
            // position indexes merchantList directly, so that list must hold the same rows in the
            // same order as the adapter.
            intentBuilder.getExtras().putInt("status", listener.activity.merchantList.get(position).getStatus());
            intentBuilder.getExtras().putString("dmCode", listener.activity.merchantList.get(position).getDmCode());
            intentBuilder.getExtras().putInt("merchantType", listener.activity.merchantList.get(position).getMerchantType());
            intentBuilder.getExtras().putString("remark", listener.activity.merchantList.get(position).getRemark());
            intentBuilder.start();

        }
    }
}
