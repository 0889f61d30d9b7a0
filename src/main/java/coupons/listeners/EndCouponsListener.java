/*
 * Handles pull-to-refresh and click events for the ended-coupons fragment by reading and writing
 * the fragment's public fields directly and then calling CouponPresenter queries, all with 2 as
 * the first argument. The fragment shows two separately paged sections. Vouchers live in
 * groups.get(0).getItems() and are tracked by page, showFooter and the laterItems buffer. Coupons
 * are the further entries of groups and are tracked by page2, noMoreData and the laterGroups
 * buffer. Each bottom-view click either expands a section, by appending its buffer or fetching
 * more, or collapses it by clearing it and re-requesting page 1.
 */
package coupons.listeners;

import android.view.View;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.ui.activity.coupnos.CoupnosOrderActivity;
import com.obvetor.changshua.merchants.ui.fragment.coupnos.CoupnosUseEndFragment;
import com.obvetor.linkage.merchants.R;

import app.picker.HintDialog;

import app.util.IntentBuilder;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.presenter.CouponPresenter;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 卡包（结束）页面的视图事件控制器。
 */
public final class EndCouponsListener implements OnRefreshListener, OnItemClickListener {

    /**
     * All paging state belongs to this fragment; the listener keeps no state of its own.
     */
    public final CoupnosUseEndFragment fragment;

    public EndCouponsListener(CoupnosUseEndFragment fragment,int va){
        this.fragment = fragment;

    }


    @Override
    public void onRefresh(RefreshLayout event) {
        fragment.firstItems.clear();
        fragment.groups.clear();
        fragment.allGroups.clear();
        fragment.laterGroups.clear();
        fragment.allItems.clear();
        fragment.laterItems.clear();
        fragment.showFooter = false;
        fragment.noMoreData = false;
        fragment.page = 1;
        fragment.page2 = 1;
        fragment.isFirstLoad = true;
        fragment.isFirstPage = true;
        fragment.hasRows = true;
        fragment.hasData = true;
        ((CouponPresenter) fragment.presenter).queryVouchers(2,1, fragment.pageSize);
    }

    @Override
    public void onItemClick(View v, int position) {
        switch (v.getId()) {
            // Voucher toggle. When showFooter is true the section collapses, and otherwise it
            // expands.
            case R.id.cardBottomView: {
                if (fragment.showFooter) {
                    // A cardTotal of zero or less leaves the state untouched.
                    if (fragment.cardTotal <= 0) {
                        return;
                    }
                    fragment.showFooter = false;
                    fragment.allItems.clear();
                    fragment.laterItems.clear();
                    // Needs groups to hold at least one entry, because get(0) is read without a
                    // size check.
                    if (fragment.groups.get(0).getItems().size() != 0) {
                        fragment.groups.get(0).getItems().clear();
                    }
                    fragment.isFirstPage = true;
                    fragment.page = 1;
                    ((CouponPresenter) fragment.presenter).queryVouchers(2,1, fragment.pageSize);
                } else {
                    // Buffered vouchers are shown without a request. notifyDataSetChanged runs
                    // after the append so the adapter sees the new rows, and the buffer is cleared
                    // afterwards so those items are not appended twice.
                    if (fragment.laterItems.size() != 0) {
                        fragment.groups.get(0).getItems().addAll(fragment.laterItems);
                        fragment.updateFooterState();
                        fragment.adapter.notifyDataSetChanged();
                        fragment.laterItems.clear();
                    } else {
                        // With nothing buffered, voucher page 1 is requested again; page is reset
                        // rather than advanced.
                        fragment.page = 1;
                        ((CouponPresenter) fragment.presenter).queryVouchers(2,1,fragment.pageSize);
                    }
                }
                break;
            }
            case R.id.couponsOrderOfDeduction: {
                // Any dialog already open is dismissed before a new one is shown, so this listener
                // holds at most one HintDialog.
                if (fragment.presenter3 != null) {
                    fragment.presenter3.dismiss();
                    fragment.presenter3 = null;
                }
                fragment.presenter3 = new HintDialog(fragment.getActivity(), R.style.dialog);
                fragment.presenter3.show();
                break;
            }
            case R.id.orderOfDeduction: {
                // Opens CoupnosOrderActivity and passes cardTotal under the key "total".
                IntentBuilder intentBuilder = IntentBuilder.with(fragment.getActivity());
                intentBuilder.targetClass = CoupnosOrderActivity.class;
                intentBuilder.getExtras().putInt("total", fragment.cardTotal);
                intentBuilder.start();
                break;
            }
            // Coupon toggle, keyed on noMoreData. When noMoreData is set and total is 3 or less,
            // nothing happens.
            case R.id.coupnosBottomView: {
                if (fragment.noMoreData) {
                    if (fragment.total <= 3) {
                        return;
                    }
                    fragment.noMoreData = false;
                    fragment.allGroups.clear();
                    fragment.laterGroups.clear();
                    // If the first entry has viewType 0 it is kept and every coupon entry after it
                    // is dropped; otherwise the whole list is cleared.
                    if (fragment.groups.size() != 0 && fragment.groups.get(0).getViewType() == 0) {
                        // Removal runs from the end so the remaining indices stay valid. For
                        // example, with 5 entries it removes indices 4, 3, 2 and 1 and leaves
                        // index 0.
                        for (int i = fragment.groups.size() - 1; i >= 1; i--) {
                            fragment.groups.remove(i);
                        }
                    } else {
                        fragment.groups.clear();
                    }
                    // splitPending and page2 = 1 are set before queryCoupons is called, so they
                    // are already in place when the presenter is invoked.
                    fragment.splitPending = true;
                    fragment.page2 = 1;
                    ((CouponPresenter) fragment.presenter).queryCoupons(2,1,fragment.pageSize);
                } else {
                    // Buffered coupon groups are appended and checkNoMoreData re-evaluates the end
                    // state before the adapter is notified.
                    if (fragment.laterGroups.size() != 0) {
                        fragment.groups.addAll(fragment.laterGroups);
                        fragment.checkNoMoreData();
                        fragment.adapter.notifyDataSetChanged();
                        fragment.laterGroups.clear();
                    } else {
                        // With nothing buffered, the next page is fetched; for example, page2 goes
                        // from 1 to 2 and page 2 is requested.
                        fragment.page2++;
                        ((CouponPresenter) fragment.presenter).queryCoupons(2,fragment.page2,fragment.pageSize);
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
