/*
 * Handles refresh, load-more and item clicks for the expired-coupons fragment by updating its page
 * state and calling queryVouchers with 3 as the first argument. isLoadMore is set before each
 * query: true for load-more and false for refresh. A click opens the details screen for the tapped
 * entry.
 */
package coupons.listeners;

import android.view.View;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.ui.activity.coupnos.CopunosDetailsActivity;
import com.obvetor.changshua.merchants.ui.fragment.coupnos.CoupnosUseExpiredFragment;

import app.util.IntentBuilder;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import app.presenter.CouponPresenter;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 卡包（已过期）页面的视图事件控制器。
 */
public final class ExpiredCouponsListener implements OnLoadMoreListener, OnRefreshListener, OnItemClickListener {

    public final CoupnosUseExpiredFragment fragment;

    public ExpiredCouponsListener(CoupnosUseExpiredFragment fragment,int va){
        this.fragment = fragment;

    }

    @Override
    public void onLoadMore(RefreshLayout event) {
        // Advances the page before requesting it; for example, page 3 becomes 4 and page 4 is
        // requested.
        fragment.isLoadMore = true;
        fragment.page++;
        ((CouponPresenter) fragment.presenter).queryVouchers(3,fragment.page,fragment.pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout event) {
        // A refresh always restarts from page 1.
        fragment.isLoadMore = false;
        fragment.page = 1;
        ((CouponPresenter) fragment.presenter).queryVouchers(3,1,fragment.pageSize);
    }

    @Override
    public void onItemClick(View v, int position) {
        // position must be a valid index into dataList. The entry's id, cardStatus 3 and the whole
        // entry (as a Serializable under "data") are passed to CopunosDetailsActivity.
        IntentBuilder intentBuilder = IntentBuilder.with(fragment.getActivity());
        intentBuilder.targetClass = CopunosDetailsActivity.class;
        intentBuilder.getExtras().putString("cardVoucherId", fragment.dataList.get(position).getId());
        intentBuilder.getExtras().putInt("cardStatus", 3);
        intentBuilder.getExtras().putSerializable("data", fragment.dataList.get(position));
        intentBuilder.start();
    }
}
