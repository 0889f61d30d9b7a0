/*
 * Holds the MerchantManagementActivity that the merchant-row click listeners reach by casting the
 * adapter's listener to this type.
 */
package com.obvetor.changshua.merchants.ui.activity.other;

/**
 * 商户列表项点击监听
 */
public class MerchantManagementItemListener implements MerInfoChooseAdapter.OnChooseClickListener {
    public final MerchantManagementActivity activity;

    public MerchantManagementItemListener(final MerchantManagementActivity activity) {
        this.activity = activity;
    }
}
