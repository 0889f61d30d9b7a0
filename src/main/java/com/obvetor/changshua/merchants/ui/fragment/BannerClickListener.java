/*
 * Opens an in-app web page for one banner entry when it is tapped. It reads the entry at position
 * from the adapter's data list, and an entry whose link URL is null or empty does nothing.
 */
package com.obvetor.changshua.merchants.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.other.HomeH5Activity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;

public class BannerClickListener extends BaseActivity.SingleClickListener {
    public final int position;

    public BannerClickListener(HomeFragment.BannerImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final HomeFragment.BannerImageAdapter adapter;

    @Override
    public void onSingleClick(View view) {
        // position must be a valid index into adapter.data.getData(). The entry is looked up again
        // on each read rather than held in a local.
        if(adapter.data.getData().get(position).getLinkUrl()==null||adapter.data.getData().get(position).getLinkUrl().equals("")){
            return;
        }
        Intent intent = new Intent(adapter.homeFragment.getActivity(), HomeH5Activity.class);
        intent.putExtra("title",adapter.data.getData().get(position).getActivityTheme());
        intent.putExtra("url",adapter.data.getData().get(position).getLinkUrl());
        adapter.homeFragment.startActivity(intent);

    }
}
