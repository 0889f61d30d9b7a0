/*
 * Handles a tap on one banner slot. It reads that slot's entry from the adapter's banner data at
 * click time. When the entry has a link, it opens HomeH5Activity through the adapter's fragment,
 * with the entry's theme as the title and its link as the url.
 */
package com.obvetor.changshua.merchants.rennefen.fragment;

import android.content.Intent;
import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.other.HomeH5Activity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class BannerClickListener extends BaseActivity.SingleClickListener {
    public final HomeQBFragment.BannerAdapter adapter;
    public final int position;

    public BannerClickListener(HomeQBFragment.BannerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    // Opens the banner's link in the H5 page when the banner has one
    @Override
    public void onSingleClick(View v) {
        // The entry is looked up again for the check and for each extra, so position must still be
        // a valid index into the current list when the tap arrives.
        if (adapter.bannerData.getData().get(position).getLinkUrl() != null && !"".equals(adapter.bannerData.getData().get(position).getLinkUrl())) {
            Intent intent = new Intent(adapter.fragment.getActivity(), HomeH5Activity.class);
            intent.putExtra("title", adapter.bannerData.getData().get(position).getActivityTheme());
            intent.putExtra("url", adapter.bannerData.getData().get(position).getLinkUrl());
            adapter.fragment.startActivity(intent);
        }
    }
}
